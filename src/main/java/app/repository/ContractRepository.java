package app.repository;

import app.contracts2.Contract;

import java.util.Optional;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface ContractRepository {
    Single<List<Contract>> getContracts();

    Completable refreshContracts();

    Completable deleteContract(String contractNumber);

    /**
     * The Single's value can be an empty Optional, so callers must handle absence as well as
     * errors.
     */
    Single<Optional<Contract>> getContract(String contractNumber);

    Single<Optional<List<Contract>>> getOptionalContracts();

    /** Drops the stored contracts (the session in memory and its cache). */
    Completable clearContracts();
}
