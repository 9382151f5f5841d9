package teaser;

/**
 * Shared by the peek and the detail teaser bars of one teaser fragment, whose swipe behaviours
 * are built with it.
 */
public class SwipeController {
}
