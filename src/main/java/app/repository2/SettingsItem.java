/*
 * A typed setting read and written through a Context, identified by a key and a SettingsModule.
 */
package app.repository2;

import android.content.Context;

public interface SettingsItem<T> {
    T get(Context context);

    String getKey();

    SettingsModule getModule();

    boolean set(Context context, T t);
}
