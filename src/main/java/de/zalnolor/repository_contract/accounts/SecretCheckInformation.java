/*
 * Serializable result of a secret check: a validity flag, the secret's id, hint and value, and a
 * list of communication channels.
 */
package de.zalnolor.repository_contract.accounts;

import java.io.Serializable;
import java.util.ArrayList;

public interface SecretCheckInformation extends Serializable {

    boolean isSecretValid();

    String getSecretId();

    String getSecretHint();

    String getSecret();

    ArrayList<CommunikationChannel> getCommunicationChannels();

    /**
     * Also Serializable, so the channel list can be serialized along with the outer object.
     */
    interface CommunikationChannel extends Serializable {

        String getId();

        String getLabel();

        String getValue();

        boolean isVerified();
    }
}
