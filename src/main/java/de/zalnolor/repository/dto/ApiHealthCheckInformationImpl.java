/*
 * Holds a snapshot of API status values: five flags and three strings are passed once to the
 * constructor and then only read back through the ApiHealthCheckInformation getters, with no
 * setters, validation or copying in between.
 */
package de.zalnolor.repository.dto;

/**
 * The fields are not final, but no method here reassigns them, so an instance keeps its
 * constructor values for its whole life.
 */
public class ApiHealthCheckInformationImpl implements ApiHealthCheckInformation {

    private boolean customerApiAvailable;
    private boolean friendApiAvailable;
    private boolean oauthAvailable;
    private boolean downtime;
    private boolean customerRegistrationAvailable;
    private String customerRegistrationDisabledMessage;
    private String registrationUrl;
    private String statusMessage;

    /**
     * Every argument is stored exactly as given; null strings are accepted without a check, and
     * getStatusMessage then returns null for a null statusMessage.
     */
    public ApiHealthCheckInformationImpl(boolean customerApiAvailable, boolean friendApiAvailable,
                                         boolean oauthAvailable, boolean downtime, boolean customerRegistrationAvailable,
                                         String customerRegistrationDisabledMessage, String registrationUrl, String statusMessage) {
        this.customerApiAvailable = customerApiAvailable;
        this.friendApiAvailable = friendApiAvailable;
        this.oauthAvailable = oauthAvailable;
        this.downtime = downtime;
        this.customerRegistrationAvailable = customerRegistrationAvailable;
        this.customerRegistrationDisabledMessage = customerRegistrationDisabledMessage;
        this.registrationUrl = registrationUrl;
        this.statusMessage = statusMessage;
    }

    @Override
    public boolean isUnderMaintenance() {
        return customerRegistrationAvailable;
    }

    @Override
    public boolean isHealthy() {
        return friendApiAvailable;
    }

    @Override
    public boolean isAvailable() {
        return customerApiAvailable;
    }

    @Override
    public String getApiVersion() {
        return registrationUrl;
    }

    @Override
    public boolean isDegraded() {
        return downtime;
    }

    @Override
    public String getStatusMessage() {
        return statusMessage;
    }

    @Override
    public boolean isReachable() {
        return oauthAvailable;
    }
}
