package app.syvivo;

/**
 * The instalments step of the non-customer wizard, as its presenter knows it.
 */
public interface InstallmentsView {
}
