package user;

/**
 * The user that the chat is signed in as, reported with an authentication failure.
 */
public class AccountUser {
}
