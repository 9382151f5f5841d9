package notice;

import app.contracts2.Contract;

import nba.meterreading.MeterReadingPresenter;

/**
 * Queued on the meter reading screen when the network operator has added a reading: when its turn
 * comes, the presenter loads the contract's details again, so the new reading shows.
 */
public final class MeterReadingCallback implements Runnable {
    public final MeterReadingPresenter presenter;
    public final Contract contract;

    public MeterReadingCallback(MeterReadingPresenter presenter, Contract contract) {
        this.presenter = presenter;
        this.contract = contract;
    }

    @Override
    public void run() {
        presenter.loadContractDetails(contract);
    }
}
