package contracts;

/**
 * The bank account that a contract's payments go through.
 */
public interface BankingAccount {
}
