package state;

/**
 * A stored state; its implementations are persisted through the interface wrapper of the shared
 * Gson.
 */
public interface StoredState {
}
