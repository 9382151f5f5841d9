package app.installment2;

/**
 * Presenter of the installment check on the cost tile: it reports the check's errors.
 */
public interface InstallmentCheckPresenter extends CostTileHolder {
    void handleError(Throwable error);
}
