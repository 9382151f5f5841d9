package app.capture.model;

/**
 * What the SDK knows of an element: its type tag (for example "LI" for a list item, "NV" for a
 * navigation view) and whether it is enabled, matched by a point, tracked or captured.
 */
public class ElementFlags {
    public final String tagName;
    public final boolean enabled;
    public final boolean matched;
    public final boolean tracked;
    public final boolean captured;
    /** True for elements a user can act on: enabled and known to a tracking or capture point. */
    public final boolean interactive;

    public ElementFlags(String tagName, boolean enabled, boolean matched, boolean tracked, boolean captured) {
        this.tagName = tagName;
        this.enabled = enabled;
        this.matched = matched;
        this.tracked = tracked;
        this.captured = captured;
        this.interactive = enabled && (matched || tracked || captured);
    }

    public boolean isInteractive() {
        return interactive;
    }
}
