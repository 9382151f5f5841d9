package selvovo;

/**
 * The non-customer profile summary screen. Its sections open the profile wizard through their own
 * click listeners, so the screen has no members of its own.
 */
public interface ProfileView {
}
