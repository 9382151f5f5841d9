package state;

/**
 * What the designer has chosen so far for the tracking point being edited: the proposition and
 * the activity type. One selection is kept for the app; current gives it.
 */
public class AnalyticsRequest {

    private static final AnalyticsRequest current = new AnalyticsRequest();

    /** The chosen proposition (a Proposition), or null. */
    public Object selectedProposition;
    /** The chosen activity type (an ActivityTypeItem), or null. */
    public Object selectedActivityType;

    public static AnalyticsRequest current() {
        return current;
    }

    public void setSelectedProposition(Object proposition) {
        this.selectedProposition = proposition;
    }

    public void setSelectedActivityType(Object activityType) {
        this.selectedActivityType = activityType;
    }
}
