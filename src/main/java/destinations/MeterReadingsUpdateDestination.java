package destinations;

/**
 * Where the cost screen sends the user who accepted the outdated-readings dialog: the screen to
 * update the meter readings.
 */
public final class MeterReadingsUpdateDestination {
    public static final MeterReadingsUpdateDestination INSTANCE = new MeterReadingsUpdateDestination();

    private MeterReadingsUpdateDestination() {
    }
}
