package app.banner;

/**
 * Banner data: strings for the summary and the detail, and a status shared by both.
 */
public class BannerContent {
    public int status;
    public Object summary;
    public Object detail;

    public BannerContent(int status, String summary, String detail) {
        this.summary = summary;
        this.detail = detail;
        this.status = status;
    }

    public BannerContent() {}
}
