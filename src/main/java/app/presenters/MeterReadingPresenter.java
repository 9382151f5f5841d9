package app.presenters;

/**
 * Presenter of the meter readings, made new by its provider for each screen and handed on in
 * PresenterComponents.
 */
public class MeterReadingPresenter {
}
