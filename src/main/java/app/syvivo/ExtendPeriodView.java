package app.syvivo;

/**
 * The prices step that extends or closes the billing period, as its presenter knows it.
 */
public interface ExtendPeriodView {
}
