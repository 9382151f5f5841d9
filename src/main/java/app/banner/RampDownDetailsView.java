package app.banner;

/**
 * The service ramp-down details screen. It is the notice's navigator: going back from the notice
 * closes the screen.
 */
public interface RampDownDetailsView extends RampDownNavigator {

    void closeScreen();

    @Override
    default void navigateBack() {
        closeScreen();
    }
}
