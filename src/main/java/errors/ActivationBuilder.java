package errors;

/**
 * A small value holder whose fields depend on its kind: kind 5 is an API error shown to the user
 * (code and message), kind 4 a touchpoint (host and url), kind 6 an account activation (user name
 * and API code), kind 7 a pair of an id and a display value and kind 8 a meter reading difference
 * reason and its explanation.
 */
public class ActivationBuilder {

    public final int kind;

    public String code;
    public String message;

    public String host;
    public String url;

    public String userName;
    public String apiCode;

    public String first;
    public String second;

    public ActivationBuilder(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 4 takes a host and a url; every other kind a code and a message.
     */
    public ActivationBuilder(String first, String second, int kind) {
        this.kind = kind;
        if (kind == 4) {
            this.host = first;
            this.url = second;
        } else {
            this.code = first;
            this.message = second;
        }
    }

    /** The message as the error views show it. */
    public String getDescription() {
        return message;
    }
}
