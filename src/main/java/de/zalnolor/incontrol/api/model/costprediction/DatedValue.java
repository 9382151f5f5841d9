/*
 * Pairs a date string with a nullable Double, both filled by Gson, and compares instances by both
 * fields.
 */
package de.zalnolor.incontrol.api.model.costprediction;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class DatedValue {

    @SerializedName("Date")
    public String date;

    @SerializedName("Value")
    public Double value;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class match means a subclass never compares equal. Double.equals counts NaN as
        // equal to NaN but 0.0 as unequal to -0.0.
        if (o == null || DatedValue.class != o.getClass()) return false;
        DatedValue that = (DatedValue) o;
        return Objects.equals(date, that.date) &&
                Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, value);
    }
}
