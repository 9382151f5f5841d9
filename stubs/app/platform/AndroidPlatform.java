// Stand-in for the chat engine's platform (its JSON writer), which is not in the tree.
package app.platform;

import com.helpshift.common.platform.AndroidJsonifier;

/** The engine's platform services: here, its JSON writer. */
public class AndroidPlatform {
    public final Jsonifier jsonifier = new AndroidJsonifier();
}
