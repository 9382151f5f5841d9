package app.config;

/**
 * The Quatato SDK settings the DI graph builds its QuatatoConfig from, in order: site key,
 * touchpoint URI, API key, shared secret, user id and host name.
 */
public final class QuatatoModule {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;

    public QuatatoModule(String siteKey, String touchpointUri, String apiKey, String sharedSecret,
                         String userId, String hostName) {
        this.first = siteKey;
        this.second = touchpointUri;
        this.third = apiKey;
        this.fourth = sharedSecret;
        this.fifth = userId;
        this.sixth = hostName;
    }
}
