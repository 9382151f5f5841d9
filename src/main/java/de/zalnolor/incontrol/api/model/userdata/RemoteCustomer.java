/*
 * Gson model with public fields for the customer number (GPNummer), a nested address holding only
 * a zip code, nested communication data with the email address, and a salutation string
 * (AnredeKurzAVN). Equality and hashing cover all four fields.
 */
package de.zalnolor.incontrol.api.model.userdata;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Customer information as received from the REST API
 */
@Keep
public class RemoteCustomer implements Serializable
{
    private static final long serialVersionUID = -5145539514084763675L;

    @SerializedName("GPNummer")
    public String customerNumber;

    @SerializedName("Anschrift")
    public CustomerAddress address;

    @SerializedName("Kommunikationsdaten")
    public RemoteCommunicationData communicationData;

    @SerializedName("AnredeKurzAVN")
    public String nameAndPrefix;
    // implicit no-arguments constructor is used when instantiating this class via reflection

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison, unlike the instanceof checks in the permission models, treats a
        // subclass instance as unequal.
        if (o == null || getClass() != o.getClass()) return false;
        RemoteCustomer that = (RemoteCustomer) o;
        // The nested address and communication objects are compared through their own equals
        // methods.
        return Objects.equals(customerNumber, that.customerNumber) &&
                Objects.equals(address, that.address) &&
                Objects.equals(communicationData, that.communicationData) &&
                Objects.equals(nameAndPrefix, that.nameAndPrefix);
    }

    @Override
    public int hashCode() {
        return Objects.hash(customerNumber, address, communicationData, nameAndPrefix);
    }
}
