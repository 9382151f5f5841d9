package privacy;

/**
 * A source of the user's tracking opt-out state.
 */
public interface PrivacyProvider {
}
