package teaser;

/**
 * Told when the user skips a teaser (TeaserCoordinatorFragment's navigate button).
 */
public interface TeaserListener {
    void onSkipped();
}
