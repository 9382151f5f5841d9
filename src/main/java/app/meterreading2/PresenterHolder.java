package app.meterreading2;

/**
 * The field is public and non-final, so the view can be replaced later.
 */
public class PresenterHolder {
    public MeterReadingStateView view;

    public PresenterHolder(MeterReadingStateView view) {
        this.view = view;
    }
}
