package app.animation.content;

/**
 * One trim of a shape's path: where the visible part starts and ends, in percent of the path's
 * length, and how far it is turned, in degrees. A locked entry is left out when trims are applied.
 */
public class PathEntry {
    public boolean locked;
    public Object trimStart;
    public Object trimEnd;
    public Object trimOffset;

    public PathEntry(Object trimStart, Object trimEnd, Object trimOffset) {
        this.trimStart = trimStart;
        this.trimEnd = trimEnd;
        this.trimOffset = trimOffset;
    }
}
