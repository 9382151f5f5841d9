package dalmezo;

/**
 * The previous-provider step of the missing-switch-data wizard. Its presenter and list reach the
 * step through the step's own class, so the view has no members of its own.
 */
public interface PreviousProviderView {
}
