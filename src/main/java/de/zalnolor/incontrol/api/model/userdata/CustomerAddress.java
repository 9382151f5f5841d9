package de.zalnolor.incontrol.api.model.userdata;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class CustomerAddress implements Serializable
{
    private static final long serialVersionUID = 9018064182243607749L;

    /**
     * Only the postal code is mapped. Gson ignores any other keys in the address object.
     */
    @SerializedName("Plz")
    public String zipCode;

    // implicit no-arguments constructor is used when instantiating this class via reflection
}
