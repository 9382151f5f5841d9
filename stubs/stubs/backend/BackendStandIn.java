/*
 * Stands in for: the app's backend on this machine - the app API (IncontrolApi), its OAuth token endpoint
 * (OAuthApi "token": password and refresh-token grants), the invoice PDF link, the Auth0 sign-in that the
 * MEK login uses (authorize, oauth/token, userinfo, v2/logout, .well-known/jwks.json and verify/, the
 * activation mail's link), the Zenloop survey API (under zenloop/) and the
 * analytics SDK's design-time API that its designer mode uses (under one/: oauth/token, workspaces, touchpoints,
 * interactions) and its runtime API's answer to an interaction (the next best actions, one/interactions).
 * A JDK HttpServer on 127.0.0.1 (free port) answering from BackendState, loaded from stubs/backend-seed.json.
 * Start: BackendStandIn.start(seedFile) returns it (baseUrl()); or the main method (see the README).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubs.backend.BackendState.*;

/**
 * Answers the app's HTTP calls from one in-memory BackendState on a JDK HttpServer bound to a free
 * loopback port. routes() registers each method and path template once, at construction, and
 * serve() locks the state for the whole of each exchange, so handlers run one at a time even
 * though the executor is a cached thread pool. dispatch() picks the first route whose method and
 * case-insensitive pattern match, and fills a Req with the decoded path parameters, the query and
 * the body (form fields or JSON). handle() then lets the Zenloop, Auth0, PDF and one/ paths
 * through unchecked, while every other path needs the configured subscription key and, for routes
 * marked auth, a bearer token that resolves to an account. Handlers answer with a Reply, any value
 * Gson can serialize, or null (an empty 200); a thrown NotFound becomes a 404 and any other
 * exception a 500.
 */
public class BackendStandIn {

    interface Handler { Object handle(Req r) throws Exception; }

    record Route(String method, Pattern pattern, boolean auth, Handler handler) { }

    record Reply(int status, String type, byte[] body, Map<String, String> headers) { }

    static class Req {
        String[] p;
        Map<String, String> q = new HashMap<>();
        JsonObject b = new JsonObject();
        JsonElement json;
        JsonObject acc;
        HttpExchange ex;
    }

    final BackendState state;
    final HttpServer server;
    final List<Route> routes = new ArrayList<>();

