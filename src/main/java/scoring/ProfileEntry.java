package scoring;

/**
 * One entry of a user's profile list (ProfileData.profiles).
 */
public class ProfileEntry {
}
