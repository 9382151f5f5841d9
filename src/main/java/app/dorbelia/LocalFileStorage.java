/*
 * Reads, deletes and stores private app data: serialized objects in internal files, and a push
 * token in shared preferences. Deletions run on one background thread, in the order they are
 * submitted, while reads run on the caller's thread. The class listens to the opt-out manager: one
 * listener mirrors the value into needToSend, and the other, on a true value, deletes every file
 * named in pendingKeys.
 */
package app.dorbelia;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import app.callbacks.StorageListener;
import app.privacy.OptOutManager;

import com.quatato.utils.QuatatoLogger;

import privacy.PrivacyProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LocalFileStorage implements StorageListener {
    public final ExecutorService executor;
    public final Set<String> pendingKeys = new HashSet<>();
    public Context context;
    public Boolean needToSend;

    public LocalFileStorage(Context context, PrivacyProvider privacyProvider) {
        this.context = context;
        executor = Executors.newSingleThreadExecutor();

        OptOutManager optOutManager = (OptOutManager) privacyProvider;
        optOutManager.addListener(value -> this.needToSend = value, true);
        // On true, each pending key has its deletion queued and is removed through the iterator.
        // The files may still exist when the loop ends, because deletion happens on the executor.
        optOutManager.addListener(value -> {
            if (value) {
                Iterator<String> i = pendingKeys.iterator();
                while (i.hasNext()) {
                    String key = i.next();
                    deleteFile(key);
                    i.remove();
                }
            }
        }, false);

    }

    /**
     * Returns the deserialized object. It returns null when the file does not exist or when
     * opening or deserializing fails. The exists check avoids opening a missing file.
     */
    public Object readFile(String fileName) {
        try {
            Object returnVal = null;
            File dir = context.getFileStreamPath(fileName);
            if (dir != null && dir.exists()) {
                try (FileInputStream fis = context.openFileInput(fileName);
                     ObjectInputStream is = new ObjectInputStream(fis)) {
                    Object obj = is.readObject();
                    returnVal = obj;
                    is.close();
                }
            }
            return returnVal;
        } catch (Exception e) {
            QuatatoLogger.c("ErrorMsg: " + e.getMessage() + " file name: " + fileName);
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Runs asynchronously on the single-thread executor. The boolean returned by
     * context.deleteFile is not checked, so the success message is logged even when no file was
     * there.
     */
    public void deleteFile(String fileName) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                QuatatoLogger.f(QuatatoLogger.g, "Clearing Local Storage File: " + fileName);
                context.deleteFile(fileName);
                QuatatoLogger.f(QuatatoLogger.g, "Clearing Local Storage File - Success: " + fileName);
            }
        });
    }

    /**
     * commit writes the token and flag synchronously, blocking the calling thread until both are
     * stored.
     */
    public void savePushToken(String token, boolean needToSend) {
        new Pair<>(token, needToSend);
        SharedPreferences pref = context.getSharedPreferences("TH_PUSH_TOKEN", Context.MODE_PRIVATE);
        pref.edit().putString("th_pushToken", token).putBoolean("th_needToSend", needToSend).commit();
    }
}
