/*
 * WebViewClient for a SingleQuestionFragment that sends tapped links to outside apps and serves
 * some resources from a disk cache. A link tap goes to handleUrl through whichever
 * shouldOverrideUrlLoading overload the API level uses; handleUrl fires an analytics event and
 * starts a browsable ACTION_VIEW intent. shouldInterceptRequest consults loadCachedResource, which
 * stores files under the external cache directory. The page start and finish callbacks cast the
 * callback to SingleQuestionFragment and drive its view state, so the callback passed in must be
 * that fragment.
 */
package app.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.time2.CredentialStore;

import core.AppContextHolder;
import core.CacheRules;

import com.helpshift.analytics.AnalyticsEventType;
import com.helpshift.support.fragments.SingleQuestionFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import platform.AppConfig;

import session.ConversationSession;

import search.SearchTermsLoader;

public class LinkWebViewClient extends WebViewClient {
    public final static String TAG = LinkWebViewClient.class.getSimpleName();

    /**
     * Must be a SingleQuestionFragment, because the page callbacks cast it without a check.
     */
    public final WebViewCallback callback;
    /**
     * Used only to locate the external cache directory for cached resources.
     */
    public Context context;

    public interface WebViewCallback {
    }

    public LinkWebViewClient(Context context, WebViewCallback callback) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * A cache hit is returned directly. A null result, on a miss or a download-only pass, lets the
     * WebView load the resource itself.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse getCachedRes = loadCachedResource(request.getUrl().toString());
        if (getCachedRes != null)
            return getCachedRes;
        else
            return super.shouldInterceptRequest(view, request);
    }

    /**
     * This legacy overload skips the cache and defers to the default behavior.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Each overload handles links only on its own API range, so handleUrl runs once per
        // navigation on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String url = request.getUrl().toString();
            if (handleUrl(view, url))
                return true;
        }
        return super.shouldOverrideUrlLoading(view, request);

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && handleUrl(view, url))
            return true;
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        SingleQuestionFragment s = (SingleQuestionFragment) callback;

        // Shows the fragment's w view when loading begins; onPageFinished hides it again.
        View w = s.w;
        if (w != null)
            w.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        SingleQuestionFragment s_ = (SingleQuestionFragment) callback;
        // Nothing is done once the fragment is no longer visible.
        if (s_.isVisible()) {
            View w = s_.w;
            if (w != null)
                w.setVisibility(View.GONE);
            s_.W2(s_.s.j);
            // The v flag alternates between page finishes. A finish with v false sets the flag and
            // starts the search-terms load; the next finish only clears it.
            if (s_.v) {
                s_.v = false;
            } else {
                s_.v = true;
                Bundle bundle = s_.getArguments();
                ArrayList<String> searchTerms = bundle.getStringArrayList("searchTerms");
                ConversationSession conversationSession = ((AppConfig) AppContextHolder.config).conversationSession;
                conversationSession.storeProvider.load(new SearchTermsLoader(s_, searchTerms)).execute();
            }

        }
    }

    /**
     * Returns true only when an activity was started for a non-empty URL; false lets the WebView
     * load the URL itself.
     */
    public final boolean handleUrl(WebView view, String url) {
        Context context = view.getContext();
        if (!TextUtils.isEmpty(url)) {
            url = url.trim();
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            final Uri data = Uri.parse(url);
            intent.setData(data);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // Clearing the component and selector leaves resolution to the data and the browsable
            // category alone.
            intent.setComponent(null);
            intent.setSelector(null);
            // The analytics push sits inside the try, so a failure there also returns false. The
            // event carries the scheme under "p" and the trimmed URL under "u".
            try {
                String protocol = data.getScheme();
                final Map<String, Object> attributes = new HashMap<>();
                attributes.put("p", protocol);
                attributes.put("u", url);
                ((AppConfig) AppContextHolder.config).analytics.pushEvent(AnalyticsEventType.LINK_VIA_FAQ, attributes);
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                CredentialStore.log(TAG, "Unable to resolve activity", e, null);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns a cached response when a file for the URL already exists. Otherwise, for URLs whose
     * CacheRules key is listed as cacheable, it downloads the body to that file and still returns
     * null, so only later requests hit the cache.
     */
    public final WebResourceResponse loadCachedResource(String urlString) {
        File cacheDir = context.getExternalCacheDir();
        URL url;
        InputStream input = null;
        FileOutputStream output = null;
        try {
            url = new URL(urlString);
        } catch (MalformedURLException e) {
            CredentialStore.log(TAG, "MalformedURLException", e, null);
            url = null;
        }
        if (url != null) {
            // The file name is the whole URL with slashes turned into underscores, so "a/b/c.css"
            // becomes "a_b_c.css".
            File cachedFile = new File(cacheDir, urlString.replace("/", "_"));

            if (cachedFile.exists()) {
                try {
                    WebResourceResponse response = new WebResourceResponse("", "", new FileInputStream(cachedFile));
                    return response;
                } catch (FileNotFoundException e) {
                    CredentialStore.warn(TAG, "FileNotFoundException", e);
                }
                return null;
            } else {
                String key = CacheRules.keyFor(url);
                if(CacheRules.cacheableKeys.contains(key)){
                    try {
                        // The copy runs inside the intercept call, 500 bytes per read, until read
                        // returns -1 at the end of the stream.
                        input = url.openStream();
                        output = new FileOutputStream(cachedFile);
                        byte[] buffer = new byte[500];

                        while (true) {
                            int read = input.read(buffer, 0, 500);
                            if (read < 0) {
                                break;
                            }
                            output.write(buffer, 0, read);
                        }
                    } catch (Exception e) {
                        CredentialStore.log("b", "saveFile Exception :", e, null);
                        // A failed download deletes the partial file so that a later request does
                        // not serve a truncated copy.
                        cachedFile.delete();
                    } finally {
                        // Each stream is closed in its own try, so a failure while closing the
                        // input still lets the output close.
                        try {
                            if (input != null) {
                                input.close();
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            if (output != null) {
                                output.close();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }

        return null;
    }

}
