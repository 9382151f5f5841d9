package app.meterreading;

/**
 * The cost tile as its binder and its installment presenter hold it.
 */
public interface CostTileView {
}
