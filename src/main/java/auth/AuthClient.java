package auth;

import app.cysario.TrackingService;
import app.links.UrlGenerator;
import app.network3.RequestProcessor;

import analytics.AnalyticsRequest;

import com.helpshift.common.exception.NetworkException;
import com.helpshift.common.exception.RootAPIException;

import request.NetworkResponse;

import x7.ChecksumProvider;

/**
 * What the cost and consumption screens hand to their actions: the tracker and the link builder
 * that the customer-reclamation teaser uses to open the gas or electricity web page. In the chat
 * engine's request chain (the other constructor) it is the link that reports a refused
 * authentication: 401 INVALID_AUTH_TOKEN, 403 AUTH_TOKEN_NOT_PROVIDED.
 */
public final class AuthClient implements RequestProcessor {
    public final TrackingService trackingService;
    public final UrlGenerator urlGenerator;
    public final RequestProcessor delegate;
    public final ChecksumProvider provider;
    public final int kind;

    public AuthClient(TrackingService trackingService, UrlGenerator urlGenerator) {
        this.trackingService = trackingService;
        this.urlGenerator = urlGenerator;
        this.delegate = null;
        this.provider = null;
        this.kind = 0;
    }

    public AuthClient(RequestProcessor delegate, ChecksumProvider provider, int kind) {
        this.trackingService = null;
        this.urlGenerator = null;
        this.delegate = delegate;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public NetworkResponse process(AnalyticsRequest data) {
        NetworkResponse response = delegate.process(data);
        NetworkException error = response.statusCode == 401 ? NetworkException.INVALID_AUTH_TOKEN
                : response.statusCode == 403 ? NetworkException.AUTH_TOKEN_NOT_PROVIDED : null;
        if (error != null) {
            error.serverStatusCode = response.statusCode;
            throw RootAPIException.e(null, error);
        }
        return response;
    }
}
