package syvivo.installment;

/**
 * The instalment-plan step of the non-customer profile. Its presenter reaches the step through the
 * step's own class, so the view has no members of its own.
 */
public interface InstallmentView {
}
