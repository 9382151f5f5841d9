package app.price;

/**
 * The price step of the non-customer profile as its form state holds it; the form reaches the
 * screen through its own class.
 */
public interface ProfilePriceView {
}
