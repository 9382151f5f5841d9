package telvivik;

import java.util.concurrent.Callable;

public class DeleteAllCallable implements Callable<Void> {
    public final TelviVikDaoImpl dao;

    public DeleteAllCallable(final TelviVikDaoImpl telviVikDao) {
        dao = telviVikDao;
    }

    public Void call() throws Exception {
        // There is nothing to bind. The statement is taken before the transaction calls start.
        f2.f_2 statement = dao.deleteAllStatement.a();
        dao.database.f();
        try {
            statement.c();
            dao.database.p();
        } catch (Throwable throwable) {
            dao.database.k();
            dao.deleteAllStatement.c(statement);
            throw throwable;
        }
        dao.database.k();
        a2.e_2 sharedStatement = dao.deleteAllStatement;
        // frees the shared statement for the next use
        if (statement == sharedStatement.c) {
            sharedStatement.a_5.set(false);
        }
        return null;
    }
}
