package contract;

/**
 * The view that tells the user that the contract has expired (the contract-expired tile of the
 * meter reading and forecast screens).
 */
public interface ContractExpiredView {
}
