package app.contracts2;

/**
 * The customer's postal address, as far as the app needs it.
 */
public interface Address2 {
    String getZipCode();
}
