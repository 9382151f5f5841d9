/*
 * Stores TelviVik results in the Room database, keyed by contract number, and reads them back.
 * save turns the four sections into JSON with Gson, runs a count query for the contract, passes
 * the count to ScreenFlowMapper, and inserts the new entity only after that step completes. find
 * looks up one row by contract number, reading amount and reading date, maps it through
 * TelviVikMapper, and returns an empty Optional when no row matches. Every DAO call casts the DAO
 * to TelviVikDaoImpl, and the queries run on the subscriber's thread when subscribed.
 */
package app.api;

import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import app.database.AppUpdateChecker;
import app.telvivik.TelviVikInfo;
import telvivik.DeleteAllCallable;
import telvivik.DeleteByContractCallable;
import telvivik.TelviVikDao;
import telvivik.TelviVikDaoImpl;
import telvivik.TelviVikDataEntity;
import telvivik.InsertCallable;
import telvivik.QueryFirstCallable;
import telvivik.QueryFirstIntCallable;
import app.energymapping.TelviVikMapper;
import app.contract.mapping.GsonProvider;
import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import app.billing.ScreenFlowMapper;
import androidx.room.RoomSQLiteQuery;

import de.zalnolor.repository.dto.installment_information.TelviVikCalculatedCostData;
import de.zalnolor.repository.dto.installment_information.TelviVikCurrentConsumptionData;
import de.zalnolor.repository.dto.installment_information.TelviVikForecastData;
import de.zalnolor.repository.dto.installment_information.InstallmentCheckData;

import java.util.Optional;

public class TelviVikRepository extends TelviVikLocalRepository {

    /**
     * The same DAO is also assigned to the inherited telviVikDao, so this class and its parent
     * share one instance.
     */
    public final TelviVikDao dao;

    public TelviVikRepository(AppUpdateChecker database) {
        telviVikDao = dao = database.getDatabase().telviVikDao();
    }

    @Override
    public Completable deleteAll() {
        TelviVikDaoImpl telviVikDaoImpl = (TelviVikDaoImpl) dao;
        DeleteAllCallable callable = new DeleteAllCallable(telviVikDaoImpl);
        // The delete runs on subscription, and an exception from the callable fails the
        // Completable.
        return new CompletableFromCallable(callable);
    }

    @Override
    public Completable save(
            TelviVikInfo telviVikInfo,
            String paymentTime,
            String contractNumber,
            String monthOfComparison
    ) {
        // Each section is serialised against its declared DTO class, so Gson writes the fields of
        // that class. A null section becomes the JSON text null.
        TelviVikDataEntity telviVikDataEntity = new TelviVikDataEntity(
                telviVikInfo.id,
                toJson(telviVikInfo.currentConsumption, TelviVikCurrentConsumptionData.class),
                toJson(telviVikInfo.forecast, TelviVikForecastData.class),
                toJson(telviVikInfo.calculatedCost, TelviVikCalculatedCostData.class),
                toJson(telviVikInfo.installmentCheck, InstallmentCheckData.class),
                paymentTime,
                contractNumber,
                monthOfComparison);

        TelviVikDaoImpl telviVikDaoImpl = (TelviVikDaoImpl) dao;
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire(
                "SELECT COUNT(contractNumber) FROM TelviVikDataEntity WHERE contractNumber LIKE ?", 1);
        // A null contract number binds SQL NULL, which matches no row, so the count comes out as
        // 0.
        if (contractNumber == null) {
            countQuery.bindNull(1);
        } else {
            countQuery.bindString(1, contractNumber);
        }
        Single count = Single.fromCallable(new QueryFirstIntCallable(telviVikDaoImpl, countQuery));
        // ScreenFlowMapper gets this repository and the contract number along with the count. An
        // exception it throws stops save before the insert.
        io.reactivex.internal.operators.single.SingleMap checked = new io.reactivex.internal.operators.single.SingleMap<>(
                count,
                new ScreenFlowMapper(this, contractNumber)
        );
        Completable previousCheck = new CompletableFromSingle<>(checked);
        TelviVikDaoImpl telviVikDaoImpl1 = (TelviVikDaoImpl) dao;
        InsertCallable insertCallable = new InsertCallable(
                telviVikDaoImpl1,
                telviVikDataEntity
        );
        // andThen subscribes to the insert only after the count step completes without error, so a
        // failed check means nothing is inserted.
        return previousCheck.andThen(
                new CompletableFromCallable(insertCallable)
        );
    }

    @Override
    public Completable deleteByContract(String contractNumber) {
        TelviVikDaoImpl telviVikDaoImpl = (TelviVikDaoImpl) dao;
        DeleteByContractCallable deleteCallable = new DeleteByContractCallable(
                telviVikDaoImpl,
                contractNumber
        );
        // A delete failure is swallowed, and the Completable completes just as a successful delete
        // would.
        return new CompletableFromCallable(deleteCallable).onErrorComplete();
    }

    @Override
    public Single<Optional<TelviVikInfo>> find(
            String readingDate,
            String contractNumber,
            String readingAmount
    ) {
        TelviVikDaoImpl telviVikDaoImpl = (TelviVikDaoImpl) dao;
        // The SQL order is contract, amount, date, which differs from the method's parameter
        // order, and the bind indexes below follow the SQL.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM TelviVikDataEntity WHERE contractNumber LIKE ? AND readingAmount LIKE ? AND readingDate LIKE ? LIMIT 1",
                3);
        if (contractNumber == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, contractNumber);
        }
        if (readingAmount == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, readingAmount);
        }
        // A null argument binds NULL, which LIKE never matches, so find then yields an empty
        // Optional.
        if (readingDate == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, readingDate);
        }
        QueryFirstCallable queryFirstCallable = new QueryFirstCallable(telviVikDaoImpl, query);
        // MaybeFromCallable completes empty when the callable returns null, so a missing row
        // reaches switchIfEmpty and becomes Optional.empty().
        Maybe maybe = new io.reactivex.internal.operators.maybe.MaybeFromCallable<>(queryFirstCallable);
        TelviVikMapper telviVikMapper = new TelviVikMapper(this);
        Maybe mapped = maybe.map(telviVikMapper);
        Single single = Single.just(Optional.empty());
        kf.ResultMapper fallback = new kf.ResultMapper(contractNumber, readingAmount, readingDate);
        // An error from the query or from TelviVikMapper goes to kf.ResultMapper, built with the
        // three lookup values, and its result replaces the error.
        return mapped.switchIfEmpty(single).onErrorReturn(fallback);
    }

    /**
     * Serialises with the shared Gson from GsonProvider, using the given class rather than the
     * runtime type of o1.
     */
    public final String toJson(Object o1, Class<?> clazz2) {
        return GsonProvider.getGson().toJson(o1, clazz2);
    }

    /**
     * Reads a stored JSON string back into clz with the same Gson; a null string yields null.
     */
    public final <T> T fromJson(String jsonString, Class<T> clz) {
        return GsonProvider.getGson().fromJson(jsonString, clz);
    }
}
