/*
 * Common envelope for API responses, carrying a code, a title, a message and an internal message;
 * subclasses add their own Result field. Equality and hashing use only apiCode and statusMessage.
 * As a result, two responses that differ only in title or internal message compare equal and hash
 * alike, which matters when they are kept in sets or compared to detect changes.
 */
package de.zalnolor.incontrol.api.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

@Keep
public class ApiResponse implements Serializable {

    private static final long serialVersionUID = -1372935530275729895L;

    /**
     * Holds "500" unless a constructor or the JSON ApiCode field sets it.
     */
    @SerializedName("ApiCode")
    public String apiCode = "500";

    @SerializedName("Title")
    public String statusMessageHeader;

    @SerializedName("Message")
    public String statusMessage;

    @SerializedName("MessageIntern")
    public String internalMessage;

    /**
     * No-argument constructor for deserialisation; it leaves apiCode at its "500" default and
     * every message null.
     */
    public ApiResponse() {
    }

    public ApiResponse(String apiCode, String statusMessage) {
        this.apiCode = apiCode;
        this.statusMessage = statusMessage;
    }

    public ApiResponse(String apiCode, String statusMessageHeader, String statusMessage) {
        this.apiCode = apiCode;
        this.statusMessageHeader = statusMessageHeader;
        this.statusMessage = statusMessage;
    }

    public String getApiCode() {
        return apiCode;
    }

    public void setApiCode(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getInternalMessage() {
        return internalMessage;
    }

    public String getStatusMessageHeader() {
        return statusMessageHeader;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    @Override
    public String toString() {
        return "ApiResponse{" +
                "apiCode='" + apiCode + '\'' +
                ", statusMessageHeader='" + statusMessageHeader + '\'' +
                ", statusMessage='" + statusMessage + '\'' +
                ", internalMessage='" + internalMessage + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ApiResponse)) return false;
        final ApiResponse that = (ApiResponse) o;
        // Objects.equals lets null codes or messages match each other, so two responses with a
        // null statusMessage and the same apiCode are equal.
        return Objects.equals(apiCode, that.apiCode) && Objects.equals(statusMessage, that.statusMessage);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal responses always hash alike.
        return Objects.hash(apiCode, statusMessage);
    }

}
