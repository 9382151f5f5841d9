/*
 * Response to the API availability check: the inherited code and message envelope plus a Result
 * object of flags telling whether the customer, friends and OAuth APIs are reachable, whether
 * customer registration is open and whether downtime is active.
 */
package de.zalnolor.incontrol.api.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class ApiCheckResponse extends ApiResponse {
    private static final long serialVersionUID = -4278177533130050218L;

    /**
     * A constructed response starts with an empty ApiCheckResult, in which every flag is false and
     * both strings are null.
     */
    @SerializedName("Result")
    public ApiCheckResult result = new ApiCheckResult();

    public ApiCheckResponse(String apiCode, String statusMessage) {
        super(apiCode, statusMessage);
    }

    @Keep
    public static class ApiCheckResult implements Serializable {

        private static final long serialVersionUID = -5321650249920191279L;

        @SerializedName("IstKundenApiErreichbar")
        public boolean isCustomerApiAvailable;

        @SerializedName("IstFriendsApiErreichbar")
        public boolean isFriendApiAvailable;

        @SerializedName("KundenRegistrierungAktiv")
        public boolean isCustomerRegistrationAvailable;

        /**
         * Message text for the case where customer registration is switched off; it goes with a
         * false isCustomerRegistrationAvailable.
         */
        @SerializedName("KundenRegistrierungNichtAktivMessage")
        public String customerRegistrationDisabledMessage;

        @SerializedName("KundenRegistrierungLink")
        public String registrationUrl;

        @SerializedName("DownTimeKundeAktiv")
        public boolean isDowntime;

        @SerializedName("IstOAuthApiErreichbar")
        public boolean isOauthAvailable;

    }

}
