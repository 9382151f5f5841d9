package app.contracts;

/**
 * Brings the stored billing data of a user up to date.
 */
public interface PaymentRepository {
    void sync(String userName);
}
