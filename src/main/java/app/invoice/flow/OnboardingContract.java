package app.invoice.flow;

/**
 * The invoice wizard's presenter as its host holds it: it hands the entered invoice data on.
 */
public interface OnboardingContract {

    void submit(boolean isBillingPeriodAgreed);
}
