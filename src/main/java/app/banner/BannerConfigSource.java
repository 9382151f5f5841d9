/*
 * Contract for producing one BannerContent; RemoteBannerSource implements it for the presenters.
 */
package app.banner;

public interface BannerConfigSource {
    BannerContent loadConfig();
}
