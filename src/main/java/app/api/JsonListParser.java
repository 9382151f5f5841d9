/*
 * Parses every JSON string in a list into a Gson JsonObject, keeping list order. A single
 * JsonParser is shared by all elements through ReadingMappingFunction.
 */
package app.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.zalnolor.incontrol.helpers.ReadingMappingFunction;

import java.util.stream.Collectors;

import java.util.List;

public class JsonListParser {

    public List<JsonObject> parseJsonList(List<String> jsonList) {
        JsonParser jp = new JsonParser();

        return (List) jsonList.stream()
                .map(new ReadingMappingFunction(jp))
                .collect(Collectors.toList());
    }
}
