/*
 * Builds banner content from a JSON string in Firebase Remote Config, but only while the user data
 * source reports the flag as active. JSON that is missing, empty, unparsable or parses to null
 * yields default content with status -1 and empty strings.
 */
package app.banner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.contract.rx.UserDataSource;

public class RemoteBannerSource implements BannerConfigSource {
    public UserDataSource featureFlags;
    public FirebaseRemoteConfig remoteConfig;

    public RemoteBannerSource(FirebaseRemoteConfig remoteConfig, UserDataSource featureFlags) {
        this.remoteConfig = remoteConfig;
        this.featureFlags = featureFlags;
    }

    @Override
    public BannerContent loadConfig() {
        String contentJson;
        // Remote config is read only while isDalmeZoActive is true. An empty value counts
        // as absent.
        if (this.featureFlags.isDalmeZoActive() && (contentJson = this.remoteConfig.getString("android_service_customer_banner_ramp_down")) != null && !contentJson.isEmpty()) {
            Gson gson = new Gson();
            try {
                BannerConfig config = gson.fromJson(contentJson, BannerConfig.class);
                // fromJson returns null for input such as the literal null, and that case drops to
                // the default below.
                if (config != null) {
                    return new BannerContent(config.getStatus(), config.getSummary(), config.getDetail());
                }
            }
            catch (Exception ex) {
                // unparsable config: fall back to the default content below
            }
        }
        // A fresh BannerConfig carries status -1, so BannerPresenter.start() routes to the
        // fallback.
        BannerConfig config = new BannerConfig();
        return new BannerContent(config.getStatus(), config.getSummary(), config.getDetail());
    }
}
