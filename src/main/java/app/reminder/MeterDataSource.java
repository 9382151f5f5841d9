package app.reminder;

/**
 * Source of the meter data a reminder is set for; ObjectProviderFactory creates one per request.
 */
public class MeterDataSource {
}
