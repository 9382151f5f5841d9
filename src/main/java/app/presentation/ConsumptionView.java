package app.presentation;

/**
 * The consumption step of the non-customer onboarding. The wizard presenter reaches the step
 * through the step's own class, so the view has no members of its own.
 */
public interface ConsumptionView {
}
