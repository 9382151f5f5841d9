package app.animation.utils;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Path helpers of the shape animations: trimming a path to the part between two fractions of its
 * length.
 */
public final class AppConfig {
    public static final ThreadLocal<PathMeasure> pathMeasure = ThreadLocal.withInitial(PathMeasure::new);
    private static final ThreadLocal<Path> trimmedPath = ThreadLocal.withInitial(Path::new);
    private static final ThreadLocal<Path> wrappedPath = ThreadLocal.withInitial(Path::new);

    private AppConfig() {
    }

    /**
     * Keeps the part of path from start to end, both fractions of its length, turned on by offset
     * (a fraction too); a part that runs past the end wraps round to the path's start.
     */
    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure measure = pathMeasure.get();
        measure.setPath(path, false);
        float length = measure.getLength();
        if ((start == 1f && end == 0f) || length < 1f || Math.abs(end - start - 1f) < .01f) {
            return;
        }
        float from = Math.min(start, end) * length + offset * length;
        float to = Math.max(start, end) * length + offset * length;
        if (from >= length && to >= length) {
            from = floorMod(from, length);
            to = floorMod(to, length);
        }
        if (from < 0) {
            from = floorMod(from, length);
        }
        if (to < 0) {
            to = floorMod(to, length);
        }
        if (from == to) {
            path.reset();
            return;
        }
        if (from >= to) {
            from -= length;
        }
        Path trimmed = trimmedPath.get();
        trimmed.reset();
        measure.getSegment(from, to, trimmed, true);
        Path wrapped = wrappedPath.get();
        if (to > length) {
            wrapped.reset();
            measure.getSegment(0, to % length, wrapped, true);
            trimmed.addPath(wrapped);
        } else if (from < 0) {
            wrapped.reset();
            measure.getSegment(length + from, length, wrapped, true);
            trimmed.addPath(wrapped);
        }
        path.set(trimmed);
    }

    private static float floorMod(float value, float length) {
        return value - length * (float) Math.floor(value / length);
    }
}
