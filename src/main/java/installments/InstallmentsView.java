package installments;

/**
 * The screen that lists a contract's monthly instalments.
 */
public interface InstallmentsView {
}
