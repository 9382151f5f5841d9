/*
 * A write-only Gson body for one attachment, with no getters: the three setters fill the fields
 * that serialize as Name, Data and MimeType.
 */
package de.zalnolor.incontrol.api.model.service;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * One attachment of a service request body.
 */
@Keep
public class Attachment
{
    @SerializedName("Name")
    private String name;

    @SerializedName("Data")
    private String data;

    @SerializedName("MimeType")
    private String mimeType;

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The string is sent unchanged, and no encoding happens here.
     */
    public void setData(String data) {
        this.data = data;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
