package setup;

/**
 * The fragment that shows the conversation setup; its presenter leaves it through the support
 * fragment that holds it.
 */
public interface SetupFragmentHost {
}
