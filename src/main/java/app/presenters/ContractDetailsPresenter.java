package app.presenters;

/**
 * Presenter of the contract details screen, made new by its provider for each screen and handed on in
 * PresenterComponents.
 */
public class ContractDetailsPresenter {
}
