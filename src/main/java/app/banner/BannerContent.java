package app.banner;

/**
 * Instances hold either strings, for banner data, or a v4.f_2 and an r4.i_2, for execute(); status
 * is shared by both uses.
 */
public class BannerContent implements x4.a_2.a_3 {
    public int status;
    public Object summary;
    public Object detail;

    public BannerContent(v4.f_2 summary, r4.i_2 detail, int status) {
        this.summary = summary;
        this.detail = detail;
        this.status = status;
    }

    public BannerContent(int status, String summary, String detail) {
        this.summary = summary;
        this.detail = detail;
        this.status = status;
    }

    public BannerContent() {}

    /**
     * This only works on instances built with the v4.f_2 constructor; string fields fail the
     * casts. It passes status plus one, so a status of 3 passes 4.
     */
    @Override
    public Object execute() {
        v4.f_2 delimiterTokenMapper = (v4.f_2) this.summary;
        r4.i_2 tokenizer = (r4.i_2) this.detail;
        int lookAhead = this.status;
        delimiterTokenMapper.d.a(tokenizer, lookAhead + 1);
        return null;
    }
}
