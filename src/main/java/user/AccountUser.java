package user;

/**
 * The user that the chat is signed in as, reported with an authentication failure: identifier,
 * e-mail, name and the auth token its requests were sent with.
 */
public class AccountUser {
    public final String userId;
    public final String email;
    public final String name;
    public final String authToken;

    AccountUser(Builder builder) {
        this.userId = builder.userId;
        this.email = builder.email;
        this.name = builder.name;
        this.authToken = builder.authToken;
    }

    public static class Builder {
        public final String userId;
        public final String email;
        public String name;
        public String authToken;

        public Builder(String userId, String email) {
            this.userId = userId;
            this.email = email;
        }

        public AccountUser build() {
            return new AccountUser(this);
        }
    }
}
