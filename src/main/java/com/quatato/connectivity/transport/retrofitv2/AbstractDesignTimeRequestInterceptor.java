/*
 * Adjusts every outgoing OkHttp request before passing it down the interceptor chain. It ensures a
 * Content-Type header with a charset is present. It rewrites URL path segments that literally
 * equal a key from the subclass-supplied map. It then attaches each cookie held in the shared
 * CookieCache as its own Cookie header. Subclasses only supply the segment map. The map is
 * requested once per request, so its values can change from one call to the next.
 */
package com.quatato.connectivity.transport.retrofitv2;

import cookies.CookieCache;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import androidx.collection.SimpleArrayMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

abstract class AbstractDesignTimeRequestInterceptor implements Interceptor
{
    public AbstractDesignTimeRequestInterceptor()
    {
    }

    /**
     * Keys are matched against whole path segments exactly as written, and each value replaces
     * that segment; a null or empty map leaves the URL untouched.
     */
    public abstract androidx.collection.ArrayMap<String, String> provideQueryURLPathParameters();

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request request = chain.request();

        Request.Builder builder = request.newBuilder();

        // A missing or empty header gets the JSON default, so a request without a body type is
        // sent as "application/json; charset=utf-8".
        if (request.headers().get("Content-Type") == null || request.headers().get("Content-Type").isEmpty())
        {
            builder.addHeader("Content-Type", "application/json; charset=utf-8");
        }
        else
        {
            // An existing media type is kept and the charset appended unless one is present, so
            // "text/plain" becomes "text/plain; charset=utf-8".
            String contentTypeValue = request.headers().get("Content-Type");
            builder.removeHeader("Content-Type");
            builder.addHeader("Content-Type", contentTypeValue.toLowerCase(Locale.ROOT).contains("charset=")
                    ? contentTypeValue : contentTypeValue + "; charset=utf-8");
        }


        // Segments are taken from the original URL, so an earlier replacement never changes which
        // index a later key matches.
        final List<String> segments = request.url().pathSegments();

        //now for the path segment overrides
        SimpleArrayMap<String, String> rvPathParams = provideQueryURLPathParameters();
        if (rvPathParams != null && rvPathParams.size() > 0)
        {

            HttpUrl.Builder urlBuilder = request.url().newBuilder();

            for (int i = 0; i < rvPathParams.size(); i++)
            {
                int index = -1;
                // Only the first segment equal to the key is replaced; for
                // /api/{workspace-id}/x/{workspace-id} with value "abc" the result is
                // /api/abc/x/{workspace-id}.
                for (int j = 0; j < segments.size(); j++)
                {
                    String segment = segments.get(j);
                    if (rvPathParams.keyAt(i).equals(segment))
                    {
                        index = j;
                        break;
                    }
                }

                // A key with no matching segment is skipped without error.
                if (index != -1)
                {
                   urlBuilder.setPathSegment(index,  rvPathParams.valueAt(i));
                }
            }

            builder.url(urlBuilder.build());
        }


        // lazily created shared cookie cache
        CookieCache cookieCache;
        // Creating the cache under the class lock keeps two requests racing through here from each
        // making their own instance.
        synchronized (CookieCache.class)
        {
            if (CookieCache.instance == null)
            {
                CookieCache.instance = new CookieCache();
            }
            cookieCache = CookieCache.instance;
        }

        // Every cached cookie becomes a separate Cookie header and is added to any Cookie headers
        // the request already has.
        for(String cookie : cookieCache.cookies)
        {
            builder.addHeader("Cookie", cookie);
        }

        return chain.proceed(builder.build());
    }
}
