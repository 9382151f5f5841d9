package factories;

import javax.inject.Inject;

import app.cysario.TrackingService;

/**
 * The cost screen's tracking holder: tracker is the app's TrackingService.
 */
public class PaintFactory {
    public final TrackingService tracker;

    @Inject
    public PaintFactory(TrackingService tracker) {
        this.tracker = tracker;
    }
}
