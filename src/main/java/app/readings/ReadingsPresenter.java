package app.readings;

import app.base.ScreenCallbacks;

/**
 * A readings screen's presenter, as far as its help button needs it: the view that opens the help
 * screen.
 */
public class ReadingsPresenter {

    public final ScreenCallbacks view;

    public ReadingsPresenter(ScreenCallbacks view) {
        this.view = view;
    }
}
