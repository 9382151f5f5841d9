package app.repository;

/**
 * The answer to a secret verification: the status message that the server sent.
 */
public class ActivationInfo {
    private final String statusMessage;

    public ActivationInfo(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getStatusMessage() {
        return statusMessage;
    }
}
