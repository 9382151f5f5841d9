/*
 * Adds a user id and a list of profile entries to the identifier and generated flag kept by
 * ProfileBase.
 */
package scoring;

import java.util.List;

public class ProfileData extends ProfileBase {

    public final String userId;
    public final List<ProfileEntry> profiles;

    public ProfileData(String identifier, String userId, boolean generated, List<ProfileEntry> profiles) {
        super(identifier, generated);
        this.userId = userId;
        this.profiles = profiles;
    }



}
