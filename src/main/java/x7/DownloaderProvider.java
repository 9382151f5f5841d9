package x7;

import com.helpshift.conversation.activeconversation.message.MessageDM;

import java.util.LinkedHashMap;
import java.util.Map;

import database.ConversationStorage;

/**
 * The device side of the chat: a key-value storage, the store of conversation messages and the
 * store of conversations, all kept in memory, and the user database.
 */
public class DownloaderProvider implements ChecksumProvider {
    public final Storage storage = new Storage();
    public final MessageStore messageStore = new MessageStore();
    public final ConversationStorage conversationStorage = new ConversationStorage();
    /** The device the chat runs on, once it is known. */
    public com.helpshift.common.platform.Device platform;
    /** Whether the device side can be used; while it is not, the setup screen waits. */
    public volatile boolean available = true;

    public boolean isAvailable() {
        return available;
    }

    /** The JSON writer, the analytics' stored values and the device (on the application context). */
    public final platform.Environment environment = new platform.Environment();
    public final storage.LocalStorage localStorage = new storage.LocalStorage();
    public final com.helpshift.common.platform.Device device =
            new com.helpshift.common.platform.a_2(common.AppContextHolder.appContext);

    private db.DatabaseHelper userDatabase;

    /** The chat's user database on the application context, opened on first use. */
    public synchronized db.DatabaseHelper getUserDatabase() {
        if (userDatabase == null) {
            userDatabase = new db.DatabaseHelper(new db.DatabaseHelper.OpenHelper(common.AppContextHolder.appContext));
        }
        return userDatabase;
    }

    /** The user database as the profile migration reads it. */
    public app.storage.TaggedWrapper getDatabaseWrapper() {
        return new app.storage.TaggedWrapper(getUserDatabase());
    }

    public db.UserDataHelper getUserDataHelper() {
        return new db.UserDataHelper(getUserDatabase());
    }

    public final download.Downloader downloader = new download.Downloader();

    /** The downloader of attachments and images. */
    public com.helpshift.downloader.SupportDownloader getDownloader() {
        return downloader;
    }

    public MessageStore getMessageStore() {
        return messageStore;
    }

    /** The store of the user's conversations. */
    public ConversationStorage getStorage() {
        return conversationStorage;
    }

    /** Values by key. */
    public static class Storage {
        public final Map<String, Object> values = new LinkedHashMap<>();

        public synchronized Object get(String key) {
            return values.get(key);
        }

        public synchronized void set(String key, Object value) {
            values.put(key, value);
        }
    }

    /** Messages by local id, or by identity when they have none yet. */
    public static class MessageStore {
        public final Map<Object, MessageDM> messages = new LinkedHashMap<>();

        public synchronized void save(MessageDM message) {
            messages.put(message.h != null ? message.h : message, message);
        }

        public void insert(MessageDM message) {
            save(message);
        }
    }
}
