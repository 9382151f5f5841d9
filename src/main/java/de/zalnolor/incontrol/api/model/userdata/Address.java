/*
 * Serializable postal address read from the JSON keys Ort, Land, Ortsteil, Hausnummer, Strasse and
 * Plz, plus an integer id that has no @SerializedName. Every string getter maps null to an empty
 * string, so callers can display or concatenate the parts without null checks. The id is the only
 * field with a setter.
 */
package de.zalnolor.incontrol.api.model.userdata;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Keep
public class Address implements Serializable
{
    private static final long serialVersionUID = 703045298848512693L;

    private int id;

    @SerializedName("Ort")
    private String city;

    @SerializedName("Land")
    private String countryCode;

    @SerializedName("Ortsteil")
    private String district;

    @SerializedName("Hausnummer")
    private String houseNumber;

    @SerializedName("Strasse")
    private String street;

    @SerializedName("Plz")
    private String zipCode;

    /**
     * The argument order (id, country, house number, street, district, city, zip code) differs
     * from the order in which the fields are declared. Since six arguments are Strings, a swap
     * still compiles. Null arguments are stored as null.
     */
    public Address(int id, String countryCode, String houseNumber, String street, String district, String city, String zipCode) {
        this.id = id;
        this.countryCode = countryCode;
        this.houseNumber = houseNumber;
        this.street = street;
        this.district = district;
        this.city = city;
        this.zipCode = zipCode;
    }

    public String getCity() {
        // Example: an Address built with a null city returns "" here, while the field itself keeps
        // null.
        return city == null ? "" : city;
    }

    public String getCountryCode() {
        return countryCode == null ? "" : countryCode;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public String getHouseNumber() {
        return houseNumber == null ? "" : houseNumber;
    }

    public int getId() {
        return id;
    }

    public String getStreet() {
        return street == null ? "" : street;
    }

    public String getZipCode() {
        return zipCode == null ? "" : zipCode;
    }

    /**
     * This is the only mutator, so the id can be assigned after construction while the address
     * parts cannot.
     */
    public void setId(int id) {
        this.id = id;
    }
}
