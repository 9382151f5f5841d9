/*
 * Serializable holder for the email address from the JSON key EmailAdresse. It has no constructor
 * or setter, so the value arrives only through deserialization.
 */
package de.zalnolor.incontrol.api.model.userdata;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class RemoteCommunicationData implements Serializable
{
    private static final long serialVersionUID = -5291043067030777677L;

    @SerializedName("EmailAdresse")
    private String emailAddress;

    public String getEmailAddress() {
        return emailAddress;
    }
}
