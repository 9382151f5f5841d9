/*
 * Stand-in for the chat engine's downloader downloader.DownloadManager, which is not in the tree.
 * It reads addresses on this device (file:, jar:); there is no network here, so an http(s) download
 * fails as without a connection.
 */
package downloader;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

import com.helpshift.android.commons.downloader.contracts.DownloadDirType;

import downloadapi.DownloadCallback;
import downloadapi.DownloadRequest;

import prefs.PaintFactory;

/**
 * Downloads on its executor and tells the callback: a file download answers the file's path, which
 * the store keeps for the address (used again when the config allows the cache); any other answers
 * the text.
 */
public class DownloadManager {
    public final Context context;
    public final PaintFactory storage;
    public final ExecutorService executor;

    public DownloadManager(Context context, PaintFactory storage, ExecutorService executor) {
        this.context = context;
        this.storage = storage;
        this.executor = executor;
    }

    public void startDownload(final DownloadRequest request, final DownloadConfig config, Object authData,
                              Object progressListener, final DownloadCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(request, config, callback);
            }
        });
    }

    void download(DownloadRequest request, DownloadConfig config, DownloadCallback callback) {
        String url = request.url;
        if (config.useCache) {
            String cached = storage.getDownloadedFile(url);
            if (cached != null && new File(cached).exists()) {
                callback.onComplete(true, url, cached, 200, "OK");
                return;
            }
        }
        String scheme = url == null ? null : android.net.Uri.parse(url).getScheme();
        if (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")) {
            callback.onComplete(false, url, null, 0, "No connection");
            return;
        }
        try (InputStream in = new URL(url).openStream()) {
            if (config.writeToFile) {
                File file = targetFile(url, config);
                try (OutputStream out = new FileOutputStream(file)) {
                    copy(in, out);
                }
                storage.setDownloadedFile(url, file.getAbsolutePath());
                callback.onComplete(true, url, file.getAbsolutePath(), 200, "OK");
            } else {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                copy(in, out);
                callback.onComplete(true, url, new String(out.toByteArray(), StandardCharsets.UTF_8), 200, "OK");
            }
        } catch (IOException e) {
            callback.onComplete(false, url, null, 0, e.getMessage());
        }
    }

    /** The file for the address under the config's directory, named by the address's hash and extension. */
    File targetFile(String url, DownloadConfig config) throws IOException {
        File base = null;
        if (config.dirType == DownloadDirType.EXTERNAL_OR_INTERNAL) {
            base = context.getExternalFilesDir(null);
        }
        if (base == null) {
            base = context.getFilesDir();
        }
        File directory = new File(base, config.directoryPath == null ? "" : config.directoryPath);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Can't make " + directory);
        }
        if (config.noMedia) {
            new File(directory, ".nomedia").createNewFile();
        }
        String extension = util.FileUtils.getExtension(android.net.Uri.parse(url).getPath());
        String name = Integer.toHexString(url.hashCode()) + (extension.isEmpty() ? "" : "." + extension);
        return new File(directory, name);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
