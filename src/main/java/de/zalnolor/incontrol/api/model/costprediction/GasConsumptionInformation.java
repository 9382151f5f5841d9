/*
 * Gas-specific inputs for a prediction: two averaged values sent under
 * PredictionInformationRequest.gasConsumptionInformation.
 */
package de.zalnolor.incontrol.api.model.costprediction;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Keep
public class GasConsumptionInformation {

    /**
     * Boxed Double, so an unknown value can stay null, and Gson leaves null fields out of the JSON
     * unless configured otherwise.
     */
    @SerializedName("DurchschnittlicheZustandszahl")
    public Double averageStateNumber;

    @SerializedName("DurchschnittlicherGasBrennwert")
    public Double averageGasCalorificValue;

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GasConsumptionInformation that = (GasConsumptionInformation) o;
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while two NaN values match.
        if (Objects.equals(this.averageStateNumber, that.averageStateNumber) && Objects.equals(this.averageGasCalorificValue, that.averageGasCalorificValue)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Objects.hash(this.averageStateNumber, this.averageGasCalorificValue);
    }
}
