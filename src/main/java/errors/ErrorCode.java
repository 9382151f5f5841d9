package errors;

/**
 * A kind of failure that the support screens turn into a message: the network and platform
 * failures of the chat SDK.
 */
public interface ErrorCode {
}
