package contracts;

/**
 * How a customer can be reached.
 */
public interface CommunicationData {
    String getEmailAddress();
}
