package mappers;

import com.google.gson.JsonObject;

import java.util.function.Function;

public class ForecastErrorMapper {

    public static final Function<JsonObject, String> JSON_TO_STRING = JsonObject::toString;
}
