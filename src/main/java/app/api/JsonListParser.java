package app.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.zalnolor.incontrol.helpers.ReadingMappingFunction;

import j$.util.Collection$_EL;
import j$.util.stream.Collectors;

import java.util.List;

public class JsonListParser {

    /**
     * One JsonParser serves every element, and the result keeps the input order and size.
     */
    public List<JsonObject> parseJsonList(List<String> jsonList) {
        JsonParser jp = new JsonParser();

        return (List) Collection$_EL.stream(jsonList)
                .map(new ReadingMappingFunction(jp))
                .collect(Collectors.toList());
    }
}
