/*
 * Stand-in for com.helpshift.conversation.activeconversation.message.e_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.conversation.activeconversation.message;

public class e_2 {

    /**
     * Fetches the image at url for the metadata key (such as "headerImageUrl") and stores the path
     * of the local copy under the key's "LocalPath" name. The chat here has no network, so only
     * local (file:) addresses can be fetched.
     */
    public static void b(x7.ChecksumProvider provider, session.ConversationSession session,
            metadata.ConversationMetadata metadata, String url, String key) {
        if (url == null || !url.startsWith("file:")) {
            return;
        }
        java.io.File file = new java.io.File(java.net.URI.create(url));
        if (file.isFile()) {
            String name = key.endsWith("Url") ? key.substring(0, key.length() - 3) : key;
            metadata.store.putString(name + "LocalPath", file.getAbsolutePath());
        }
    }
}
