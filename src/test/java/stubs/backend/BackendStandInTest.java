package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.api2.SubscriptionKeyInterceptor;
import app.auth.session.TokenResponse;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Path;

import de.zalnolor.repository.auth.apphttpapi.OAuthApi;
import environment.AppApiEnvironment;
import environment.EnvironmentProvider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * One round trip: log in through the app's OAuthApi with the environment the stand-in sets, then over plain HTTP
 * load the user data, save and list a meter reading (after a token refresh) and read invoices.
 */
public class BackendStandInTest {

    private BackendStandIn backend;
    private final HttpClient http = HttpClient.newHttpClient();
    /**
     * HTTP status of the last call, since call returns only the body.
     */
    private int status;

    @Before
    public void start() throws Exception {
        backend = BackendStandIn.start(Path.of("stubs/backend-seed.json")).pointAppHere();
        backend.state().today = java.time.LocalDate.of(2026, 12, 16);
    }

    @After
    public void stop() {
        backend.settings("standin").keySet().forEach(System.getProperties()::remove);
        backend.stop();
    }

    private JsonElement call(String method, String path, String token, String type, String body) throws Exception {
        // Every request carries the subscription key header, and the token and content type only
        // when given.
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(backend.baseUrl() + path))
                .header("Ocp-Apim-Subscription-Key", "standin-subscription-key")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) request.header("Authorization", "Bearer " + token);
        if (type != null) request.header("Content-Type", type);
        HttpResponse<String> response = http.send(request.build(), HttpResponse.BodyHandlers.ofString());
        status = response.statusCode();
        // An empty body yields null rather than a parse error.
        return response.body().isEmpty() ? null : JsonParser.parseString(response.body());
    }

    private JsonObject refresh(String refreshToken) throws Exception {
        // A form-encoded refresh_token grant with the app client's credentials, posted without a
        // bearer token.
        return call("POST", "token", null, "application/x-www-form-urlencoded", "client_id=app-client&client_secret=app-client-secret"
                + "&device_code=Android+device&grant_type=refresh_token&refresh_token=" + refreshToken).getAsJsonObject();
    }

    @Test
    public void loginUserDataMeterReadingAndInvoices() throws Exception {
        AppApiEnvironment env = new EnvironmentProvider().defaultEnvironment();
        OAuthApi oAuthApi = new Retrofit.Builder().baseUrl(env.getBaseUrl()).addConverterFactory(GsonConverterFactory.create())
                .client(new OkHttpClient.Builder().addInterceptor(new SubscriptionKeyInterceptor(env)).build()).build().create(OAuthApi.class);
        // A wrong password answers 400, while the correct one below returns the tokens.
        assertEquals(400, oAuthApi.login(env.getClientId(), env.getClientSecret(), "Android device", "anna@example.org", "wrong", "password")
                .execute().code());
        TokenResponse tokens = oAuthApi.login(env.getClientId(), env.getClientSecret(), "Android device", "anna@example.org", "Kwh-Test-1",
                "password").execute().body();
        String token = tokens.getAccessToken();
        JsonObject userData = call("GET", "vertraege/laden?isMaloRequest=true", token, null, null).getAsJsonObject();
        assertEquals("800100100", userData.getAsJsonArray("VertragsContainer").get(0).getAsJsonObject().get("Vertragskontonummer").getAsString());

        // %s takes the meter reading, filled in with String.format for each attempt.
        String reading = "{\"Zaehlernummer\":\"1EMH0012345678\",\"Sparte\":\"Strom\",\"Ablesedatum\":\"2026-11-01\",\"AnzahlZaehlwerke\":1,"
                + "\"SpeichernErzwingen\":false,\"Ablesungen\":[{\"obisKennziffer\":\"1-1:1.8.0\",\"zaehlerstand\":%s}]}";
        // The value 19000 is rejected as implausible with 400, while the result still reports that
        // saving is possible.
        JsonObject implausible = call("PUT", "zaehlerstaende/400100100/kunde", token, "application/json", String.format(reading, 19000)).getAsJsonObject();
        assertEquals(400, status);
        assertTrue(implausible.getAsJsonObject("Result").get("SpeichernMoeglich").getAsBoolean());
        // The value 16720 is accepted and answered with ApiCode "1011".
        assertEquals("1011", call("PUT", "zaehlerstaende/400100100/kunde", token, "application/json", String.format(reading, 16720))
                .getAsJsonObject().get("ApiCode").getAsString());

        backend.state().expireAccessTokens();
        call("POST", "zaehlerstaende/400100100/kundemitverbrauch", token, "application/json", "{}");
        assertEquals(401, status);
        token = refresh(tokens.getRefreshToken()).get("access_token").getAsString();
        JsonObject newest = call("POST", "zaehlerstaende/400100100/kundemitverbrauch", token, "application/json", "{}")
                .getAsJsonArray().get(0).getAsJsonObject();
        // The newest entry is the reading just saved, at the date sent with it.
        assertEquals("2026-11-01T00:00:00", newest.get("IstAblesedatum").getAsString());
        assertEquals(480.0, newest.get("VerbrauchGesamtInKwH").getAsDouble(), 0.001);
        assertTrue(newest.get("Plausibel").getAsBoolean());

        JsonArray invoices = call("GET", "rechnungen/800100100", token, null, null).getAsJsonArray();
        // oldest first, the open billing period last: the newest invoice stands before it
        JsonObject head = invoices.get(invoices.size() - 2).getAsJsonObject().getAsJsonObject("RechnungsdatenKopf");
        assertEquals("R-2026-001", head.get("Rechnungsnummer").getAsString());
        assertEquals(2750, head.get("GesamtVerbrauchVorperiode").getAsInt());
        assertEquals(12, invoices.get(invoices.size() - 2).getAsJsonObject().getAsJsonArray("AbschlagsForderungAlt").size());
        // The refresh token already spent above no longer yields an access token.
        assertFalse(refresh(tokens.getRefreshToken()).has("access_token"));
    }
}
