package app.banner;

/**
 * The host of the service ramp-down notice; continuing leaves the notice for the previous screen.
 */
public interface RampDownNavigator {

    void navigateBack();
}
