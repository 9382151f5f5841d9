package cost;

/**
 * One cost entry; its implementations are persisted through the interface wrapper of the shared
 * Gson.
 */
public interface CostEntry {
}
