package app.dorbelia;

/**
 * The SDK client that the interaction manager serves; InteractionManager casts it to QuatatoClient.
 */
public interface FaqSession {
}
