/*
 * Serves as a Gson TypeAdapterFactory as a single-constant enum. It supplies an adapter only for
 * RemoteInstallmentPlanType and its subtypes; for every other type it returns null, so Gson moves
 * on to its other factories. The adapter writes the enum as its ordinal number. It reads a number
 * back by index into values(), falling back to UNKNOWN.
 */
package de.zalnolor.incontrol.api;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import de.zalnolor.incontrol.api.model.account.RemoteFriendsProfile.RemoteInstallmentPlanType;

import logging.Logger;

import java.io.IOException;

@Keep
public enum IncontrolTypeAdapterFactory implements TypeAdapterFactory {
    INSTANCE;

    @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();

        if (RemoteInstallmentPlanType.class.isAssignableFrom(rawType)) {
            return (TypeAdapter<T>) new InstallmentPlanTypeAdapter();
        }
        // Returning null tells Gson this factory does not handle the type.
        return null;
    }

    private static class InstallmentPlanTypeAdapter extends TypeAdapter<RemoteInstallmentPlanType> {
        @Override
        public void write(JsonWriter out, RemoteInstallmentPlanType value) throws IOException {
            try {
                // The wire format is the declaration order of the constants, so reordering them
                // changes what is sent. Write errors are logged and not rethrown.
                out.value(value.ordinal());
            } catch (IOException e) {
                Logger.e(e);
            }
        }

        @Override
        public RemoteInstallmentPlanType read(JsonReader in) throws IOException {
            RemoteInstallmentPlanType result = RemoteInstallmentPlanType.UNKNOWN;

            // With five constants, 2 maps to values[2], while -1 or 7 stay UNKNOWN.
            if(in.peek() == JsonToken.NUMBER) {
                int v = in.nextInt();
                RemoteInstallmentPlanType[] values = RemoteInstallmentPlanType.values();
                if (v >= 0 && v < values.length) {
                    result = values[v];
                }
            } else {
                // Consumes a JSON null; any other non-number token, such as a string, makes
                // nextNull throw instead of yielding UNKNOWN.
                in.nextNull();
            }
            return result;
        }
    }
}
