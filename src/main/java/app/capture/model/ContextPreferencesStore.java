/*
 * Creates a preferences store from a context alone, with no ready callback.
 */
package app.capture.model;

import android.content.Context;

import callbacks.ContextCallbacks;

public class ContextPreferencesStore extends PreferencesStore implements ContextCallbacks {

  public ContextPreferencesStore(Context context) {
    super(context, null);
  }
}
