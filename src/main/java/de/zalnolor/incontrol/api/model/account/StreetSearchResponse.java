/*
 * Gson-mapped result of a street search: one city name and the street names found for it.
 */
package de.zalnolor.incontrol.api.model.account;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Keep
public class StreetSearchResponse implements Serializable {

    private static final long serialVersionUID = 2021129941816800453L;

    @SerializedName("Ort")
    public String city;

    /**
     * Initialized empty, so a freshly constructed instance hands back an empty list rather than
     * null.
     */
    @SerializedName("Strassen")
    public ArrayList<String> streets = new ArrayList<>();

}
