/*
 * Holds one FriendsProfileRepository in a final public field named dataSource, set only by the
 * constructor.
 */
package app.repository2;

import app.repository.FriendsProfileRepository;

public class TariffDataHolder {
    public final FriendsProfileRepository dataSource;

    public TariffDataHolder(FriendsProfileRepository friendsProfileRepository) {
        this.dataSource = friendsProfileRepository;
    }
}
