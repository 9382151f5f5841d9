/*
 * Gson target for the banner JSON; fields missing from the JSON keep their defaults, status -1 and
 * an empty summary and detail.
 */
package app.banner;

import com.google.gson.annotations.SerializedName;

public class BannerConfig {
    @SerializedName("status")
    private int status = -1;
    @SerializedName("summary")
    private String summary = "";
    @SerializedName("detail")
    private String detail = "";

    public String getDetail() {
        return this.detail;
    }

    public int getStatus() {
        return this.status;
    }

    public String getSummary() {
        return this.summary;
    }
}
