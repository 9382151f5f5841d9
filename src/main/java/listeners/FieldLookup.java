package listeners;

import java.lang.reflect.Field;

/**
 * Finds a private field of a library class whose name may differ between library versions.
 */
public final class FieldLookup {

    private FieldLookup() {
    }

    /**
     * The field declared under that name by the class or one of its superclasses, or null.
     */
    public static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        return null;
    }
}
