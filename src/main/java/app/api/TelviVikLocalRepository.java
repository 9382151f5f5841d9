package app.api;

import app.telvivik.TelviVikInfo;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Optional;

import telvivik.TelviVikDao;

/**
 * The energy check results stored on the device, per contract, and the DAO they are kept with.
 */
public abstract class TelviVikLocalRepository {
    public TelviVikDao telviVikDao;

    public abstract Completable deleteAll();

    public abstract Completable save(TelviVikInfo telviVikInfo, String paymentTime, String contractNumber, String monthOfComparison);

    public abstract Completable deleteByContract(String contractNumber);

    public abstract Single<Optional<TelviVikInfo>> find(String readingDate, String contractNumber, String readingAmount);
}
