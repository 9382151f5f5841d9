/*
 * Stand-in for com.helpshift.account.dao.ProfileDTO of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.account.dao;

/** A stored user profile row. */
public class ProfileDTO {
    public final Long localId;
    public final String identifier;
    public final String profileId;
    public final String name;
    public final String email;
    public final String salt;
    public final String uid;
    public final String did;
    public final boolean pushTokenSynced;

    public ProfileDTO(Long localId, String identifier, String profileId, String name, String email, String salt,
            String uid, String did, boolean pushTokenSynced) {
        this.localId = localId;
        this.identifier = identifier;
        this.profileId = profileId;
        this.name = name;
        this.email = email;
        this.salt = salt;
        this.uid = uid;
        this.did = did;
        this.pushTokenSynced = pushTokenSynced;
    }
}
