package app.teaser;

/**
 * The views of a teaser that TeaserCoordinatorFragment shows; ViewHolder holds them.
 */
public interface ViewBindings {
}
