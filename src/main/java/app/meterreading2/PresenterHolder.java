package app.meterreading2;

/**
 * The field is public and non-final, so the view can be replaced later.
 */
public class PresenterHolder {
    public MeterReadingView3 view;

    public PresenterHolder(MeterReadingView3 view) {
        this.view = view;
    }
}
