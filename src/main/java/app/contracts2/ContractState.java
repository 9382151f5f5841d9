package app.contracts2;

/**
 * A stored state of a contract; its implementations are persisted through the interface wrapper of
 * the shared Gson.
 */
public interface ContractState {
}
