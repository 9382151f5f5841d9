/*
 * Bundles one Gson instance with the ValueMapper that is applied to asset content before JSON
 * parsing.
 */
package app.cysario;

import com.google.gson.Gson;

public class OptimizationParser {
    public final Gson gson = new Gson();
    public final ValueMapper htmlConverter;

    public OptimizationParser(ValueMapper htmlConverter) {
        this.htmlConverter = htmlConverter;
    }
}
