/*
 * Downloads the first given URI in the background into dir/fileName and posts the outcome on the
 * default EventBus. doInBackground streams the HTTP body into the file in 8 KB chunks and returns
 * the file, or null after an IOException. onPostExecute then sends the URL and that result as an
 * EventDownloadFinished event. The url field carries the address from the background step to the
 * posting step.
 */
package app.download;

import android.net.Uri;
import android.os.AsyncTask;

import de.zalnolor.incontrol.data.events.EventDownloadFinished;
import logging.Logger;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * DownloadTask dient zum Herunterladen einer Datei in das angegebene Verzeichnis.
 * Das Ergebnis wird als EventDownloadFinished gemeldet.
 */
public class DownloadTask extends AsyncTask<Uri, Void, File> {
    /**
     * Set in doInBackground; it stays null if the task fails before reading the URI.
     */
    public String url;
    public File dir;
    public String fileName;

    /**
     * Konstruktor für DownloadTask.java.
     * @param dir Zielverzeichnis
     * @param fileName Dateiname
     */
    public DownloadTask(File dir, String fileName) {
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public File doInBackground(Uri... uris) {
        File outFile;
        try {
            outFile = new File(dir, fileName);
            // Any earlier file with the same name is removed first, so the new bytes are not mixed
            // with old contents.
            if (outFile.exists()) {
                outFile.delete();
            }
            String urlToDownload = uris[0].toString();
            // Stored before connecting, so the event names the URL even when the connection or
            // read fails.
            url = urlToDownload;
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(urlToDownload).openConnection();
            // The output file is created before the response is read, so an HTTP failure can leave
            // an empty file behind.
            FileOutputStream fileOutputStream = new FileOutputStream(outFile.getPath());
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            try {
                InputStream inputStream = urlConnection.getInputStream();
                byte[] buffer = new byte[8 * 1024];
                int bytesRead;
                // Stops at end of stream or when the thread is interrupted; an interrupted
                // download keeps its partial file and still returns it.
                while (!((bytesRead = inputStream.read(buffer)) < 0 || Thread.interrupted())) {
                    bufferedOutputStream.write(buffer, 0, bytesRead);
                }
                bufferedOutputStream.flush();
            } finally {
                try {
                    // Forces written bytes to disk before closing, and still runs when reading
                    // throws; close and disconnect happen even if sync fails.
                    fileOutputStream.getFD().sync();
                } finally {
                    bufferedOutputStream.close();
                    urlConnection.disconnect();
                }
            }
        } catch (IOException e) {
            Logger.logException(e);
            // Any IOException is logged and turns the result into null, which is how subscribers
            // tell a failure.
            outFile = null;
        }
        return outFile;
    }

    @Override
    public void onPostExecute(File result) {
        // Runs on the main thread after doInBackground, with result null on failure.
        EventBus.getDefault().post(new EventDownloadFinished(url, result));
    }
}
