/*
 * Holds the JSON list parser and the user data mapper that PredictionRequestFiller reads while
 * building a request. Both are set once, in the constructor.
 */
package app.api;

import app.contract.mapping.UserDataMapper;

public class PredictionContext {

    @SuppressWarnings({"squid:S1170"})
    public final JsonListParser jsonParser;
    @SuppressWarnings({"squid:S1170"})
    public final UserDataMapper converter;

    public PredictionContext(JsonListParser jsonParser, UserDataMapper converter) {
        this.jsonParser = jsonParser;
        this.converter = converter;
    }
}
