package eventstore;

/**
 * One piece of work on the event store; perform runs it and returns its result.
 */
public interface StoreOperation {
    Object perform();
}