    BackendStandIn(BackendState state) throws IOException {
        this.state = state;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool());
        routes();
    }

    /** Starts a stand-in on a free loopback port with the given seed file. */
    public static BackendStandIn start(Path seedFile) throws IOException {
        BackendStandIn standIn = new BackendStandIn(BackendState.load(seedFile));
        standIn.server.start();
        return standIn;
    }

    /** Base URL of the app API, the token endpoint and the Auth0 domain, e.g. http://127.0.0.1:41234/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public BackendState state() { return state; }

    /**
     * The settings that point the app at this stand-in: environment.EnvironmentProvider reads
     * them (Java system properties by default) as API environment {@code key}.
     */
    public java.util.Properties settings(String key) {
        java.util.Properties p = new java.util.Properties();
        String prefix = "api_environment." + key + ".";
        p.setProperty("api_environment", key);
        p.setProperty(prefix + "url", baseUrl());
        p.setProperty(prefix + "subscription_key", state.cfg("subscriptionKey"));
        p.setProperty(prefix + "client_id", state.cfg("clientId"));
        p.setProperty(prefix + "client_secret", state.cfg("clientSecret"));
        p.setProperty(prefix + "mandant", state.cfg("mandant"));
        p.setProperty(prefix + "api_version", state.cfg("apiVersion"));
        // The MEK sign-in (Auth0): its redirect scheme, this stand-in as its domain, the audience and the client id.
        p.setProperty(prefix + "mek.scheme", "https");
        p.setProperty(prefix + "mek.domain", baseUrl());
        p.setProperty(prefix + "mek.audience", "standin");
        p.setProperty(prefix + "mek.client_id", state.cfg("mekClientId"));
        p.setProperty("zenloop.web_url", baseUrl() + "zenloop/web/");
        p.setProperty("zenloop.survey_settings_url", baseUrl() + "zenloop/survey-settings/");
        // The analytics SDK (user mode): the seed's first workspace (its id as the site key, its touchpoint) and SDK key,
        // this stand-in's one/ as its host; the user id is the device's, under which the stand-in keeps its visitor profile.
        JsonObject workspace = state.seed.getAsJsonArray("oneWorkspaces").get(0).getAsJsonObject(), sdkKey = state.seed.getAsJsonArray("oneApiKeys").get(0).getAsJsonObject();
        p.setProperty("quatato.site_key", s(workspace, "id"));
        p.setProperty("quatato.touchpoint_uri", s(workspace, "touchpointUrl"));
        p.setProperty("quatato.api_key", s(sdkKey, "apiKey"));
        p.setProperty("quatato.shared_secret", s(sdkKey, "sharedSecret"));
        p.setProperty("quatato.user_id", "standin-device");
        p.setProperty("quatato.mode", "USER");
        p.setProperty("quatato.host_name", baseUrl() + "one");
        return p;
    }

    /** Points the app at this stand-in in this JVM (a test's), as API environment "standin". */
    public BackendStandIn pointAppHere() {
        System.getProperties().putAll(settings("standin"));
        return this;
    }

    public void stop() { server.stop(0); }

    public static void main(String[] args) throws IOException {
        BackendStandIn standIn = start(Path.of(args.length > 0 ? args[0] : "stubs/backend-seed.json"));
        System.out.println("Backend stand-in: " + standIn.baseUrl() + ". App settings:");
        new java.util.TreeMap<>(standIn.settings("standin")).forEach((k, v) -> System.out.println("  -D" + k + "=" + v));
    }

    // ---- routing ----

    void on(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path.replaceAll("\\{\\w+}", "([^/]+)") + "/?", Pattern.CASE_INSENSITIVE), auth, h));
    }

    void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            synchronized (state) {
                reply = dispatch(ex);
            }
        } catch (Exception e) {
            reply = err(500, "500", "Interner Fehler: " + e);
        }
        reply.headers().forEach(ex.getResponseHeaders()::set);
        if (reply.type() != null) ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    Reply dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getRawPath().substring(1);
        for (Route route : routes) {
            Matcher m = route.pattern().matcher(path);
            if (!route.method().equals(ex.getRequestMethod()) || !m.matches()) continue;
            Req r = new Req();
            r.ex = ex;
            r.p = new String[m.groupCount()];
            for (int i = 0; i < r.p.length; i++) r.p[i] = decode(m.group(i + 1));
            parse(ex.getRequestURI().getRawQuery(), r.q);
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                Map<String, String> form = new HashMap<>();
                parse(body, form);
                form.forEach(r.b::addProperty);
            } else if (!body.isBlank()) {
                r.json = JsonParser.parseString(body);
                if (r.json.isJsonObject()) r.b = r.json.getAsJsonObject();
            }
            try {
                return handle(route, r, path);
            } catch (NotFound e) {
                return err(404, "404", e.getMessage());
            }
        }
        return err(404, "404", "Unbekannter Aufruf: " + ex.getRequestMethod() + " " + path);
    }

    /** Zenloop, Auth0 and the PDF link need no subscription key; app API routes marked auth need a valid access token. */
    Reply handle(Route route, Req r, String path) throws Exception {
        if (path.toLowerCase().startsWith("zenloop/") || path.startsWith("authorize") || path.startsWith("oauth/")
                || path.startsWith("userinfo") || path.startsWith("v2/logout") || path.startsWith("rechnungen/pdf")
                || path.startsWith(".well-known/") || path.startsWith("verify/")
                || path.startsWith("one/")) {
            return reply(route.handler().handle(r));
        }
        if (!state.cfg("subscriptionKey").equals(r.ex.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key"))) {
            return err(401, "401", "Access denied due to missing or invalid subscription key.");
        }
        String auth = r.ex.getRequestHeaders().getFirst("Authorization");
        r.acc = state.accountForAccessToken(auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null);
        if (route.auth() && r.acc == null) return err(401, "401", "Die Sitzung ist abgelaufen. Bitte melden Sie sich erneut an.");
        return reply(route.handler().handle(r));
    }

    static Reply reply(Object o) {
        if (o instanceof Reply) return (Reply) o;
        if (o == null) return new Reply(200, null, new byte[0], Map.of());
        return json(200, o instanceof JsonElement ? (JsonElement) o : new Gson().toJsonTree(o));
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8), Map.of());
    }

    static Reply err(int status, String code, String message) {
        return json(status, obj("ApiCode", code, "Message", message));
    }

    static JsonObject api(String code, String message) { return obj("ApiCode", code, "Message", message); }

    static JsonObject ok() { return api("200", "OK"); }

    static void parse(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            into.put(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
        }
    }

    static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    static String s(JsonObject o, String key) { return str(o, key); }

    static double d(JsonObject o, String key) { return o.get(key).getAsDouble(); }

    JsonObject contractOr404(Req r, String number) throws NotFound {
        JsonObject c = contract(r.acc, number);
        if (c == null) throw new NotFound("Vertrag " + number + " nicht gefunden.");
        return c;
    }

    static class NotFound extends Exception { NotFound(String m) { super(m); } }

    // ---- the routes ----

    void routes() {
        on("POST", "token", false, this::token);

        // accounts and registration
        on("GET", "maintenance/apicheck", false, r -> obj("ApiCode", "200", "Result", state.seed.get("apiCheck")));
        on("GET", "Accounts/UserType", true, r -> {
            String type = s(r.acc, "type");
            JsonObject ids = obj("AccountId", r.acc.get("accountId"), "AccountContainerId", r.acc.get("containerId"));
            JsonObject customerIds = ids.deepCopy();
            if ("customer".equals(type)) customerIds.addProperty("GPNummer", Long.parseLong(s(r.acc, "gp")));
            return obj("IsFriend", "friend".equals(type), "IsCustomer", "customer".equals(type),
                    "FriendInfo", "friend".equals(type) ? ids : new JsonObject(), "CustomerInfo", "customer".equals(type) ? customerIds : new JsonObject(),
                    "HasErrorMessage", false);
        });
        on("GET", "accounts/basisdaten", true, r -> obj("Vbn", r.acc.get("vbn"),
                "ActivationLevel", r.acc.get("activated").getAsBoolean() ? 1 : 0, "AccountContainerId", s(r.acc, "containerId")));
        on("PUT", "Accounts/PasswortAendern", true, r -> {
            if (!String.valueOf(s(r.b, "AktuellesPasswort")).equals(s(r.acc, "password"))) return err(400, "UnauthorizedByUsername", "Das aktuelle Passwort ist falsch.");
            r.acc.addProperty("password", s(r.b, "NeuesPasswort"));
            return api("200", "Ihr Passwort wurde geändert.");
        });
        on("GET", "accounts/{registrierungscode}/secrettyp", false, r -> {
            JsonObject reg = registration(r.p[0]);
            return reg == null ? err(404, "846", "Unbekannte Registrierungsnummer.")
                    : obj("SecretType", s(reg, "secretType"), "Registrierungsnummer", r.p[0]);
        });
        on("POST", "accounts/{registrierungscode}/secret/pruefen", false, r -> {
            JsonObject reg = registration(r.p[0]);
            if (reg == null || !s(reg, "secret").equalsIgnoreCase(s(r.b, "SecretWert"))) return err(400, "847", "Die Angabe ist nicht korrekt.");
            JsonObject existing = accountByGp(s(reg, "gp"));
            return obj("Id", r.p[0], "IsAlreadyRegistered", existing != null,
                    "LoginToken", state.ticket("login", obj("code", r.p[0])), "GPNummer", s(reg, "gp"),
                    "AnredeLang", s(reg, "greeting"), "AnredeKurz", s(reg, "greeting"),
                    "Benutzername", existing == null ? null : s(existing, "username"), "Kommunikationskanaele", reg.get("channels"));
        });
        on("POST", "Accounts/{registrierungsnummer}/Verifizierungscode/Anfordern", false, r -> {
            JsonObject reg = registration(r.p[0]);
            if (reg == null || !s(reg, "secret").equalsIgnoreCase(s(r.b, "SecretWert"))) return err(400, "847", "Die Angabe ist nicht korrekt.");
            JsonObject channel = null;
            for (JsonElement c : arr(reg, "channels")) if (s(c.getAsJsonObject(), "Id").equals(s(r.b, "KommunikationskanalId"))) channel = c.getAsJsonObject();
            if (channel == null) return err(400, "848", "Unbekannter Kommunikationskanal.");
            String code = String.valueOf(100000 + (long) (Math.random() * 900000));
            reg.addProperty("verificationCode", code);
            state.mail(s(channel, "Value"), "Verifizierungscode", code);
            return obj("VersandErfolgtUeber", channel.get("IsTelefon").getAsBoolean() ? 1 : 0);
        });
        on("POST", "Accounts/{registrierungsnummer}/Verifizierungscode/Pruefen", false, r -> {
            JsonObject reg = registration(r.p[0]);
            if (reg == null || !String.valueOf(s(r.b, "Verifizierungscode")).equals(s(reg, "verificationCode"))) return err(400, "2112", "Der Code ist nicht korrekt.");
            reg.addProperty("verified", true);
            return ok();
        });
        on("POST", "accounts/kunde/registrieren", false, r -> {
            JsonObject login = state.ticketOf("login", s(r.b, "LoginToken"));
            JsonObject reg = login == null ? null : registration(s(login, "code"));
            if (reg == null || !reg.has("verified") || !String.valueOf(s(r.b, "Verifizierungscode")).equals(s(reg, "verificationCode"))) {
                return err(400, "2113", "Die Verifizierung ist nicht gültig.");
            }
            if (state.accountByName(s(r.b, "Benutzername")) != null) return err(400, "801", "Die E-Mail-Adresse wird bereits verwendet.");
            JsonObject acc = newAccount(s(r.b, "Benutzername"), s(r.b, "Passwort"), "customer");
            acc.addProperty("gp", s(reg, "gp"));
            acc.add("customer", reg.get("customer"));
            acc.add("contracts", reg.get("contracts").deepCopy());
            sendActivation(acc);
            return api("860", "Bitte aktivieren Sie Ihr Konto über den Link in der E-Mail.");
        });
        on("POST", "accounts/friend/registrieren", false, r -> {
            if (state.accountByName(s(r.b, "Benutzername")) != null) return err(400, "801", "Die E-Mail-Adresse wird bereits verwendet.");
            JsonObject acc = newAccount(s(r.b, "Benutzername"), s(r.b, "Passwort"), "friend");
            acc.add("profile", state.seed.get("defaultFriendsProfile").deepCopy());
            sendActivation(acc);
            return api("200", "Ihr Konto ist angelegt. Bitte bestätigen Sie Ihre E-Mail-Adresse über den Link in der E-Mail.");
        });
        on("GET", "accounts/ticket/{token}/validieren", false, r -> expired(r.p[0]) ? err(400, "804", "Der Link ist abgelaufen. Fordern Sie einen neuen an.")
                : state.ticketOf("activation", r.p[0]) != null || state.ticketOf("password", r.p[0]) != null ? ok() : err(400, "806", "Der Link ist ungültig oder abgelaufen."));
        on("PUT", "accounts/aktivieren", false, r -> {
            JsonObject t = state.ticketOf("activation", s(r.b, "Token"));
            JsonObject acc = t == null ? null : state.accountByName(s(t, "account"));
            if (expired(s(r.b, "Token"))) return err(400, "804", "Der Link ist abgelaufen. Fordern Sie einen neuen an.");
            if (acc == null) return err(400, "806", "Der Link ist ungültig oder abgelaufen.");
            if (s(r.b, "Passwort") != null && !s(r.b, "Passwort").equals(s(acc, "password"))) return err(400, "UnauthorizedByUsername", "Das Passwort ist falsch.");
            acc.addProperty("activated", true);
            state.tickets.remove(s(r.b, "Token"));
            return obj("ApiCode", "friend".equals(s(acc, "type")) ? "807" : "200", "Result", obj("Benutzername", s(acc, "username")));
        });
        on("PUT", "accounts/aktivierungslink/senden", false, r -> {
            JsonObject t = state.ticketOf("activation", s(r.b, "Token"));
            JsonObject acc = state.accountByName(t != null ? s(t, "account") : String.valueOf(s(r.b, "Benutzername")));
            if (acc == null) return err(400, "816", "Zu dieser E-Mail-Adresse gibt es kein Konto.");
            if (t != null) state.tickets.remove(s(r.b, "Token"));
            sendActivation(acc);
            return ok();
        });
        on("PUT", "accounts/AktivierungslinkMek/Senden", false, r -> {
            JsonObject user = mekUser(s(r.b, "email"));
            if (user == null) return err(400, "816", "Zu dieser E-Mail-Adresse gibt es kein Konto.");
            state.mail(s(user, "email"), "Konto aktivieren", state.ticket("mekverify", obj("email", s(user, "email"))));
            return ok();
        });
        on("PUT", "accounts/passwort/anfordern", false, r -> {
            JsonObject t = state.ticketOf("password", s(r.b, "Token"));
            JsonObject acc = state.accountByName(t != null ? s(t, "account") : String.valueOf(s(r.b, "Benutzername")));
            if (acc == null) return err(400, "816", "Zu dieser E-Mail-Adresse gibt es kein Konto.");
            if (t != null) state.tickets.remove(s(r.b, "Token"));
            state.mail(s(acc, "username"), "Passwort festlegen", state.ticket("password", obj("account", s(acc, "username"))));
            return ok();
        });
        on("PUT", "accounts/passwort/festlegen", false, r -> {
            JsonObject t = state.ticketOf("password", s(r.b, "Token"));
            JsonObject acc = t == null ? null : state.accountByName(s(t, "account"));
            if (expired(s(r.b, "Token"))) return err(400, "804", "Der Link ist abgelaufen. Fordern Sie einen neuen an.");
            if (acc == null) return err(400, "806", "Der Link ist ungültig oder abgelaufen.");
            acc.addProperty("password", s(r.b, "NeuesPasswort"));
            state.tickets.remove(s(r.b, "Token"));
            state.tokens.values().removeIf(x -> s(acc, "username").equals(s(x, "account")));
            return obj("ApiCode", "200", "Result", obj("AccountTyp", "friend".equals(s(acc, "type")) ? 1 : 0));
        });
        on("POST", "Accounts/Kunde/MekConnectContract", true, r -> {
            JsonObject reg = registrationByGp(s(r.b, "gpNummer"));
            if (reg == null || !String.valueOf(s(r.b, "verifizierungscode")).equals(s(reg, "verificationCode"))) return err(400, "2113", "Die Verifizierung ist nicht gültig.");
            r.acc.addProperty("type", "customer");
            r.acc.addProperty("gp", s(reg, "gp"));
            r.acc.add("customer", reg.get("customer"));
            for (JsonElement c : arr(reg, "contracts")) arr(r.acc, "contracts").add(c.deepCopy());
            return ok();
        });
        // An mEK identity signed up for the e-mail of an older app account is joined to that account's services only by
        // the migration; until then it has no references.
        on("GET", "accounts/mekidentities", true, r -> unlinked(r) ? obj() : obj("PowercloudBusinessServiceReference", s(r.acc, "gp"),
                "FriendBusinessServiceReference", "friend".equals(s(r.acc, "type")) ? s(r.acc, "accountId") : null));
        on("POST", "accounts/migrateauthidentities", true, r -> {
            JsonObject user = r.b.has("oAuthUserName") && !r.b.get("oAuthUserName").isJsonNull() ? mekUser(s(r.b, "oAuthUserName"))
                    : mekUserForToken(r.ex.getRequestHeaders().getFirst("Authorization"));
            if (user == null) return err(400, "400", "Unbekannte Identität.");
            // The identity is joined to the account container that the request names, which must be the signed-in account's.
            if (!String.valueOf(s(r.acc, "containerId")).equals(s(r.b, "AccountContainerId"))) return err(400, "400", "Unbekanntes Konto.");
            user.remove("unlinked");
            user.addProperty("account", s(r.acc, "username"));
            return obj("identityId", s(user, "sub"));
        });
        on("GET", "accounts/migration/testen", true, r -> mergeableFriend(r.acc) != null
                ? api("1301", "Ihr Nicht-Kunden-Konto kann übernommen werden.") : api("1300", "Kein Konto zum Übernehmen."));
        on("POST", "accounts/migration/durchfuehren", true, r -> {
            JsonObject friend = mergeableFriend(r.acc);
            if (friend == null) return err(400, "1300", "Kein Konto zum Übernehmen.");
            for (JsonElement c : arr(friend, "contracts")) arr(r.acc, "contracts").add(c);
            // The non-customer's profile goes with its contracts (accounts/profil reads it for them).
            if (friend.has("profile")) r.acc.add("profile", friend.get("profile"));
            state.dropAccount(friend);
            return ok();
        });
        on("DELETE", "accounts/customer/loeschungdurchfuehren", true, r -> deleteAccount(r, "customer"));
        on("DELETE", "accounts/friend/loeschungdurchfuehren", true, r -> deleteAccount(r, "friend"));
        on("POST", "Accounts/SendServiceRequest", true, r -> serviceRequest(r, false));
        on("POST", "Accounts/SendServiceMitMailRequest", false, r -> serviceRequest(r, true));

        // user data, contracts, settings and consents
        on("GET", "vertraege/laden", true, r -> {
            // A not yet activated account signs in, but its data stays closed until the e-mail's link is followed.
            if (!r.acc.get("activated").getAsBoolean()) return err(400, "601", "Bitte bestätigen Sie zuerst Ihre E-Mail-Adresse.");
            if (contracts(r.acc).isEmpty()) return err(400, "1105", "Zu Ihrem Konto gibt es keinen Vertrag.");
            // The app serves electricity, gas and heat-pump electricity contracts: an account with none of these kinds
            // gets 1144, one whose contracts of these kinds have all ended before today gets 1145.
            List<JsonObject> served = new ArrayList<>();
            for (JsonObject c : contracts(r.acc)) {
                if (List.of("Strom", "Gas", "Waermestrom").contains(s(c.getAsJsonObject("contract"), "PrognosenSparte"))) served.add(c);
            }
            if (served.isEmpty()) return json(400, obj("ApiCode", "1144", "Title", "Vertrag nicht in der App",
                    "Message", "Ihren Vertrag können Sie in der App nicht verwalten. Bitte nutzen Sie das Kundenportal."));
            if (served.stream().map(c -> s(c.getAsJsonObject("contract"), "Lieferende"))
                    .allMatch(end -> end != null && LocalDate.parse(end.substring(0, 10)).isBefore(state.today))) {
                return json(400, obj("ApiCode", "1145", "Title", "Vertrag beendet",
                        "Message", "Ihr Vertrag ist beendet. Ihre Rechnungen finden Sie im Kundenportal."));
            }
            JsonArray wire = new JsonArray(), switches = new JsonArray();
            for (JsonObject c : contracts(r.acc)) {
                wire.add(c.get("contract"));
                if (c.has("switch")) switches.add(c.get("switch"));
            }
            return obj("VertragsContainer", wire, "Vertragspartner", r.acc.get("customer"), "WechselAuftraege", switches,
                    "AktiveVertragsKorrespondenzEmailAdressen", arrOf(s(r.acc, "username")),
                    "AktiveVertragsnummernMitPapierkommunikation", arr(r.acc, "paperCommunication"));
        });
        on("DELETE", "vertraege/{vertragskontonummer}", true, r -> {
            arr(r.acc, "contracts").remove(contractOr404(r, r.p[0]));
            return ok();
        });
        on("POST", "vertraege/papierkommunikationdeaktivieren", true, r -> {
            r.acc.add("paperCommunication", new JsonArray());
            return null;
        });
        on("GET", "Aktionen/HoleAktionsInformationen", true, r -> r.acc.has("campaign") ? r.acc.get("campaign") : new JsonObject());
        on("GET", "permission/effektiv", true, r -> {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> e : r.acc.getAsJsonObject("permissions").entrySet()) {
                list.add(obj("sonderzweck", e.getKey(), "status", obj("effektiverStatus", e.getValue())));
            }
            return obj("EffektiveSonderzwecke", list);
        });
        on("POST", "permission/einwilligungprofiling", true, r -> {
            r.acc.getAsJsonObject("permissions").addProperty("Profiling", "Aktiv");
            r.acc.addProperty("profilingId", r.q.get("profilingid"));
            return null;
        });
        on("POST", "permission/widerrufprofiling", true, r -> {
            r.acc.getAsJsonObject("permissions").addProperty("Profiling", "Widerrufen");
            return null;
        });

        // meter readings
        on("POST", "zaehlerstaende/{vertragskontonummer}/kundemitverbrauch", true, r -> state.readingList(contractOr404(r, r.p[0]), null));
        on("POST", "zaehlerstaende/{vertragskontonummer}/friendmitverbrauch", true,
                r -> state.readingList(contractOr404(r, r.p[0]), r.b.has("Preisdaten") ? r.b.getAsJsonArray("Preisdaten") : null));
        on("GET", "Zaehlerstaende/ZaehlerstandAbweichungGruende", true, r -> state.seed.get("differenceReasons"));
        on("PUT", "zaehlerstaende/{vertragskontonummer}/kunde", true, r -> {
            JsonObject c = contractOr404(r, r.p[0]);
            JsonObject wire = c.getAsJsonObject("contract"), values = new JsonObject();
            for (JsonElement e : r.b.getAsJsonArray("Ablesungen")) {
                JsonObject entry = e.getAsJsonObject();
                boolean nt = s(entry, "obisKennziffer") != null ? s(entry, "obisKennziffer").equals(obis(wire, "NT")) : values.has("HT");
                values.addProperty(nt ? "NT" : "HT", d(entry, "zaehlerstand"));
            }
            return saved(state.saveReading(c, parseDate(s(r.b, "Ablesedatum")), values,
                    r.b.has("SpeichernErzwingen") && r.b.get("SpeichernErzwingen").getAsBoolean(), s(r.b, "Kundenhinweis")));
        });
        on("PUT", "zaehlerstaende/{vertragskontonummer}/friend", true, r -> {
            JsonObject values = obj("HT", d(r.b, "ZaehlerstandHt"));
            if (r.b.has("ZaehlerstandNt") && d(r.b, "ZaehlerstandNt") > 0) values.addProperty("NT", d(r.b, "ZaehlerstandNt"));
            // A non-customer's reading has no forced save, so an implausible one is stored marked as such (1004).
            return saved(state.saveReading(contractOr404(r, r.p[0]), parseDate(s(r.b, "AbleseDatum")), values, true, null));
        });
        on("DELETE", "zaehlerstaende/{zaehlerstandId}", true, r -> {
            for (JsonObject c : contracts(r.acc)) {
                JsonArray list = arr(c, "readings");
                for (int i = 0; i < list.size(); i++) {
                    JsonObject reading = list.get(i).getAsJsonObject();
                    if (!r.p[0].equals(s(reading, "id"))) continue;
                    if (!"Kunde".equals(s(reading, "source"))) return err(400, "1009", "Dieser Zählerstand kann nicht gelöscht werden.");
                    list.remove(i);
                    return ok();
                }
            }
            return err(404, "404", "Zählerstand nicht gefunden.");
        });

        // invoices and instalments
        on("GET", "rechnungen/pdf", false, this::invoicePdf);
        on("GET", "rechnungen/abschlagsplan/{vertragskontonummer}", true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject p : state.currentPlan(contractOr404(r, r.p[0]))) out.add(state.paymentStatus(p));
            return out;
        });
        on("GET", "rechnungen/{vertragskontonummer}", true, r -> withOpenPeriod(r, contractOr404(r, r.p[0])));
        on("GET", "rechnungen/{vertragskontonummer}/pdfrechnungstoken/{dokumentenId}/{storageRepositoryId}", true, r -> {
            if (state.invoiceByDocument(contractOr404(r, r.p[0]), r.p[1], r.p[2]) == null) return err(404, "404", "Rechnung nicht gefunden.");
            String token = state.ticket("pdf", obj("account", s(r.acc, "username"), "contract", r.p[0], "doc", r.p[1], "storage", r.p[2]));
            return obj("ApiCode", "200", "Result", obj("RechnungsPdfToken", token));
        });
        on("POST", "abschlaege/abschlagsinformationen/{vertragskontonummer}", true, r -> {
            // The advice given last (with the app's cost forecast) sets the range a change may take.
            JsonObject c = contractOr404(r, r.p[0]);
            c.add("advice", state.installmentInformation(c, r.b, openPlan(r, c)));
            return c.get("advice");
        });
        on("PUT", "Abschlaege/AbschlagAnpassen/{vertragsnummer}", true, r -> {
            JsonObject c = contractOr404(r, r.p[0]);
            JsonObject info = c.has("advice") ? c.getAsJsonObject("advice") : state.installmentInformation(c, new JsonObject(), openPlan(r, c));
            double amount = d(r.b, "AbschlagsbetragNeu");
            if (!info.get("AbschlagsberatungMoeglich").getAsBoolean()) return err(400, "1201", "Der Abschlag kann zurzeit nicht geändert werden.");
            if (amount < d(info, "Abschlagsuntergrenze") || amount > d(info, "Abschlagsobergrenze")) {
                return err(400, "1203", "Der Abschlag muss zwischen " + d(info, "Abschlagsuntergrenze") + " und " + d(info, "Abschlagsobergrenze") + " Euro liegen.");
            }
            for (JsonObject p : state.currentPlan(c)) {
                if (date(p, "due").isAfter(state.today) && d(p, "paid") == 0) p.addProperty("amount", amount);
            }
            arr(c, "instalmentChanges").add(obj("Belegnummer", s(r.b, "Belegnummer"), "AbschlagsbetragNeu", amount, "date", state.today.toString()));
            return api("200", "Ihr Abschlag wurde geändert.");
        });

        // consumption and forecasts
        on("POST", "verbraeuche/verbrauchberechnen", true, r -> consumption(r.b));
        on("POST", "verbraeuche/prognoseberechnen", true, r -> forecast(r.b));
        on("POST", "verbraeuche/prognosevergleichen", true, r -> {
            JsonObject f = r.b.getAsJsonObject("VergleichPrognose"), v = r.b.getAsJsonObject("VergleichVerbrauch");
            return obj("PrognosenVergleichsBewertung", f == null ? null : compare(d(f, "PrognoseNeuKwh"), d(f, "PrognoseAltKwh")),
                    "VerbrauchVergleichsBewertung", v == null ? null : compare(d(v, "TatsaechlicherVerbrauchKwh"), d(v, "PrognoseAltKwh")));
        });

        // supplier switch
        on("GET", "wechselmonitor/data/{vertragskontonummer}", true, r -> {
            JsonObject c = contractOr404(r, r.p[0]);
            return c.has("switch") ? c.get("switch") : err(404, "404", "Kein Wechselauftrag.");
        });
        on("GET", "vorversorger/strom/suchen", true, r -> providers("strom", r.q.get("suchtext")));
        on("GET", "vorversorger/gas/suchen", true, r -> providers("gas", r.q.get("suchtext")));
        on("PUT", "wechselmonitor/dnb/strom", true, this::saveSwitchData);
        on("PUT", "wechselmonitor/dnb/gas", true, this::saveSwitchData);

        // non-customer profile
        on("GET", "accounts/profil", true, r -> r.acc.has("profile") ? r.acc.get("profile") : err(404, "404", "Kein Profil."));
        on("PUT", "accounts/fullonboarding", true, r -> {
            // The full onboarding writes the whole profile, also for a non-customer account that has none yet.
            if (!r.acc.has("profile")) r.acc.add("profile", state.seed.get("defaultFriendsProfile").deepCopy());
            Object answer = updateProfile(r, null);
            JsonObject profile = r.acc.getAsJsonObject("profile");
            if (profile != null && contracts(r.acc).isEmpty()) {
                // The finished onboarding gives the non-customer a contract of their own supplier, with the dates, tariff
                // and meter that a non-customer's contract carries (a second counter where the onboarding gave one).
                LocalDate end = endOf(profile);
                String number = state.nextId("F-"), start = end.minusYears(1).plusDays(1) + "T00:00:00";
                boolean two = "1".equals(s(profile, "ZaehlwerkArt"));
                JsonObject meter = obj("Zaehlernummer", state.nextId("F-ZAEHLER-"), "ObisKennzifferHt", "1-1:1.8.0", "VorkommastellenHt", 6,
                        "NachkommastellenHt", 0, "ObisKennzifferNt", two ? "1-1:1.8.2" : null, "VorkommastellenNt", two ? 6 : null, "NachkommastellenNt", two ? 0 : null);
                arr(r.acc, "contracts").add(obj("contract", obj("Vertragskontonummer", number, "Vertragsnummer", number,
                        "ProduktBeschreibung", "Fremdversorger Strom", "Lieferstatus", "Aktiv", "Lieferbeginn", start, "Vertragsbeginn", start,
                        "Lieferende", "9999-12-31T00:00:00", "Tarife", arrOf(obj("Tarifname", "Strom Basis", "Zaehlwerk", "1")),
                        "Zaehler", meter, "IstYelloVertrag", false,
                        "Preisdaten", arrOf(obj("GueltigAb", start, "GueltigBis", "9999-12-31T00:00:00", "Verbrauchspreis", profile.get("Arbeitspreis"),
                                "Grundpreis", profile.get("Grundpreis"))),
                        "TurnusAnfang", start, "TurnusEnde", end + "T00:00:00",
                        "Jahresverbrauch", profile.get("Jahresverbrauch"), "PrognosenSparte", "Strom")));
            }
            return answer;
        });
        on("PUT", "preisperioden/{preisperiodeid}", true, r -> updateProfile(r, "PreisPeriodeId"));
        on("PUT", "abrechnungszeitraeume/{rechnungsnummer}/jahresverbrauch", true, r -> updateProfile(r, "AbrechnungszeitraumId"));
        on("PUT", "abrechnungszeitraeume/{rechnungsnummer}/abschlagsplan", true, r -> updateProfile(r, "AbrechnungszeitraumId"));
        on("PUT", "abrechnungszeitraeume/{rechnungsnummer}/turnusendezaehlerstand", true, r -> {
            r.b.add("TurnusEndeZaehlerstandHt", r.b.remove("ZaehlerstandHt"));
            r.b.add("TurnusEndeZaehlerstandNt", r.b.remove("ZaehlerstandNt"));
            r.b.add("AbrechnungszeitraumEnddatum", r.b.remove("AbrechnungsendeDatum"));
            return updateProfile(r, "AbrechnungszeitraumId");
        });
        on("POST", "abrechnungszeitraeume/{rechnungsnummer}/verlaengern", true, r -> {
            JsonObject profile = profileFor(r, "AbrechnungszeitraumId");
            if (profile == null) return err(404, "404", "Abrechnungszeitraum nicht gefunden.");
            profile.addProperty("AbrechnungszeitraumEnddatum", millis(endOf(profile).plusYears(1)));
            return ok();
        });
        on("POST", "abrechnungszeitraeume/{rechnungsnummer}/abschliessen", true, this::closeBillingPeriod);

        // Zenloop
        on("POST", "zenloop/web/surveys/{surveyId}/viewed", false, r -> {
            state.surveyViews.merge(r.p[0], 1, Integer::sum);
            return null;
        });
        on("POST", "zenloop/web/response/{surveyId}/website_overlay/{nps}", false, r -> {
            String id = state.nextId("nps");
            state.npsSubmissions.put(id, obj("survey", r.p[0], "nps", Integer.parseInt(r.p[1]), "properties", r.b));
            return obj("answer", obj("id", id));
        });
        on("PUT", "zenloop/web/response/{submissionId}/additional_answer/{additionalQuestionId}", false, r -> {
            JsonObject sub = state.npsSubmissions.get(r.p[0]);
            if (sub == null) return new Reply(404, null, new byte[0], Map.of());
            arr(sub, "additionalAnswers").add(obj("question", r.p[1], "answer", r.json));
            return null;
        });
        on("PUT", "zenloop/web/response/{submissionId}/add_comment", false, r -> {
            JsonObject sub = state.npsSubmissions.get(r.p[0]);
            if (sub == null) return new Reply(404, null, new byte[0], Map.of());
            sub.addProperty("comment", s(r.b, "response"));
            return null;
        });
        on("GET", "zenloop/survey-settings/{surveyKey}", false, r -> {
            JsonObject surveys = state.seed.getAsJsonObject("surveys");
            return surveys.has(r.p[0]) ? surveys.get(r.p[0]) : new Reply(404, null, new byte[0], Map.of());
        });

        // Auth0 (MEK sign-in)
        on("GET", "authorize", false, r -> loginPage(r.q, null));
        on("POST", "authorize", false, this::authorize);
        on("POST", "oauth/token", false, this::auth0Token);
        // Answers only sub, email and email_verified. Auth0's userinfo also returns the profile
        // claims (such as name, nickname, picture and updated_at) for a token with the profile
        // scope, which this server's token answer always reports.
        on("GET", "userinfo", false, r -> {
            JsonObject user = mekUserForToken(r.ex.getRequestHeaders().getFirst("Authorization"));
            return user == null ? json(401, obj("error", "invalid_token"))
                    : obj("sub", s(user, "sub"), "email", s(user, "email"), "email_verified", emailVerified(user));
        });
        // The link of the activation mail: confirms the mEK user's e-mail address.
        on("GET", "verify/{ticket}", false, r -> {
            JsonObject t = state.ticketOf("mekverify", r.p[0]);
            JsonObject user = t == null ? null : mekUser(s(t, "email"));
            if (user == null) return new Reply(404, "text/plain; charset=utf-8", "Der Link ist ungültig.".getBytes(StandardCharsets.UTF_8), Map.of());
            user.addProperty("emailVerified", true);
            state.tickets.remove(r.p[0]);
            return new Reply(200, "text/plain; charset=utf-8", "E-Mail-Adresse bestätigt.".getBytes(StandardCharsets.UTF_8), Map.of());
        });
        // Redirects to any returnTo and ignores client_id. Auth0 redirects only to a URL listed
        // among the application's allowed logout URLs.
        on("GET", "v2/logout", false, r -> new Reply(302, null, new byte[0], Map.of("Location", r.q.getOrDefault("returnTo", "/"))));
        // The public half of the key that signs the ID tokens, as the SDK checks their signature.
        on("GET", ".well-known/jwks.json", false, r -> obj("keys", arrOf(obj("kty", "RSA", "use", "sig", "alg", "RS256", "kid", AUTH0_KID,
                "n", unsigned(((RSAPublicKey) auth0Key.getPublic()).getModulus()),
                "e", unsigned(((RSAPublicKey) auth0Key.getPublic()).getPublicExponent())))));

        // The analytics SDK's design-time API (designer mode): the designer's password grant, the workspaces of a
        // touchpoint URL and the interaction regions (asked with the SDK's API key and shared secret as basic auth), touchpoint
        // creation (the app sends no credentials there).
        on("POST", "one/oauth/token", false, r -> {
            JsonObject designer = state.designer(s(r.b, "username"), s(r.b, "password"));
            if (!"password".equals(s(r.b, "grant_type")) || designer == null) return json(401, obj("error", "invalid_grant"));
            String access = java.util.UUID.randomUUID().toString();
            state.designerTokens.put(access, s(designer, "username"));
            return obj("access_token", access, "token_type", "bearer");
        });
        on("GET", "one/workspaces", false, r -> {
            if (!state.sdkKeyHolds(r.ex.getRequestHeaders().getFirst("Authorization"))) return json(401, obj("error", "unauthorized"));
            return obj("data", state.workspacesOf(r.q.get("url")));
        });
        on("GET", "one/interactions", false, r -> {
            if (!state.sdkKeyHolds(r.ex.getRequestHeaders().getFirst("Authorization"))) return json(401, obj("error", "unauthorized"));
            JsonArray regions = new JsonArray();
            state.interactionRegions.forEach(regions::add);
            return regions;
        });
        on("POST", "one/interactions", false, r -> {
            if (!state.sdkKeyHolds(r.ex.getRequestHeaders().getFirst("Authorization"))) return json(401, obj("error", "unauthorized"));
            // The SDK's runtime request (an interaction's uri and properties) goes to the same path.
            if (r.b.has("uri")) return nextBestActions(r);
            // A body that names an existing region changes that region's fields (the designer renames it).
            JsonObject known = state.interactionRegion(s(r.b, "id"));
            if (known != null) {
                r.b.entrySet().forEach(field -> known.getAsJsonObject("data").add(field.getKey(), field.getValue()));
                return known;
            }
            JsonObject data = r.b.deepCopy();
            data.addProperty("id", state.nextId("ir-"));
            JsonObject region = obj("success", true, "status", 200, "message", "Created", "data", data);
            state.interactionRegions.add(region);
            return region;
        });
        // The workspace's data attributes (under one root attribute) and activity types, as the seed lists them.
        on("GET", "one/attributes", false, r -> {
            if (!state.sdkKeyHolds(r.ex.getRequestHeaders().getFirst("Authorization"))) return json(401, obj("error", "unauthorized"));
            JsonObject root = obj("id", "root", "name", "root", "attributes", state.seedList("oneAttributes"));
            return obj("success", true, "status", 200, "data", obj("id", "attributes", "rootAttribute", root));
        });
        on("GET", "one/activitytypes", false, r -> {
            if (!state.sdkKeyHolds(r.ex.getRequestHeaders().getFirst("Authorization"))) return json(401, obj("error", "unauthorized"));
            return obj("success", true, "status", 200, "data", obj("items", state.seedList("oneActivityTypes")));
        });
        // A tracking point (type TRACK_TYPE) or capture point (CAPTURE_TYPE) added to a region, or changed when the body
        // names one of its points.
        on("POST", "one/interactions/{id}/trackingpoints", false, r -> {
            if (!state.sdkKeyHolds(r.ex.getRequestHeaders().getFirst("Authorization"))) return json(401, obj("error", "unauthorized"));
            JsonObject region = state.interactionRegion(r.p[0]);
            if (region == null) return json(404, obj("error", "no such interaction"));
            String list = "CAPTURE_TYPE".equals(s(r.b, "type")) ? "capturePoints" : "trackingPoints";
            JsonObject data = region.getAsJsonObject("data");
            if (!data.has(list)) data.add(list, new JsonArray());
            JsonObject point = null;
            for (JsonElement e : data.getAsJsonArray(list)) {
                if (s(r.b, "id") != null && s(r.b, "id").equals(s(e.getAsJsonObject(), "id"))) point = e.getAsJsonObject();
            }
            if (point == null) {
                point = obj("id", state.nextId("pt-"));
                data.getAsJsonArray(list).add(point);
            }
            for (java.util.Map.Entry<String, JsonElement> field : r.b.entrySet()) {
                if (!field.getKey().equals("id") && !field.getValue().isJsonNull()) point.add(field.getKey(), field.getValue());
            }
            return obj("data", point);
        });
        on("POST", "one/touchpoints", false, r -> {
            if (s(r.b, "type") == null || s(r.b, "url") == null) return json(400, obj("error", "type and url are required"));
            JsonObject touchpoint = obj("id", state.nextId("tp-"), "type", s(r.b, "type"), "host", s(r.b, "host"), "url", s(r.b, "url"));
            state.touchpoints.add(touchpoint);
            return obj("id", s(touchpoint, "id"));
        });
    }

    // ---- handlers that need more than a line or two ----

    /**
     * The analytics SDK's runtime answer to an interaction (its uri under the touchpoint, its properties). The visitor (the
     * SDK user id after the "!" of the basic auth user) keeps the properties it sends as its profile; a "responseCode"
     * property answers an action ("PaLoKo/positive"), which it is not offered again. The answer's optimizations are the
     * seed's oneNextBestActions, in their order, whose path is the interaction's and whose "when" attributes the profile
     * holds, each as the base64 JSON whose first action's asset names the next best action ({"nba": ...}) and its responses.
     */
    Object nextBestActions(Req r) {
        String user = new String(Base64.getDecoder().decode(r.ex.getRequestHeaders().getFirst("Authorization").substring(6)), StandardCharsets.UTF_8);
        JsonObject visitor = state.oneVisitors.computeIfAbsent(user.split(":", 2)[0].split("!", 2)[1], id -> obj("profile", new JsonObject(), "answered", new JsonArray()));
        for (JsonElement e : arr(r.b, "properties")) {
            String key = s(e.getAsJsonObject(), "key"), value = s(e.getAsJsonObject(), "value");
            if ("responseCode".equals(key)) visitor.getAsJsonArray("answered").add(value.split("/")[0]);
            else visitor.getAsJsonObject("profile").addProperty(key, value);
        }
        String uri = s(r.b, "uri");
        int slash = uri.indexOf('/', uri.indexOf("://") + 3);
        String path = slash < 0 ? "/" : uri.substring(slash);
        JsonArray optimizations = new JsonArray();
        for (JsonElement e : state.seedList("oneNextBestActions")) {
            JsonObject rule = e.getAsJsonObject();
            boolean offered = path.equals(s(rule, "path")) && !visitor.getAsJsonArray("answered").contains(rule.get("nba"));
            for (Map.Entry<String, JsonElement> when : rule.getAsJsonObject("when").entrySet()) {
                offered &= when.getValue().equals(visitor.getAsJsonObject("profile").get(when.getKey()));
            }
            if (!offered) continue;
            JsonArray responses = new JsonArray();
            for (String sentiment : new String[] {"positive", "neutral", "negative"}) responses.add(obj("code", s(rule, "nba") + "/" + sentiment, "sentiment", sentiment));
            JsonObject asset = obj("content", obj("nba", s(rule, "nba")).toString(), "mimeType", "application/json", "responses", responses);
            String data = obj("actions", arrOf(obj("name", s(rule, "nba"), "asset", asset))).toString();
            optimizations.add(obj("data", Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8)), "dataMimeType", "application/json"));
        }
        return obj("interactionPath", path, "optimizations", optimizations, "captures", new JsonArray(), "trackers", new JsonArray());
    }

    /** OAuth token endpoint of the app API: password and refresh-token grants. */
    Object token(Req r) {
        // Takes the client id and secret only from the form body. RFC 6749 also has a token
        // endpoint accept them as HTTP Basic credentials; a client that sends them that way leaves
        // both fields null here and gets invalid_client.
        if (!state.cfg("clientId").equals(s(r.b, "client_id")) || !state.cfg("clientSecret").equals(s(r.b, "client_secret"))) {
            return json(401, obj("error", "invalid_client"));
        }
        if ("refresh_token".equals(s(r.b, "grant_type"))) {
            JsonObject tokens = state.refresh(s(r.b, "refresh_token"));
            return tokens != null ? tokens : json(400, obj("error", "invalid_grant", "ApiCode", "UnauthorizedByUsername",
                    "Message", "Ihre Sitzung ist abgelaufen. Bitte melden Sie sich erneut an."));
        }
        if (!"password".equals(s(r.b, "grant_type"))) return json(400, obj("error", "unsupported_grant_type"));
        JsonObject acc = state.accountByName(String.valueOf(s(r.b, "username")));
        if (acc != null && acc.has("locked") && acc.get("locked").getAsBoolean()) {
            return json(400, obj("error", "invalid_grant", "ApiCode", "DeactivatedUsername", "Message", "Ihr Konto ist gesperrt."));
        }
        if (acc == null || s(acc, "password") == null || !s(acc, "password").equals(s(r.b, "password"))) {
            if (acc != null) {
                int failures = acc.has("failedLogins") ? acc.get("failedLogins").getAsInt() + 1 : 1;
                acc.addProperty("failedLogins", failures);
                if (failures >= state.seed.get("maxFailedLogins").getAsInt()) acc.addProperty("locked", true);
            }
            return json(400, obj("error", "invalid_grant", "ApiCode", "UnauthorizedByUsername",
                    "Title", "Anmeldung fehlgeschlagen", "Message", "E-Mail-Adresse oder Passwort ist falsch."));
        }
        acc.addProperty("failedLogins", 0);
        return state.issueTokens(acc);
    }

    static Reply saved(JsonObject answer) {
        int status = answer.remove("status").getAsInt();
        return json(status, answer);
    }

    Object invoicePdf(Req r) {
        if (!state.cfg("subscriptionKey").equals(r.q.get("subscription-key"))) return err(401, "401", "Ungültiger Schlüssel.");
        JsonObject t = state.ticketOf("pdf", r.q.get("pdfrechnungstoken"));
        JsonObject acc = t == null ? null : state.accountByName(s(t, "account"));
        JsonObject c = acc == null ? null : contract(acc, s(t, "contract"));
        JsonObject invoice = c == null ? null : state.invoiceByDocument(c, s(t, "doc"), s(t, "storage"));
        if (invoice == null) return err(404, "404", "Rechnung nicht gefunden.");
        String text = "Rechnung " + s(invoice, "number") + " vom " + s(invoice, "date") + ": " + d(invoice, "gross") + " EUR";
        return new Reply(200, "application/pdf", pdf(text), Map.of("Content-Disposition",
                "attachment; filename=\"" + r.q.getOrDefault("fn", s(invoice, "number") + ".pdf") + "\""));
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        String content = "BT /F1 12 Tf 50 780 Td (" + text.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    Object serviceRequest(Req r, boolean withMail) {
        if (withMail && (s(r.b, "Email") == null || !s(r.b, "Email").contains("@"))) return err(400, "400", "Bitte geben Sie eine gültige E-Mail-Adresse an.");
        if (s(r.b, "body") == null || s(r.b, "body").isBlank()) return err(400, "400", "Bitte geben Sie Ihre Nachricht ein.");
        state.serviceRequests.add(obj("account", r.acc == null ? null : s(r.acc, "username"), "request", r.b, "date", state.today.toString()));
        return api("200", "Ihre Anfrage wurde gesendet.");
    }

    Object deleteAccount(Req r, String type) {
        if ("friend".equals(type) && "customer".equals(s(r.acc, "type"))) {
            // A customer account that holds (merged) non-customer contracts: those contracts and the profile go, the account stays.
            boolean dropped = false;
            for (java.util.Iterator<JsonElement> it = arr(r.acc, "contracts").iterator(); it.hasNext(); ) {
                if (!it.next().getAsJsonObject().getAsJsonObject("contract").get("IstYelloVertrag").getAsBoolean()) {
                    it.remove();
                    dropped = true;
                }
            }
            if (!dropped) return err(400, "400", "Dieses Konto kann hier nicht gelöscht werden.");
            r.acc.remove("profile");
            return ok();
        }
        if (!type.equals(s(r.acc, "type"))) return err(400, "400", "Dieses Konto kann hier nicht gelöscht werden.");
        state.dropAccount(r.acc);
        return ok();
    }

    JsonObject newAccount(String username, String password, String type) {
        JsonObject acc = obj("username", username, "password", password, "type", type, "activated", false,
                "accountId", ++state.counter, "containerId", ++state.counter, "vbn", state.nextId("VBN"),
                "permissions", obj("Profiling", "Unbekannt"), "contracts", new JsonArray());
        state.accounts.add(acc);
        return acc;
    }

    void sendActivation(JsonObject acc) {
        state.mail(s(acc, "username"), "Konto aktivieren", state.ticket("activation", obj("account", s(acc, "username"))));
    }

    JsonObject registration(String code) {
        for (JsonElement e : state.seed.getAsJsonArray("registrations")) if (code.equals(s(e.getAsJsonObject(), "code"))) return e.getAsJsonObject();
        return null;
    }

    JsonObject registrationByGp(String gp) {
        for (JsonElement e : state.seed.getAsJsonArray("registrations")) if (String.valueOf(gp).equals(s(e.getAsJsonObject(), "gp"))) return e.getAsJsonObject();
        return null;
    }

    JsonObject accountByGp(String gp) {
        for (JsonObject a : state.accounts) if (gp.equals(s(a, "gp"))) return a;
        return null;
    }

    JsonObject mergeableFriend(JsonObject acc) {
        for (JsonObject a : state.accounts) if (s(acc, "username").equalsIgnoreCase(s(a, "mergeableInto"))) return a;
        return null;
    }

    Object providers(String kind, String text) {
        JsonArray byName = new JsonArray(), byAlias = new JsonArray();
        String needle = text == null ? "" : text.toLowerCase();
        for (JsonElement e : state.seed.getAsJsonObject("providers").getAsJsonArray(kind)) {
            JsonObject p = e.getAsJsonObject();
            if (s(p, "Name").toLowerCase().contains(needle)) byName.add(p);
            else if (p.has("Alias") && s(p, "Alias").toLowerCase().contains(needle)) byAlias.add(p);
        }
        return obj("PrimaereListe", byName, "SekundaereListe", byAlias);
    }

    Object saveSwitchData(Req r) {
        for (JsonObject c : contracts(r.acc)) {
            JsonObject sw = c.getAsJsonObject("switch");
            if (sw == null || !String.valueOf(s(r.b, "AuftragsId")).equals(s(sw, "AuftragsId"))) continue;
            if (r.b.has("Zaehlernummer")) { sw.add("Zaehlernummer", r.b.get("Zaehlernummer")); sw.addProperty("ZaehlernummerFehlt", false); }
            if (r.b.has("KundennummerBeiVorversorger")) {
                sw.add("VorversorgerKundennummer", r.b.get("KundennummerBeiVorversorger"));
                sw.addProperty("VorversorgerKundennummerFehlt", false);
            }
            if (r.b.has("VorversorgerServiceId")) {
                sw.add("VorversorgerServiceId", r.b.get("VorversorgerServiceId"));
                for (JsonElement p : state.seed.getAsJsonObject("providers").getAsJsonArray(r.ex.getRequestURI().getPath().endsWith("gas") ? "gas" : "strom")) {
                    if (s(p.getAsJsonObject(), "ServiceId").equals(s(r.b, "VorversorgerServiceId"))) sw.add("VorversorgerName", p.getAsJsonObject().get("Name"));
                }
                sw.addProperty("VorversorgerFehlt", false);
            }
            if (r.b.has("MaloId")) { sw.add("MaloId", r.b.get("MaloId")); sw.addProperty("IsMaloIdMissing", false); }
            // Nothing missing any more: the order leaves the data follow-up and the switch is worked on.
            if ("Datennachbearbeitung".equals(s(sw, "WechselprozessStatus")) && !sw.get("ZaehlernummerFehlt").getAsBoolean()
                    && !sw.get("VorversorgerFehlt").getAsBoolean() && !sw.get("VorversorgerKundennummerFehlt").getAsBoolean()
                    && !sw.get("IsMaloIdMissing").getAsBoolean()) {
                sw.addProperty("WechselprozessStatus", "InBearbeitung");
                sw.addProperty("StatusText", "Wir kümmern uns um Ihren Wechsel");
                sw.addProperty("Titel", "Wechsel in Arbeit");
                sw.addProperty("Beschreibung", "Ihre Angaben sind vollständig.");
                sw.addProperty("NotificationText", "Ihre Angaben sind vollständig. Wir kümmern uns um Ihren Wechsel.");
                sw.remove("ButtonText");
            }
            return ok();
        }
        return err(404, "404", "Wechselauftrag nicht gefunden.");
    }

    /**
     * The billing list ends with the open billing period: a non-customer's is the profile's, its id as the invoice
     * number; a customer's is the contract's current cycle once it has begun, with the app's not-yet-billed invoice
     * number, the instalment plan's document number and the cycle's instalments.
     */
    JsonArray withOpenPeriod(Req r, JsonObject contract) {
        JsonArray billing = state.billing(contract);
        JsonObject profile = profileFor(r, null);
        if (profile == null) {
            JsonObject wire = contract.getAsJsonObject("contract");
            if (s(wire, "TurnusAnfang") == null || s(wire, "TurnusEnde") == null) return billing;
            LocalDate from = BackendState.parseDate(s(wire, "TurnusAnfang"));
            if (from.isAfter(state.today)) return billing;
            JsonArray instalments = new JsonArray();
            for (JsonObject p : state.currentPlan(contract)) instalments.add(state.paymentStatus(p));
            JsonElement previous = billing.size() == 0 ? null
                    : billing.get(billing.size() - 1).getAsJsonObject().getAsJsonObject("RechnungsdatenKopf").get("GesamtVerbrauch");
            billing.add(obj("RechnungsdatenKopf", obj("Abrechnungsbeginn", millis(from),
                    "Abrechnungsende", millis(BackendState.parseDate(s(wire, "TurnusEnde"))), "Vertragsnummer", s(wire, "Vertragsnummer"),
                    "Rechnungsnummer", "000000000000", "Belegnummer", "AP-" + s(wire, "Vertragsnummer") + "-" + from.getYear(),
                    "RechnungsbetragBrutto", 0, "FakturaBetrag", 0, "SummeRabatt", 0, "GesamtVerbrauch", 0,
                    "GesamtVerbrauchVorperiode", previous), "AbschlagsForderungAlt", instalments));
            return billing;
        }
        LocalDate end = endOf(profile);
        JsonArray instalments = new JsonArray();
        for (JsonObject p : openInstalments(profile, end)) instalments.add(state.paymentStatus(p));
        billing.add(obj("RechnungsdatenKopf", obj("Abrechnungsbeginn", millis(end.minusYears(1).plusDays(1)), "Abrechnungsende", millis(end),
                "Vertragsnummer", s(contract.getAsJsonObject("contract"), "Vertragsnummer"), "Rechnungsnummer", s(profile, "AbrechnungszeitraumId"),
                "RechnungsbetragBrutto", 0, "FakturaBetrag", 0, "SummeRabatt", 0, "GesamtVerbrauch", 0), "AbschlagsForderungAlt", instalments));
        return billing;
    }

    /** The open period's monthly instalments (due on the 15th): the amount saved for that month, else the profile's instalment. */
    List<JsonObject> openInstalments(JsonObject profile, LocalDate end) {
        Map<String, JsonElement> saved = new HashMap<>();
        for (JsonElement e : profile.has("Abschlaege") ? profile.getAsJsonArray("Abschlaege") : new JsonArray()) {
            long due = e.getAsJsonObject().get("FaelligAm").getAsLong() + 43_200_000L;
            saved.put(java.time.Instant.ofEpochMilli(due).atZone(java.time.ZoneOffset.UTC).toLocalDate().toString().substring(0, 7), e.getAsJsonObject().get("Betrag"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate due = end.minusYears(1).plusDays(15); !due.isAfter(end); due = due.plusMonths(1)) {
            JsonElement amount = saved.getOrDefault(due.toString().substring(0, 7), profile.get("Abschlag"));
            out.add(obj("due", due.toString(), "amount", amount, "paid", 0));
        }
        return out;
    }

    /** The instalments of the contract's open period as its billing data lists them: a non-customer's from the profile, else the plan's. */
    List<JsonObject> openPlan(Req r, JsonObject contract) {
        JsonObject profile = profileFor(r, null);
        return profile == null ? state.currentPlan(contract) : openInstalments(profile, endOf(profile));
    }

    JsonObject profileFor(Req r, String idKey) {
        JsonObject profile = r.acc.has("profile") ? r.acc.getAsJsonObject("profile") : null;
        return profile != null && (idKey == null || r.p[0].equals(s(profile, idKey))) ? profile : null;
    }

    /** Writes the given profile values; each one stops being the default ("Ist...Default" = false). */
    Object updateProfile(Req r, String idKey) {
        JsonObject profile = profileFor(r, idKey);
        if (profile == null) return err(404, "404", "Profil nicht gefunden.");
        for (Map.Entry<String, JsonElement> e : r.b.entrySet()) {
            if ("Abschlaege".equals(e.getKey())) {
                // The first instalment (a number, or an entry with "Betrag") becomes the profile's instalment.
                JsonArray list = e.getValue().getAsJsonArray();
                JsonElement first = list.size() == 0 ? null : list.get(0);
                if (first != null && first.isJsonObject()) first = first.getAsJsonObject().get("Betrag");
                if (first != null && first.isJsonPrimitive()) profile.add("Abschlag", first);
                profile.add("Abschlaege", list);
                profile.addProperty("IstAbschlagDefault", false);
                continue;
            }
            if ("AbschlagsplanTyp".equals(e.getKey()) && !e.getValue().getAsJsonPrimitive().isNumber()) {
                // Sent as "Lang"/"Kurz" here, read back as the ordinal of RemoteInstallmentPlanType (SHORT 1, FULL 2).
                e.setValue(BackendState.json("Lang".equals(e.getValue().getAsString()) ? 2 : 1));
            }
            profile.add(e.getKey(), e.getValue());
            // The flag of "X" is "IstXDefault", of "IstX" (the gross flag) "IstXDefault".
            String flag = (e.getKey().startsWith("Ist") ? "" : "Ist") + e.getKey() + "Default";
            if (profile.has(flag)) profile.addProperty(flag, false);
            // A single meter has no NT reading, so no NT value is left as a default to fill in.
            if ("ZaehlwerkArt".equals(e.getKey()) && e.getValue().getAsInt() == 0) profile.addProperty("IstTurnusEndeZaehlerstandNtDefault", false);
        }
        return ok();
    }

    static LocalDate endOf(JsonObject profile) {
        return java.time.Instant.ofEpochMilli(profile.get("AbrechnungszeitraumEnddatum").getAsLong()).atZone(java.time.ZoneOffset.UTC).toLocalDate();
    }

    /**
     * Closes the non-customer's billing period: the end reading is checked against the stored readings
     * (1124 with the conflicting ones unless forced), stored, an invoice is written and a new period begins.
     */
    Object closeBillingPeriod(Req r) {
        JsonObject profile = profileFor(r, "AbrechnungszeitraumId");
        List<JsonObject> list = contracts(r.acc);
        if (profile == null || list.isEmpty()) return err(404, "404", "Abrechnungszeitraum nicht gefunden.");
        JsonObject c = list.get(0);
        LocalDate end = r.b.has("AbrechnungszeitraumEnddatum")
                ? java.time.Instant.ofEpochMilli(r.b.get("AbrechnungszeitraumEnddatum").getAsLong()).atZone(java.time.ZoneOffset.UTC).toLocalDate() : endOf(profile);
        double endHt = d(r.b, "TurnusEndeZaehlerstandHt");
        boolean force = r.b.has("SpeichernErzwingen") && r.b.get("SpeichernErzwingen").getAsBoolean();
        JsonArray conflicts = new JsonArray();
        for (JsonObject reading : sortedReadings(c)) {
            double ht = reading.getAsJsonObject("values").get("HT").getAsDouble();
            if (date(reading, "date").isBefore(end) ? ht > endHt : ht < endHt) {
                conflicts.add(obj("ZaehlerstandId", s(reading, "id"), "TatsaechlichesAblesedatum", String.valueOf(millis(date(reading, "date"))),
                        "Ableseart", "Kundenablesung", "AbleseartEnum", "6", "Zaehlernummer", meterNumber(c.getAsJsonObject("contract")),
                        "ZaehlerstandHT", ht, "Plausibel", false, "AbleseHerkunft", "1", "IstAenderbar", true, "IstLoeschbar", true));
            }
        }
        if (conflicts.size() > 0 && !force) {
            return json(400, obj("ApiCode", "1124", "Message", "Einige Zählerstände passen nicht zum Zählerstand am Ende des Abrechnungszeitraums.", "Result", conflicts));
        }
        JsonObject values = obj("HT", endHt);
        if (r.b.has("TurnusEndeZaehlerstandNt") && d(r.b, "TurnusEndeZaehlerstandNt") > 0) values.addProperty("NT", d(r.b, "TurnusEndeZaehlerstandNt"));
        arr(c, "readings").add(obj("id", state.nextId("ZS"), "date", end.toString(), "values", values, "source", "Kunde", "plausible", conflicts.size() == 0));
        LocalDate start = end.minusYears(1).plusDays(1);
        double kwh = endHt - profile.get("TurnusEndeZaehlerstandHt").getAsDouble();
        double cost = kwh * profile.get("Arbeitspreis").getAsDouble() + profile.get("Grundpreis").getAsDouble();
        arr(c, "invoices").add(obj("number", s(profile, "AbrechnungszeitraumId"), "from", start.toString(), "to", end.toString(),
                "date", state.today.toString(), "due", state.today.plusDays(14).toString(), "gross", round(cost), "discount", 0,
                "consumption", (int) kwh, "documentId", null, "storageId", null));
        for (String key : new String[]{"AbschlagsplanTyp", "Abschlag", "Arbeitspreis", "Grundpreis", "IstPreisangabeBrutto", "ZaehlwerkArt",
                "TurnusEndeZaehlerstandHt", "TurnusEndeZaehlerstandNt"}) {
            if (r.b.has(key)) profile.add(key, r.b.get(key));
        }
        profile.addProperty("AbrechnungszeitraumId", state.nextId("AZ"));
        profile.addProperty("AbrechnungszeitraumEnddatum", millis(end.plusYears(1)));
        // The contract's billing period moves on with the profile's.
        c.getAsJsonObject("contract").addProperty("TurnusAnfang", end.plusDays(1) + "T00:00:00");
        c.getAsJsonObject("contract").addProperty("TurnusEnde", end.plusYears(1) + "T00:00:00");
        return ok();
    }

    // ---- consumption, forecast, comparison ----

    /** (date, summed counter value) of the app's RemoteMeterReading list, oldest first. */
    static List<Object[]> points(JsonArray readings) {
        List<Object[]> out = new ArrayList<>();
        if (readings == null) return out;
        for (JsonElement e : readings) {
            JsonObject reading = e.getAsJsonObject();
            if (s(reading, "IstAblesedatum") == null || !reading.has("AblesebelegZaehler")) continue;
            double sum = 0;
            for (JsonElement m : reading.getAsJsonArray("AblesebelegZaehler")) {
                for (JsonElement w : m.getAsJsonObject().getAsJsonArray("AblesebelegZaehlerwerk")) sum += d(w.getAsJsonObject(), "Zaehlerstand");
            }
            out.add(new Object[]{parseDate(s(reading, "IstAblesedatum")), sum, reading});
        }
        out.sort((a, b) -> ((LocalDate) a[0]).compareTo((LocalDate) b[0]));
        return out;
    }

    static double gasFactor(JsonObject gas) {
        return gas == null || !gas.has("DurchschnittlicherGasBrennwert") ? 1
                : d(gas, "DurchschnittlicherGasBrennwert") * d(gas, "DurchschnittlicheZustandszahl");
    }

    /** Linear daily and monthly consumption between the readings ("Sandy" interpolation of the app's request). */
    Object consumption(JsonObject req) {
        List<Object[]> pts = points(req.getAsJsonArray("ZaehlerstaendeMultiZaehlwerke"));
        double factor = gasFactor(req.getAsJsonObject("VerbrauchGasInfo"));
        JsonArray daily = new JsonArray(), monthly = new JsonArray();
        Map<String, double[]> months = new java.util.TreeMap<>();
        for (int i = 1; i < pts.size(); i++) {
            LocalDate from = (LocalDate) pts.get(i - 1)[0], to = (LocalDate) pts.get(i)[0];
            long days = ChronoUnit.DAYS.between(from, to);
            double perDay = days == 0 ? 0 : ((double) pts.get(i)[1] - (double) pts.get(i - 1)[1]) * factor / days;
            for (LocalDate day = from; day.isBefore(to); day = day.plusDays(1)) {
                daily.add(obj("Date", day + "T00:00:00", "Value", round(perDay)));
                double[] m = months.computeIfAbsent(day.withDayOfMonth(1).toString(), k -> new double[2]);
                m[0] += perDay;
                m[1]++;
            }
        }
        for (Map.Entry<String, double[]> m : months.entrySet()) {
            LocalDate first = LocalDate.parse(m.getKey());
            monthly.add(obj("Date", first + "T00:00:00", "Summe", round(m.getValue()[0]), "Durchschnitt", round(m.getValue()[0] / m.getValue()[1]),
                    "Anzahl", (int) m.getValue()[1], "StartDate", first + "T00:00:00", "EndDate", first.plusMonths(1).minusDays(1) + "T00:00:00"));
        }
        boolean wantDaily = !req.has("GeneriereTagesverbrauch") || req.get("GeneriereTagesverbrauch").getAsBoolean();
        boolean wantMonthly = !req.has("GeneriereMonatsverbrauch") || req.get("GeneriereMonatsverbrauch").getAsBoolean();
        return obj("InterpolierterVerbrauch", obj("Sandy", obj("TagesInterpolationen", wantDaily ? daily : new JsonArray(),
                "MonatsInterpolationen", wantMonthly ? monthly : new JsonArray())));
    }

    /** Extrapolates the average daily consumption of the readings over one year from StartDate (per day and per month) and prices it. */
    Object forecast(JsonObject req) {
        List<Object[]> pts = points(req.getAsJsonArray("PrognoseAblesebelege"));
        JsonArray problems = new JsonArray();
        for (int i = 1; i < pts.size(); i++) {
            if ((double) pts.get(i)[1] < (double) pts.get(i - 1)[1]) {
                JsonObject reading = (JsonObject) pts.get(i)[2];
                problems.add(obj("dateTimeUtc", s(reading, "IstAblesedatum"), "readingCubicMeters", pts.get(i)[1],
                        "readingType", s(reading, "Ableseart"), "readingSource", s(reading, "AbleseHerkunft")));
            }
        }
        if (problems.size() > 0) return json(400, obj("ApiCode", "1150", "Message", "Die Zählerstände ergeben einen negativen Verbrauch.",
                "ErrorType", "NegativeConsumption", "ProblematicReading", problems));
        double factor = gasFactor(req.getAsJsonObject("VerbrauchGasInfo"));
        List<Double> rates = new ArrayList<>();
        for (int i = 1; i < pts.size(); i++) {
            long days = ChronoUnit.DAYS.between((LocalDate) pts.get(i - 1)[0], (LocalDate) pts.get(i)[0]);
            if (days > 0) rates.add(((double) pts.get(i)[1] - (double) pts.get(i - 1)[1]) * factor / days);
        }
        double perDay;
        if (pts.size() >= 2 && ChronoUnit.DAYS.between((LocalDate) pts.get(0)[0], (LocalDate) pts.get(pts.size() - 1)[0]) > 0) {
            perDay = ((double) pts.get(pts.size() - 1)[1] - (double) pts.get(0)[1]) * factor
                    / ChronoUnit.DAYS.between((LocalDate) pts.get(0)[0], (LocalDate) pts.get(pts.size() - 1)[0]);
        } else if (req.has("Vorjahresverbrauch") && !req.get("Vorjahresverbrauch").isJsonNull()) {
            perDay = d(req, "Vorjahresverbrauch") / 365;
        } else {
            return err(400, "1151", "Für eine Prognose werden mindestens zwei Zählerstände benötigt.");
        }
        JsonObject costInfo = req.has("KostenInformationen") ? req.getAsJsonObject("KostenInformationen") : new JsonObject();
        LocalDate start = s(costInfo, "StartDate") != null ? parseDate(s(costInfo, "StartDate"))
                : pts.isEmpty() ? state.today : (LocalDate) pts.get(0)[0];
        LocalDate end = start.plusYears(1).minusDays(1);
        long days = ChronoUnit.DAYS.between(start, end) + 1;
        JsonObject price = priceAt(costInfo.has("Preisdaten") ? costInfo.getAsJsonArray("Preisdaten") : new JsonArray(), start);
        double work = price == null ? 0 : d(price, "Verbrauchspreis"), base = price == null ? 0 : d(price, "Grundpreis");
        double total = perDay * days, baseCost = base * days / 365;
        JsonArray monthly = new JsonArray(), daily = new JsonArray();
        for (LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) daily.add(obj("Date", day + "T00:00:00", "Value", round(perDay)));
        // The app adds a month's forecast onto what is already read in it, so each month's forecast covers only its days
        // from the last reading on; months already read through have none.
        LocalDate read = pts.isEmpty() ? start : (LocalDate) pts.get(pts.size() - 1)[0];
        for (LocalDate m = start.withDayOfMonth(1); !m.isAfter(end); m = m.plusMonths(1)) {
            LocalDate from = m.isBefore(start) ? start : m, to = m.plusMonths(1).minusDays(1).isAfter(end) ? end : m.plusMonths(1).minusDays(1);
            if (from.isBefore(read)) from = read;
            if (from.isAfter(to)) continue;
            long n = ChronoUnit.DAYS.between(from, to) + 1;
            monthly.add(obj("Date", m + "T00:00:00", "Summe", round(perDay * n), "Durchschnitt", round(perDay), "Anzahl", (int) n,
                    "StartDate", from + "T00:00:00", "EndDate", to + "T00:00:00"));
        }
        double min = rates.stream().mapToDouble(x -> x).min().orElse(perDay), max = rates.stream().mapToDouble(x -> x).max().orElse(perDay);
        return obj("PrognostizierteKosten", obj("StartDate", start + "T00:00:00", "EndDate", end + "T00:00:00",
                        "GesamtVerbrauch", round(total), "GesamtKostenInEuro", round(total * work + baseCost),
                        "GrundpreisKostenInEuro", round(baseCost), "ArbeitspreisKosten1InEuro", round(total * work),
                        "GesamtVerbrauchFuerArbeitspreis1InKwh", round(total)),
                "PrognoseVerbraeucheProTagSummeAllerZaehlwerke", daily, "PrognoseVerbraeucheProMonatSummeAllerZaehlwerke", monthly,
                "PrognostizierterEndVerbrauchSummeAllerZaehlwerke", obj("VerbrauchMinimalProzent", perDay == 0 ? 100 : round(min / perDay * 100),
                        "VerbrauchEmpfehlungProzent", 100, "VerbrauchMaximalProzent", perDay == 0 ? 100 : round(max / perDay * 100)));
    }

    static String compare(double value, double reference) {
        double ratio = reference == 0 ? 1 : value / reference;
        return ratio > 1.1 ? "Mehr" : ratio > 1.02 ? "EtwasMehr" : ratio >= 0.98 ? "ExaktGleich" : ratio >= 0.9 ? "EtwasWeniger" : "Weniger";
    }

    // ---- Auth0 stand-in ----

    JsonObject mekUser(String email) {
        for (JsonElement e : state.seed.getAsJsonArray("mekUsers")) if (s(e.getAsJsonObject(), "email").equalsIgnoreCase(String.valueOf(email))) return e.getAsJsonObject();
        return null;
    }

    /** An mEK user confirms the e-mail address by its link; until then (seed "emailVerified": false) it is not verified. */
    static boolean emailVerified(JsonObject user) {
        return !user.has("emailVerified") || user.get("emailVerified").getAsBoolean();
    }

    /** The request's mEK identity is not yet joined to its older app account (accounts/migrateauthidentities does that). */
    boolean unlinked(Req r) {
        JsonObject user = mekUserForToken(r.ex.getRequestHeaders().getFirst("Authorization"));
        return user != null && user.has("unlinked");
    }

    JsonObject mekUserForToken(String header) {
        JsonObject t = header == null ? null : state.tokens.get(header.replace("Bearer ", ""));
        return t == null || !t.has("mek") ? null : mekUser(s(t, "mek"));
    }

    static Reply loginPage(Map<String, String> params, String error) {
        StringBuilder html = new StringBuilder("<html><body><form method=\"post\" action=\"/authorize\">");
        if (error != null) html.append("<p>").append(error).append("</p>");
        params.forEach((k, v) -> html.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(v.replace("\"", "&quot;")).append("\">"));
        html.append("<input name=\"email\"><input name=\"password\" type=\"password\"><button>Anmelden</button></form></body></html>");
        return new Reply(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8), Map.of());
    }

    /** The login form's post: checks (or, with screen_hint=signup, creates) the user and redirects with a code. */
    Object authorize(Req r) {
        Map<String, String> params = new HashMap<>();
        r.b.entrySet().forEach(e -> params.put(e.getKey(), e.getValue().getAsString()));
        String email = params.remove("email"), password = params.remove("password");
        JsonObject user = mekUser(email);
        if (user == null && "signup".equals(params.get("screen_hint")) && email != null && email.contains("@")) {
            user = obj("email", email, "password", password, "sub", "auth0|" + state.nextId(""), "account", email);
            state.seed.getAsJsonArray("mekUsers").add(user);
            if (state.accountByName(email) == null) newAccount(email, null, "mek").addProperty("activated", true);
            else user.addProperty("unlinked", true);
        }
        if (user == null || !s(user, "password").equals(password)) return loginPage(params, "E-Mail-Adresse oder Passwort ist falsch.");
        String code = state.ticket("auth0code", obj("email", s(user, "email"), "nonce", params.get("nonce"),
                "challenge", params.get("code_challenge"), "clientId", params.get("client_id")));
        String redirect = params.get("redirect_uri") + (params.get("redirect_uri").contains("?") ? "&" : "?") + "code=" + code
                + (params.containsKey("state") ? "&state=" + URLEncoder.encode(params.get("state"), StandardCharsets.UTF_8) : "");
        return new Reply(302, null, new byte[0], Map.of("Location", redirect));
    }

    Object auth0Token(Req r) throws Exception {
        JsonObject user;
        String nonce = null;
        if ("authorization_code".equals(s(r.b, "grant_type"))) {
            JsonObject code = state.ticketOf("auth0code", s(r.b, "code"));
            if (code == null) return json(403, obj("error", "invalid_grant", "error_description", "Invalid authorization code"));
            state.tickets.remove(s(r.b, "code"));
            String verifier = s(r.b, "code_verifier");
            // Always checks the challenge as S256, the unpadded base64url SHA-256 of the verifier,
            // and ignores code_challenge_method. A code that was asked for with RFC 7636's plain
            // method therefore fails here, where the standard would compare the verifier itself.
            if (s(code, "challenge") != null && (verifier == null || !s(code, "challenge").equals(Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII)))))) {
                return json(403, obj("error", "invalid_grant", "error_description", "Failed to verify code verifier"));
            }
            // The code's stored clientId and the authorize call's redirect_uri are not compared
            // with this request, as RFC 6749 has a code grant do. Any client_id that brings a
            // valid code and verifier gets the tokens, and that client_id becomes the ID token's
            // aud.
            user = mekUser(s(code, "email"));
            nonce = s(code, "nonce");
        } else if ("refresh_token".equals(s(r.b, "grant_type"))) {
            // Takes any token in state.tokens that carries a mek entry, so an access token is
            // accepted here too, and its expires value is not looked at. Auth0 accepts only a
            // refresh token it issued to that client.
            JsonObject t = state.tokens.get(String.valueOf(s(r.b, "refresh_token")));
            user = t == null || !t.has("mek") ? null : mekUser(s(t, "mek"));
            if (user == null) return json(403, obj("error", "invalid_grant", "error_description", "Unknown or invalid refresh token."));
        } else {
            return json(403, obj("error", "unsupported_grant_type"));
        }
        // The access token is a random UUID that only this server's state.tokens can resolve.
        // Auth0 issues a signed JWT access token when an API audience is requested.
        long now = System.currentTimeMillis() / 1000, lifetime = state.seed.get("tokenSeconds").getAsLong();
        String access = java.util.UUID.randomUUID().toString();
        state.tokens.put(access, obj("account", s(user, "account"), "mek", s(user, "email"), "expires", (now + lifetime) * 1000));
        String refresh = s(r.b, "refresh_token");
        if (refresh == null) {
            refresh = java.util.UUID.randomUUID().toString();
            state.tokens.put(refresh, obj("account", s(user, "account"), "mek", s(user, "email"), "refresh", true));
        }
        JsonObject claims = obj("iss", baseUrl(), "sub", s(user, "sub"), "aud", s(r.b, "client_id"), "iat", now, "exp", now + lifetime,
                "email", s(user, "email"), "email_verified", emailVerified(user), "nonce", nonce);
        if (nonce == null) claims.remove("nonce");
        // The scope is always reported as openid profile email offline_access, whatever the
        // request asked for. Auth0 reports the scopes it actually granted.
        JsonObject out = obj("access_token", access, "id_token", jwt(claims), "token_type", "Bearer", "expires_in", lifetime, "scope", "openid profile email offline_access");
        if (s(r.b, "refresh_token") == null) out.addProperty("refresh_token", refresh);
        return out;
    }

    /** The sign-in service's signing key (RS256), made anew at each start; its public half is served as the JWKS. */
    static final String AUTH0_KID = "standin-auth0-key";
    final KeyPair auth0Key = rsaKey();

    static KeyPair rsaKey() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        int skip = bytes.length > 1 && bytes[0] == 0 ? 1 : 0;
        return Base64.getUrlEncoder().withoutPadding().encodeToString(Arrays.copyOfRange(bytes, skip, bytes.length));
    }

    /** An activation or password ticket that has grown old (BackendState.expireTickets); its "send again" still finds the account. */
    boolean expired(String ticket) {
        JsonObject t = ticket == null ? null : state.tickets.get(ticket);
        return t != null && t.has("expired");
    }

    String jwt(JsonObject claims) throws Exception {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString(obj("alg", "RS256", "typ", "JWT", "kid", AUTH0_KID).toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(auth0Key.getPrivate());
        signature.update(unsigned.getBytes(StandardCharsets.UTF_8));
        return unsigned + "." + b64.encodeToString(signature.sign());
    }
}
