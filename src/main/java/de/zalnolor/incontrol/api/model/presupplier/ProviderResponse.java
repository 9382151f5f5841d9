/*
 * Serializable Gson model of a provider lookup result split into two lists. The JSON
 * "PrimaereListe" fills nameResults and "SekundaereListe" fills aliasResults. Equality compares
 * both lists element by element and in order.
 */
package de.zalnolor.incontrol.api.model.presupplier;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Keep
public class ProviderResponse implements Serializable
{
    /**
     * Fixed so that Java serialization matches across builds; changing it makes previously
     * serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 6986285149933020567L;

    /**
     * Both lists start empty rather than null, and the implicit constructor runs these
     * initializers. A response missing either key therefore leaves an empty list.
     */
    @SerializedName("PrimaereListe")
    public List<Provider> nameResults = new ArrayList<>();

    @SerializedName("SekundaereListe")
    public List<Provider> aliasResults = new ArrayList<>();

    // implicit no-arguments constructor is used when instantiating this class via reflection

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProviderResponse)) return false;
        ProviderResponse that = (ProviderResponse) o;
        return Objects.equals(nameResults, that.nameResults) &&
                Objects.equals(aliasResults, that.aliasResults);
    }

    @Override
    public int hashCode() {
        return Objects.hash(nameResults, aliasResults);
    }
}
