/*
 * Registers this app with the server as a MOBILE touchpoint. It builds a Retrofit touchpoints
 * service from the app session's dependencies and reads the workspace id and URL from the
 * interaction manager's config. It then derives a host from the URL and enqueues a create request
 * whose result is only logged. Nothing is returned, and errors are logged rather than thrown.
 */
package app.dorbelia;

import com.quatato.android.domain.systemcodes.NetworkCode;
import com.quatato.android.domain.systemcodes.RetrofitCode;
import com.quatato.android.infrastructure.features.touchpoints.retrofit2.Retrofit2TouchpointsService;
import com.quatato.android.infrastructure.server.requests.CreateTouchpointRequest;
import com.quatato.utils.QuatatoLogger;

import app.time2.CredentialStore;

import callbacks.ValueCallback;

import network.ResponseCallback;

import factory.PaintFactory;

import touchpoint.TouchpointResponse;

import responses.ErrorResponse;
import responses.NetworkResponse;

import errors.ActivationBuilder;

import java.net.MalformedURLException;
import java.net.URL;

public class TouchpointCreator {
    public static void createTouchpoint() {
        Retrofit2TouchpointsService retrofit = ((com.quatato.AppSession.DefaultDependencies) com.quatato.AppSession.dependencies)
                .retrofit(false)
                .create(Retrofit2TouchpointsService.class);

        PaintFactory service = new PaintFactory(
                retrofit);

        InteractionManager.ServiceConfig config = InteractionManager.getInstance().config;
        String workspaceId = config.extra;

        // A null or empty workspace id stops the method before any service call is made.
        if (workspaceId == null || workspaceId.equals("")) {
            QuatatoLogger.c("No workspace ID set. Skipping create touchpoint.");
            return;
        }

        String url = config.clientId;

        String host;
        try {
            URL u = new URL(url);
            host = u.getHost();
        } catch (MalformedURLException e) {
            QuatatoLogger.a(e);

            host = "";
            if ( url.contains( "://" ) ) {
                int idx = url.indexOf( "://" );
                host = url.substring( idx + 3 );
            } else {
                // With no scheme, every slash and colon is removed. For example, "host:80/a"
                // becomes "host80a".
                host = url.replaceAll( "[/:]", "" );
            }

        }

        ActivationBuilder activationBuilder = new ActivationBuilder(host,
                url,
                4);

        // Error responses have only their code logged.
        final ValueCallback errorCallback = new ValueCallback() {
            @Override
            public void apply(Object value) {
                ErrorResponse errorResponse = (ErrorResponse) value;
                QuatatoLogger.d(errorResponse.code);
            }
        };
        final ValueCallback responseCallback = new ValueCallback() {
            @Override
            public void apply(Object value) {
                NetworkResponse response = (NetworkResponse) value;
                // Only a 200 response logs the new touchpoint id. Other codes are ignored.
                if (response.code == NetworkCode.NETWORK_200) {
                    TouchpointResponse touchpointResponse = (TouchpointResponse) response.body;
                    QuatatoLogger.f(QuatatoLogger.g,
                            "Created touchpoint with id:" + touchpointResponse.id);
                }
            }
        };
        CredentialStore.validate(activationBuilder);
        // Exceptions thrown while creating or enqueuing the call are wrapped, logged and followed
        // by a Retrofit error code. Results of the enqueued call arrive through the two callbacks
        // instead.
        try {
            ((Retrofit2TouchpointsService) service.api).create(new CreateTouchpointRequest("MOBILE", activationBuilder
                    .host,
                activationBuilder
                    .url))
                    .enqueue(new ResponseCallback(errorCallback,
                responseCallback));
        } catch (Exception ex) {
            QuatatoLogger.a(new Exception(ex));
            QuatatoLogger.d(RetrofitCode.RETROFIT2_ERROR);
        }
    }
}
