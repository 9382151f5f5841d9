/*
 * Gson adapter that writes a value as a JSON object with a type member holding its runtime class
 * name and a data member holding its normal serialization. It reads such an object back by loading
 * that class and deserializing data as it. This lets a field declared as an interface come back as
 * the concrete class it was written from, provided both writing and reading go through this
 * wrapper format.
 */
package de.zalnolor.repository.persistence;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import util.StringFormatter;

public final class InterfaceWrapperAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T> {

    private static final String KEY_CLASS = "type";
    private static final String KEY_VALUE = "data";

    /**
     * Returns the JsonElement associated with the member of the given name.
     *
     * @throws JsonParseException if no element identified by {@code memberName} exists in {@code jsonObject}.
     */
    public final JsonElement getRequiredMember(final JsonObject jsonObject, final String memberName) {
        // Only an absent member counts as missing; a member present with a JSON null value is
        // returned.
        final JsonElement memberValue = jsonObject.get(memberName);
        if (memberValue == null) {
            throw new JsonParseException(
                    StringFormatter.format("no '", memberName, "' member found in what was expected to be an interface wrapper"));
        }
        return memberValue;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public T deserialize(final JsonElement json, final Type type, final JsonDeserializationContext context) throws JsonParseException {
        // The input must be a JSON object; any other element fails this cast with
        // ClassCastException rather than JsonParseException.
        final JsonObject wrapper = (JsonObject) json;
        final JsonElement classValue = getRequiredMember(wrapper, KEY_CLASS);
        final JsonElement dataValue = getRequiredMember(wrapper, KEY_VALUE);
        final Class<?> actualType;
        try {
            final String actualTypeName = classValue.getAsString();
            // The class is loaded by the exact name stored at write time, so renaming or moving a
            // class makes older data fail here with JsonParseException.
            actualType = Class.forName(actualTypeName);
        } catch (final ClassNotFoundException cnfe) {
            throw new JsonParseException(cnfe);
        }

        return (T) context.deserialize(dataValue, actualType);
    }

    @Override
    public JsonElement serialize(final T src, final Type typeOfSrc, final JsonSerializationContext context) {
        final JsonObject wrapper = new JsonObject();
        // For example, an OfflineMeterReadingImpl becomes an object whose type is its full class
        // name and whose data holds its fields.
        wrapper.addProperty(KEY_CLASS, src.getClass().getName());
        wrapper.add(KEY_VALUE, context.serialize(src));
        return wrapper;
    }
}
