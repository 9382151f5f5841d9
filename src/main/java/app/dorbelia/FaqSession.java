package app.dorbelia;

/**
 * The SDK client that the interaction manager serves; InteractionManager casts it to g_2.
 */
public interface FaqSession {
}
