/*
 * Mutable ServiceTechnic implementation carrying the operating-system version and platform, the
 * application name and version, and a list of string-to-string metadata maps. Gson writes these
 * under the keys OsVersion, OsPlatform, ApplicationName, ApplicationVersion and Metadata. An
 * instance can be assigned to the technic field of ServiceRequestBody, whose declared type it
 * implements.
 */
package de.zalnolor.incontrol.api.model.service;

import technic.ServiceTechnic;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Keep
public class ServiceRequestBodyTechnic implements ServiceTechnic
{
    /**
     * This holds the operating-system version, not the application version; appVersion holds the
     * latter.
     */
    @SerializedName("OsVersion")
    private String version;

    @SerializedName("OsPlatform")
    private String platform;

    @SerializedName("ApplicationName")
    private String appName;

    @SerializedName("ApplicationVersion")
    private String appVersion;

    /**
     * Starts as an empty ArrayList, so metadata maps can be appended through getMetaData without
     * calling the setter first. setMetaData replaces the list and accepts null.
     */
    @SerializedName("Metadata")
    private List<Map<String, String>> metaData = new ArrayList<>();

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Returns the live list rather than a copy, so additions by the caller change this object.
     */
    public List<Map<String, String>> getMetaData() {
        return metaData;
    }

    public String getPlatform() {
        return platform;
    }

    public String getVersion() {
        return version;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setMetaData(List<Map<String, String>> metaData) {
        this.metaData = metaData;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
