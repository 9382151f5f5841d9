/*
 * Keeps one SafeUri behind synchronized accessors; both setUrl and getUrl build a new SafeUri from
 * their source. On URISyntaxException the exception goes to QuatatoLogger.a, so setUrl leaves the
 * stored value unchanged and getUrl returns null.
 */
package app.endpoint;

import com.quatato.utils.QuatatoLogger;

import net.lormerio.SafeUri;

import java.net.URISyntaxException;

public final class BaseUrlHolder {
    public static volatile BaseUrlHolder instance = null;
    public volatile SafeUri url = null;

    public synchronized SafeUri getUrl() {
        try {
            return new SafeUri(url);
        } catch (URISyntaxException e) {
            QuatatoLogger.a(e);
        }
        return null;
    }

    public synchronized void setUrl(SafeUri url) {
        try {
            this.url = new SafeUri(url);
        } catch (URISyntaxException e) {
            QuatatoLogger.a(e);
        }
    }
}
