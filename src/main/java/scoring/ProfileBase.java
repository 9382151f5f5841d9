package scoring;

/**
 * What every profile has: the identifier it is kept under and whether the SDK generated it (rather
 * than the app naming it).
 */
public class ProfileBase extends QuaraToState {

    public final String identifier;
    public final boolean generated;

    public ProfileBase(String identifier, boolean generated) {
        this.identifier = identifier;
        this.generated = generated;
    }
}
