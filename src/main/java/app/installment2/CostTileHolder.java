package app.installment2;

/**
 * Holds the cost tile that an installment check result is shown on.
 */
public interface CostTileHolder {
}
