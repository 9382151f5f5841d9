/*
 * Runnable that writes a serializable PropertiesManager to a private app file. It first merges the
 * value into any PropertiesManager already stored under the same name: the existing file is read
 * through LocalFileStorage.readFile, its properties map is extended, and its interaction id and
 * URL are replaced by the new value's. The result is then serialized back over the file. Failures
 * are logged and swallowed.
 */
package app.dorbelia;

import android.content.Context;

import com.quatato.utils.PropertiesManager;
import com.quatato.utils.QuatatoLogger;

import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class FileSaveTask implements Runnable {
    public final LocalFileStorage owner;
    public final Object value;
    public final String fileName;

    public FileSaveTask(LocalFileStorage owner, Object value, String fileName) {
        this.owner = owner;
        this.value = value;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        try {
            // Values that are not Serializable are ignored. Serializable values are cast to
            // PropertiesManager, and any other type fails the cast and ends up in the catch block.
            if (value instanceof Serializable) {
                PropertiesManager currentPropertiesManager = (PropertiesManager) owner.readFile(fileName);
                if (currentPropertiesManager != null) {
                    // A file with the same name already exists, merge the new values into it.
                    PropertiesManager newPropertiesManager = (PropertiesManager) value;
                    currentPropertiesManager.addProperties(newPropertiesManager.getPropertiesMap());
                    currentPropertiesManager.setInteractionId(newPropertiesManager.getInteractionId());
                    currentPropertiesManager.setUrl(newPropertiesManager.getUrl());
                } else {
                    // Nothing to merge
                    currentPropertiesManager = (PropertiesManager) value;
                }
                // MODE_PRIVATE replaces the file rather than appending to it, which is why the
                // merge is done in memory before writing.
                FileOutputStream fos = owner.context.openFileOutput(fileName, Context.MODE_PRIVATE);
                ObjectOutputStream os = new ObjectOutputStream(fos);
                os.writeObject(currentPropertiesManager);
                os.close();
            }
        } catch (Exception e) {
            // Read failures inside readFile come back as null and are handled there, so this catch
            // sees cast, open and write errors.
            QuatatoLogger.c("ErrorMsg: " + e.getMessage() + " file name: " + fileName);
            e.printStackTrace();
        }
    }
}
