package app.meterreading2;

/**
 * The field is public and non-final, so the presenter can be replaced later.
 */
public class PresenterHolder {
    public MeterReadingView3 presenter;

    public PresenterHolder(MeterReadingView3 presenter) {
        this.presenter = presenter;
    }
}
