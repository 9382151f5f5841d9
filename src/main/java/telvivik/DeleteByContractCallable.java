package telvivik;

import java.util.concurrent.Callable;

public class DeleteByContractCallable implements Callable<Void> {
    public final TelviVikDaoImpl dao;
    public final String contractNumber;

    public DeleteByContractCallable(final TelviVikDaoImpl telviVikDao, final String contractNumber) {
        dao = telviVikDao;
        this.contractNumber = contractNumber;
    }

    public Void call() throws Exception {
        f2.f_2 statement = dao.deleteByContractStatement.a();
        String linkNumber = contractNumber;
        // A null contract number is bound as NULL. LIKE NULL matches no row, so nothing is
        // deleted.
        if (linkNumber == null) {
            statement.a.bindNull(1);
        } else {
            statement.a.bindString(1, linkNumber);
        }
        dao.database.f();
        try {
            statement.c();
            dao.database.p();
        } catch (Throwable throwable) {
            dao.database.k();
            dao.deleteByContractStatement.c(statement);
            throw throwable;
        }
        // On the success path, k() runs after p(), outside the catch.
        dao.database.k();
        a2.e_2 sharedStatement = dao.deleteByContractStatement;
        // frees the shared statement for the next use
        if (statement == sharedStatement.c) {
            sharedStatement.a_5.set(false);
        }
        return null;
    }
}
