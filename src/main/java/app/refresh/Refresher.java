package app.refresh;

import app.api.ContractRepository;

import io.reactivex.functions.Action;

/**
 * Loads the user's contracts anew from the API; the loaded session replaces the one in memory.
 */
public final class Refresher implements Action {
    public final ContractRepository repository;

    public Refresher(ContractRepository repository) {
        this.repository = repository;
    }

    @Override
    public void run() {
        repository.userDataRepository.loadSessionFromApi().blockingGet();
    }
}
