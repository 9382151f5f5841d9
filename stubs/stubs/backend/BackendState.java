/*
 * Stands in for: the state of the app's backend (app API accounts, contracts, meter readings, invoices,
 * instalments, supplier switch, non-customer profile, consents, service requests; OAuth tokens; the Auth0
 * users of the MEK sign-in; Zenloop survey answers; the analytics SDK's designers, regions and runtime visitors). Loaded from a seed file (stubs/backend-seed.json);
 * BackendStandIn answers HTTP calls from it. JSON keys are those of the app's request/response classes.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendState {

    final JsonObject seed;
    final List<JsonObject> accounts = new ArrayList<>();
    /** access/refresh token -> {account, expires (epoch ms), refresh?} */
    final Map<String, JsonObject> tokens = new HashMap<>();
    /** one-time tickets (activation, password reset, registration login token, Auth0 code, PDF) */
    final Map<String, JsonObject> tickets = new HashMap<>();
    final List<JsonObject> serviceRequests = new ArrayList<>();
    final List<JsonObject> sentMails = new ArrayList<>();
    final Map<String, JsonObject> npsSubmissions = new HashMap<>();
    final Map<String, Integer> surveyViews = new HashMap<>();
    LocalDate today = LocalDate.now(java.time.ZoneId.of("Europe/Berlin")); // the supplier's day, as the app counts it
    int counter = 1000;

    BackendState(JsonObject seed) {
        this.seed = seed;
        for (JsonElement a : seed.getAsJsonArray("accounts")) accounts.add(a.getAsJsonObject());
        if (seed.has("oneInteractionRegions")) {
            for (JsonElement r : seed.getAsJsonArray("oneInteractionRegions")) interactionRegions.add(r.getAsJsonObject().deepCopy());
        }
        // A reading that must stay recent has its date in days before today, e.g. "today-2".
        for (JsonObject a : accounts) {
            for (JsonElement c : a.has("contracts") ? a.getAsJsonArray("contracts") : new JsonArray()) {
                for (JsonElement r : arr(c.getAsJsonObject(), "readings")) {
                    String d = str(r.getAsJsonObject(), "date");
                    if (d.startsWith("today-")) r.getAsJsonObject().addProperty("date", today.minusDays(Long.parseLong(d.substring(6))).toString());
                }
            }
        }
    }

    static BackendState load(Path seedFile) throws IOException {
        return new BackendState(JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject());
    }

    String cfg(String key) { return seed.get(key).getAsString(); }

    String nextId(String prefix) { return prefix + (++counter); }

    // ---- accounts and tokens ----

    JsonObject accountByName(String username) {
        for (JsonObject a : accounts) if (a.get("username").getAsString().equalsIgnoreCase(String.valueOf(username))) return a;
        return null;
    }

    JsonObject issueTokens(JsonObject account) {
        long expires = System.currentTimeMillis() + seed.get("tokenSeconds").getAsLong() * 1000;
        String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        tokens.put(access, obj("account", account.get("username").getAsString(), "expires", expires));
        tokens.put(refresh, obj("account", account.get("username").getAsString(), "refresh", true));
        return obj("access_token", access, "refresh_token", refresh, "token_type", "bearer",
                "expires_in", seed.get("tokenSeconds").getAsLong());
    }

    /** The account an access token belongs to; null when it is unknown, expired or a refresh token. */
    JsonObject accountForAccessToken(String token) {
        JsonObject t = token == null ? null : tokens.get(token);
        if (t == null || t.has("refresh") || t.get("expires").getAsLong() < System.currentTimeMillis()) return null;
        return accountByName(str(t, "account"));
    }

    /** Refresh-token grant: the old refresh token is used up; null when unknown. */
    JsonObject refresh(String refreshToken) {
        JsonObject t = tokens.get(refreshToken);
        if (t == null || !t.has("refresh")) return null;
        tokens.remove(refreshToken);
        JsonObject account = accountByName(str(t, "account"));
        return account == null ? null : issueTokens(account);
    }

    /** Lets a test make every issued access token expire, so the app's token refresh runs. */
    public synchronized void expireAccessTokens() {
        for (JsonObject t : tokens.values()) if (t.has("expires")) t.addProperty("expires", 0L);
    }

    /** Lets a check make the mailed links grow old (every issued ticket expires), so the app's expired-link path runs. */
    public synchronized void expireTickets() {
        for (JsonObject t : tickets.values()) t.addProperty("expired", true);
    }

    void dropAccount(JsonObject account) {
        accounts.remove(account);
        tokens.values().removeIf(t -> account.get("username").getAsString().equals(str(t, "account")));
    }

    String ticket(String kind, JsonObject data) {
        String id = UUID.randomUUID().toString().replace("-", "");
        data.addProperty("kind", kind);
        tickets.put(id, data);
        return id;
    }

    JsonObject ticketOf(String kind, String id) {
        JsonObject t = id == null ? null : tickets.get(id);
        return t != null && t.get("kind").getAsString().equals(kind) ? t : null;
    }

    /** The stand-in's outbox (verification codes, activation and password tickets); also shown on the console. */
    void mail(String to, String subject, String text) {
        sentMails.add(obj("to", to, "subject", subject, "text", text));
        System.out.println("Mail to " + to + ": " + subject + ": " + text);
    }

    /** The text of the last mail to the address, e.g. the code or ticket a test enters next; null if none. */
    public synchronized String lastMail(String to) {
        for (int i = sentMails.size() - 1; i >= 0; i--) if (sentMails.get(i).get("to").getAsString().equalsIgnoreCase(to)) return str(sentMails.get(i), "text");
        return null;
    }

    /** The flags that maintenance/apicheck answers with (KundenRegistrierungAktiv, DownTimeKundeAktiv, ...), as the
     *  backend's operators set them; a change shows in the next answer. */
    public synchronized JsonObject apiCheck() {
        return seed.getAsJsonObject("apiCheck");
    }

    /** The NPS answers that reached the Zenloop routes (survey, nps, properties, additional answers, comment). */
    public synchronized List<JsonObject> npsSubmissions() {
        List<JsonObject> list = new ArrayList<>();
        npsSubmissions.values().forEach(sub -> list.add(sub.deepCopy()));
        return list;
    }

    /** The service requests that reached the backend (account, request, date). */
    public synchronized List<JsonObject> serviceRequests() {
        List<JsonObject> list = new ArrayList<>();
        serviceRequests.forEach(request -> list.add(request.deepCopy()));
        return list;
    }

    // ---- the analytics SDK's design-time API (designers, their access tokens, workspaces, touchpoints) ----

    final Map<String, String> designerTokens = new HashMap<>();
    final List<JsonObject> touchpoints = new ArrayList<>();
    final List<JsonObject> interactionRegions = new ArrayList<>();
    /** The SDK's runtime visitors by user id: {profile: the properties they sent, answered: the actions they answered}. */
    final Map<String, JsonObject> oneVisitors = new HashMap<>();

    /** A copy of the seed's list under the key, empty when the seed has none. */
    synchronized JsonArray seedList(String key) {
        return seed.has(key) ? seed.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    /** The interaction region with the id (success, status, data with its points), or null. */
    public synchronized JsonObject interactionRegion(String id) {
        for (JsonObject region : interactionRegions) {
            if (id != null && region.has("data") && id.equals(str(region.getAsJsonObject("data"), "id"))) return region;
        }
        return null;
    }

    /** The seed's designer with that username and password; null when there is none. */
    JsonObject designer(String username, String password) {
        if (!seed.has("oneDesigners")) return null;
        for (JsonElement d : seed.getAsJsonArray("oneDesigners")) {
            JsonObject designer = d.getAsJsonObject();
            if (str(designer, "username").equalsIgnoreCase(String.valueOf(username)) && str(designer, "password").equals(password)) return designer;
        }
        return null;
    }

    /** Whether the basic auth header holds the API key (before the "!" and the device id) and shared secret of a seed SDK key. */
    boolean sdkKeyHolds(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ") || !seed.has("oneApiKeys")) return false;
        String[] user = new String(java.util.Base64.getDecoder().decode(authorization.substring(6)), StandardCharsets.UTF_8).split(":", 2);
        for (JsonElement k : seed.getAsJsonArray("oneApiKeys")) {
            if (user.length == 2 && user[0].split("!", 2)[0].equals(str(k.getAsJsonObject(), "apiKey")) && user[1].equals(str(k.getAsJsonObject(), "sharedSecret"))) return true;
        }
        return false;
    }

    /** The ids of the seed's workspaces that hold the touchpoint URL. */
    JsonArray workspacesOf(String touchpointUrl) {
        JsonArray data = new JsonArray();
        if (seed.has("oneWorkspaces")) {
            for (JsonElement w : seed.getAsJsonArray("oneWorkspaces")) {
                if (str(w.getAsJsonObject(), "touchpointUrl").equals(touchpointUrl)) data.add(obj("id", str(w.getAsJsonObject(), "id")));
            }
        }
        return data;
    }

    /** The touchpoints the designer mode created (id, type, host, url), for a test to read. */
    public synchronized List<JsonObject> touchpoints() {
        List<JsonObject> list = new ArrayList<>();
        touchpoints.forEach(t -> list.add(t.deepCopy()));
        return list;
    }

    /** A copy of the account as the backend holds it now (its contracts, readings, profile), for a test to read. */
    public synchronized JsonObject account(String username) {
        JsonObject account = accountByName(username);
        return account == null ? null : account.deepCopy();
    }

    // ---- contracts ----

    static List<JsonObject> contracts(JsonObject account) {
        List<JsonObject> list = new ArrayList<>();
        if (account.has("contracts")) for (JsonElement c : account.getAsJsonArray("contracts")) list.add(c.getAsJsonObject());
        return list;
    }

    /** A contract entry of the account by contract account number or contract number. */
    static JsonObject contract(JsonObject account, String number) {
        for (JsonObject c : contracts(account)) {
            JsonObject wire = c.getAsJsonObject("contract");
            if (number.equals(str(wire, "Vertragskontonummer")) || number.equals(str(wire, "Vertragsnummer"))) return c;
        }
        return null;
    }

    static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || o.get(key).isJsonNull()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    // ---- meter readings ----

    /** Counter values of a reading, e.g. {"HT": 12345.0, "NT": 678.0}. */
    static double total(JsonObject reading) {
        double sum = 0;
        for (Map.Entry<String, JsonElement> e : reading.getAsJsonObject("values").entrySet()) sum += e.getValue().getAsDouble();
        return sum;
    }

    static List<JsonObject> sortedReadings(JsonObject contract) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement r : arr(contract, "readings")) list.add(r.getAsJsonObject());
        list.sort((a, b) -> date(a, "date").compareTo(date(b, "date")));
        return list;
    }

    /**
     * Checks a new reading against the stored ones and stores it. Returns the app's save answer:
     * HTTP status, ApiCode, message and SpeichernMoeglich (whether a forced save is allowed).
     */
    JsonObject saveReading(JsonObject contract, LocalDate date, JsonObject values, boolean force, String note) {
        JsonObject wire = contract.getAsJsonObject("contract");
        if (date.isAfter(today)) return saveAnswer(400, "1007", "Das Ablesedatum darf nicht in der Zukunft liegen.", false);
        String start = str(wire, "Lieferbeginn");
        if (start != null && date.isBefore(parseDate(start))) {
            return saveAnswer(400, "1008", "Das Ablesedatum liegt vor dem Lieferbeginn.", false);
        }
        JsonObject before = null, after = null;
        for (JsonObject r : sortedReadings(contract)) {
            if (date(r, "date").equals(date)) continue;
            if (date(r, "date").isBefore(date)) before = r; else if (after == null) after = r;
        }
        for (Map.Entry<String, JsonElement> v : values.entrySet()) {
            double value = v.getValue().getAsDouble();
            if (before != null && before.getAsJsonObject("values").has(v.getKey())
                    && value < before.getAsJsonObject("values").get(v.getKey()).getAsDouble()
                    || after != null && after.getAsJsonObject("values").has(v.getKey())
                    && value > after.getAsJsonObject("values").get(v.getKey()).getAsDouble()) {
                return saveAnswer(400, "1005", "Der Zählerstand passt nicht zu den bisherigen Zählerständen.", false);
            }
        }
        // Plausible when the daily consumption since the last reading is at most three times the
        // expected daily consumption (annual consumption / 365).
        boolean plausible = true;
        if (before != null && wire.has("Jahresverbrauch") && !wire.get("Jahresverbrauch").isJsonNull()) {
            JsonObject candidate = obj("values", values);
            long days = Math.max(1, ChronoUnit.DAYS.between(date(before, "date"), date));
            plausible = (total(candidate) - total(before)) / days <= 3 * wire.get("Jahresverbrauch").getAsDouble() / 365;
        }
        if (!plausible && !force) {
            return saveAnswer(400, "1006", "Der Zählerstand ist ungewöhnlich hoch. Möchten Sie ihn trotzdem speichern?", true);
        }
        JsonArray stored = arr(contract, "readings");
        for (int i = stored.size() - 1; i >= 0; i--) if (date(stored.get(i).getAsJsonObject(), "date").equals(date)) stored.remove(i);
        arr(contract, "readings").add(obj("id", nextId("ZS"), "date", date.toString(), "values", values,
                "source", "Kunde", "plausible", plausible, "note", note));
        // The app takes 1011 as saved (the offline upload marks it done) and 1004 as force-saved, being validated
        // (it follows the reading up with its sanity-check job and the force-saved warning).
        return plausible ? saveAnswer(200, "1011", "Ihr Zählerstand wurde gespeichert.", true)
                : saveAnswer(200, "1004", "Ihr Zählerstand wurde gespeichert und wird geprüft.", true);
    }

    /**
     * The supplier's check of the readings saved anyway (1004) finishing: each one still being checked is found
     * plausible and is listed so from then on.
     */
    public synchronized void finishReadingChecks() {
        for (JsonObject account : accounts) {
            for (JsonObject contract : contracts(account)) {
                for (JsonElement reading : arr(contract, "readings")) reading.getAsJsonObject().addProperty("plausible", true);
            }
        }
    }

    static JsonObject saveAnswer(int status, String code, String message, boolean savePossible) {
        return obj("status", status, "ApiCode", code, "Message", message, "Result", obj("SpeichernMoeglich", savePossible));
    }

    /** The stored readings in the app's RemoteMeterReading shape, newest first, with consumption and cost. */
    JsonArray readingList(JsonObject contract, JsonArray prices) {
        JsonObject wire = contract.getAsJsonObject("contract");
        if (prices == null || prices.size() == 0) prices = wire.has("Preisdaten") ? wire.getAsJsonArray("Preisdaten") : new JsonArray();
        double factor = 1;
        if (wire.has("GasBrennwert") && wire.has("GasZustandszahl")) {
            factor = wire.get("GasBrennwert").getAsDouble() * wire.get("GasZustandszahl").getAsDouble();
        }
        List<JsonObject> sorted = sortedReadings(contract);
        JsonArray out = new JsonArray();
        for (int i = sorted.size() - 1; i >= 0; i--) {
            JsonObject r = sorted.get(i);
            JsonArray counters = new JsonArray();
            for (Map.Entry<String, JsonElement> v : r.getAsJsonObject("values").entrySet()) {
                counters.add(obj("ZaehlwerkArt", v.getKey(), "Zaehlerstand", v.getValue().getAsDouble(),
                        "ObisKennziffer", obis(wire, v.getKey())));
            }
            boolean own = "Kunde".equals(str(r, "source"));
            JsonObject out1 = obj("Ablesebelegnummer", str(r, "id"), "IstAblesedatum", date(r, "date") + "T00:00:00",
                    "Ableseart", own ? "StandardAblesung" : str(r, "type"), "AbleseHerkunft", str(r, "source"),
                    "Plausibel", !r.has("plausible") || r.get("plausible").getAsBoolean(),
                    "AblesebelegZaehler", arrOf(obj("Zaehlernummer", meterNumber(wire), "AblesebelegZaehlerwerk", counters)),
                    "IstAenderbar", own && i == sorted.size() - 1, "IstLoeschbar", own);
            if (i > 0) {
                JsonObject prev = sorted.get(i - 1);
                long days = Math.max(1, ChronoUnit.DAYS.between(date(prev, "date"), date(r, "date")));
                double kwh = (total(r) - total(prev)) * factor;
                JsonObject price = priceAt(prices, date(r, "date"));
                double cost = price == null ? 0 : kwh * price.get("Verbrauchspreis").getAsDouble()
                        + price.get("Grundpreis").getAsDouble() * days / 365;
                out1.addProperty("VerbrauchGesamtInKwH", round(kwh));
                out1.addProperty("VerbrauchProTagInKwH", round(kwh / days));
                out1.addProperty("KostenGesamtInEuro", round(cost));
                out1.addProperty("KostenProTagInEuro", round(cost / days));
            }
            out.add(out1);
        }
        return out;
    }

    static String meterNumber(JsonObject wire) {
        return wire.has("Zaehler") ? str(wire.getAsJsonObject("Zaehler"), "Zaehlernummer") : null;
    }

    static String obis(JsonObject wire, String counterType) {
        return wire.has("Zaehler") ? str(wire.getAsJsonObject("Zaehler"), "NT".equals(counterType) ? "ObisKennzifferNt" : "ObisKennzifferHt") : null;
    }

    static JsonObject priceAt(JsonArray prices, LocalDate date) {
        JsonObject found = null;
        for (JsonElement p : prices) {
            JsonObject price = p.getAsJsonObject();
            String from = str(price, "GueltigAb"), to = str(price, "GueltigBis");
            if ((from == null || !date.isBefore(parseDate(from))) && (to == null || !date.isAfter(parseDate(to)))) return price;
            found = price;
        }
        return found;
    }

    // ---- invoices and instalments ----

    /** Instalments of the contract (plan entries: due, amount, paid, number) in the app's PaymentStatus shape. */
    JsonObject paymentStatus(JsonObject entry) {
        double amount = entry.get("amount").getAsDouble(), paid = entry.get("paid").getAsDouble();
        LocalDate due = date(entry, "due");
        return obj("FaelligAm", millis(due), "Betrag", amount, "BetragOffen", round(amount - paid), "Zahlungssbetrag", paid,
                "AbschlagAenderbar", due.isAfter(today) && paid == 0, "Ausgleichstatus", paid >= amount ? 0 : paid > 0 ? 2 : 1);
    }

    List<JsonObject> plan(JsonObject contract, LocalDate from, LocalDate to) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(contract, "plan")) {
            LocalDate due = date(e.getAsJsonObject(), "due");
            if ((from == null || !due.isBefore(from)) && (to == null || !due.isAfter(to))) list.add(e.getAsJsonObject());
        }
        list.sort((a, b) -> date(a, "due").compareTo(date(b, "due")));
        return list;
    }

    /** The current cycle's plan: instalments due after the end of the newest invoice. */
    List<JsonObject> currentPlan(JsonObject contract) {
        LocalDate last = null;
        for (JsonElement i : arr(contract, "invoices")) {
            LocalDate to = date(i.getAsJsonObject(), "to");
            if (last == null || to.isAfter(last)) last = to;
        }
        return plan(contract, last == null ? null : last.plusDays(1), null);
    }

    /** Invoices in the app's BillingDataResponse shape, oldest first (the app reads the list's end as the newest). */
    JsonArray billing(JsonObject contract) {
        List<JsonObject> invoices = new ArrayList<>();
        for (JsonElement i : arr(contract, "invoices")) invoices.add(i.getAsJsonObject());
        invoices.sort((a, b) -> date(a, "to").compareTo(date(b, "to")));
        JsonArray out = new JsonArray();
        for (int k = 0; k < invoices.size(); k++) {
            JsonObject i = invoices.get(k);
            double paid = 0;
            for (JsonObject p : plan(contract, date(i, "from"), date(i, "to"))) paid += p.get("paid").getAsDouble();
            JsonObject head = obj("Abrechnungsbeginn", millis(date(i, "from")), "Abrechnungsende", millis(date(i, "to")),
                    "Vertragsnummer", str(contract.getAsJsonObject("contract"), "Vertragsnummer"),
                    "Rechnungsnummer", str(i, "number"), "Rechnungsdatum", millis(date(i, "date")),
                    "FaelligAm", millis(date(i, "due")), "RechnungsbetragBrutto", i.get("gross").getAsDouble(),
                    "FakturaBetrag", round(i.get("gross").getAsDouble() - i.get("discount").getAsDouble() - paid),
                    "SummeRabatt", i.get("discount").getAsDouble(), "Belegnummer", str(i, "number"),
                    "GesamtVerbrauch", i.get("consumption").getAsInt(),
                    "GesamtVerbrauchVorperiode", k > 0 ? invoices.get(k - 1).get("consumption") : JsonNull.INSTANCE,
                    "DokumentId", str(i, "documentId"), "StorageRepositoryId", str(i, "storageId"));
            JsonArray instalments = new JsonArray();
            for (JsonObject p : plan(contract, date(i, "from"), date(i, "to"))) instalments.add(paymentStatus(p));
            out.add(obj("RechnungsdatenKopf", head, "AbschlagsForderungAlt", instalments));
        }
        return out;
    }

    JsonObject invoiceByDocument(JsonObject contract, String documentId, String storageId) {
        for (JsonElement e : arr(contract, "invoices")) {
            JsonObject i = e.getAsJsonObject();
            if (documentId.equals(str(i, "documentId")) && storageId.equals(str(i, "storageId"))) return i;
        }
        return null;
    }

    /** Lets a test play the supplier billing the contract's current cycle up to yesterday (an interim bill): a new cycle begins today. */
    public synchronized void billCurrentCycle(String username, String contractNumber, double gross, int consumption) {
        for (JsonObject c : contracts(accountByName(username))) {
            JsonObject wire = c.getAsJsonObject("contract");
            if (!contractNumber.equals(str(wire, "Vertragsnummer"))) continue;
            String number = "R-" + contractNumber + "-" + today;
            arr(c, "invoices").add(obj("number", number, "from", date(wire, "TurnusAnfang").toString(), "to", today.minusDays(1).toString(),
                    "date", today.toString(), "due", today.plusDays(14).toString(), "gross", gross, "discount", 0.0,
                    "consumption", consumption, "documentId", "D-" + number, "storageId", "S1"));
            wire.addProperty("TurnusAnfang", today + "T00:00:00");
            wire.addProperty("TurnusEnde", today.plusYears(1).minusDays(1) + "T00:00:00");
        }
    }

    /**
     * Instalment advice for the current cycle: the cost forecast (from the app) less what is already due,
     * spread over the open instalments; the allowed range is 70%..150% of the recommendation.
     */
    JsonObject installmentInformation(JsonObject contract, JsonObject request, List<JsonObject> plan) {
        JsonObject wire = contract.getAsJsonObject("contract");
        double booked = 0, planned = 0, current = 0;
        int open = 0;
        String next = null;
        for (JsonObject p : plan) {
            planned += p.get("amount").getAsDouble();
            if (!date(p, "due").isAfter(today)) booked += p.get("amount").getAsDouble();
            else if (open++ == 0) { current = p.get("amount").getAsDouble(); next = date(p, "due") + "T00:00:00"; }
        }
        double cost = request.has("prognoseGesamtKostenInEuro") && !request.get("prognoseGesamtKostenInEuro").isJsonNull()
                ? request.get("prognoseGesamtKostenInEuro").getAsDouble() : planned;
        double recommendation = open == 0 ? current : Math.max(1, Math.ceil((cost - booked) / open));
        double without = planned - cost, with = booked + recommendation * open - cost;
        String advice = Math.abs(recommendation - current) < 5 ? (without >= 0 ? "GutschriftOhneAbschlagsempfehlung" : "NachzahlungOhneAbschlagsemfehlung")
                : without >= 0 ? "GutschriftMitAbschlagsempfehlung" : "NachzahlungMitAbschlagsemfehlung";
        boolean badPayer = wire.has("badPayer") && wire.get("badPayer").getAsBoolean();
        return obj("Vertragsnummer", str(wire, "Vertragsnummer"), "AbschlagsberatungMoeglich", open > 0 && !badPayer,
                "Abschlagsuntergrenze", Math.floor(recommendation * 0.7), "Abschlagsobergrenze", Math.ceil(recommendation * 1.5),
                "TurnusBeginn", str(wire, "TurnusAnfang"), "TurnusEnde", str(wire, "TurnusEnde"),
                "AktuellerAbschlagsbetrag", current, "AnzahlOffenerAbschlaege", open, "KundeIstSchlechtzahler", badPayer,
                "GebuchterAbschlagsBetragImTurnus", booked, "NaechsteAbschlagsFaelligkeit", next,
                "AbschlagsberatungEmpfohlen", advice, "AbschlagsEmpfehlungInEuro", recommendation,
                "GutschriftNachzahlungInEuroOhneAbschlagsaenderung", round(without),
                "GutschriftNachzahlungInEuroNachAbschlagsaenderung", round(with));
    }

    // ---- small JSON helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }

    static JsonArray arrOf(Object... items) {
        JsonArray a = new JsonArray();
        for (Object i : items) a.add(json(i));
        return a;
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new com.google.gson.JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new com.google.gson.JsonPrimitive((Boolean) v);
        return new com.google.gson.JsonPrimitive(v.toString());
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    static LocalDate parseDate(String s) { return LocalDate.parse(s.substring(0, 10)); }

    static LocalDate date(JsonObject o, String key) { return parseDate(o.get(key).getAsString()); }

    static long millis(LocalDate d) { return d.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(); }

    static double round(double v) { return Math.round(v * 100) / 100.0; }
}
