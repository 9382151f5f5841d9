package app.util;

import android.widget.RadioGroup;

import java.lang.reflect.Field;

/**
 * Reads listeners that a view keeps without a public getter, so that a capture can chain to them.
 */
public final class ListenerReflector {

    private ListenerReflector() {
    }

    /**
     * The listener set with RadioGroup.setOnCheckedChangeListener, or null when none is set or the
     * field can't be read.
     */
    public static RadioGroup.OnCheckedChangeListener getOnCheckedChangeListener(RadioGroup group) {
        try {
            Field field = RadioGroup.class.getDeclaredField("mOnCheckedChangeListener");
            field.setAccessible(true);
            return (RadioGroup.OnCheckedChangeListener) field.get(group);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
