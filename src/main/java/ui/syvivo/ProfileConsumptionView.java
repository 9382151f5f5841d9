package ui.syvivo;

/**
 * The consumption step of the non-customer profile. Its presenter and click listener reach the
 * step through the step's own class, so the view has no members of its own.
 */
public interface ProfileConsumptionView {
}
