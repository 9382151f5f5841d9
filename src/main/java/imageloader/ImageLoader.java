/*
 * Shows images in ImageView instances, taking them from an in-memory bitmap cache when present and
 * otherwise building an image source from the string and submitting a load task to a background
 * executor. requestsByView holds at most one tracked request per view, and starting a new load for
 * a view first cancels the old one through its stored Future. Each task receives the view, the
 * cache and a main-thread handler.
 */
package imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.helpshift.downloader.SupportDownloader;
import com.helpshift.support.imageloader.LIFOLinkedBlockingDeque;

import config.AppConfig;

import core.AppContextHolder;

import imagesource.FileImageSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import platform.NamedThreadFactory;

import x7.DownloaderProvider;

import app.support.ImageLoadCallback;

import app.time2.CredentialStore;

/**
 * This loader does not guarantee the order of results, i.e. the last image requested for a view may not
 * be the last one to appear on that view.
 */
public final class ImageLoader {
    /**
     * Created lazily by getInstance, but the constructor is public, so other loaders with their
     * own executor can also exist.
     */
    public static ImageLoader instance;

    public final ExecutorService executor;
    public BitmapCache memoryCache;
    public final Handler mainHandler;
    // active requests - used to cancel previous requests if necessary.
    // using requests by view so we can keep a mapping of requests made for each request view.
    public final Map<ImageView, com.helpshift.support.imageloader.a_2> requestsByView = new LinkedHashMap<>();

    public ImageLoader(ExecutorService executor) {
        this.executor = executor;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.memoryCache = new BitmapCache();
    }


    /**
     * Synchronized so that concurrent first calls build one executor and one instance. The pool
     * keeps one core thread and may grow to three, and threads above the core count end after ten
     * idle seconds.
     */
    public synchronized static ImageLoader getInstance() {
        if (instance == null) {
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 3, 10, TimeUnit.SECONDS,
                    new LIFOLinkedBlockingDeque(),
                    new NamedThreadFactory("image-loader"));
            instance = new ImageLoader(executor);
        }
        return instance;
    }


    // Cancel all displayed images when views are no longer here.
    public void cancelAll() {
        // Copied first because cancelRequest removes entries from requestsByView, and removing
        // while iterating its live values would throw ConcurrentModificationException.
        List<com.helpshift.support.imageloader.a_2> requests = new ArrayList<>(requestsByView.values());
        for (com.helpshift.support.imageloader.a_2 loadTask : requests) {
            ImageView imgView = loadTask.i.get();
            cancelRequest(imgView);
        }
        // Drops any entries the loop did not remove.
        requestsByView.clear();
    }

    public void display(String source, ImageView imgView, Drawable placeholder, ImageLoadListener listener) {
        // Width is read before the view is touched and is passed to the task as the target size.
        int viewWidth = imgView.getWidth();
        // Removes and cancels the view's previous request before a new one is recorded.
        cancelRequest(imgView);
        if (placeholder != null) {
            imgView.setImageDrawable(placeholder);
        }

        // A null source still clears the old request and shows the placeholder, but starts no
        // load.
        if (source == null) {
            return;
        }

        Bitmap batrimap = memoryCache.getBitmap(source);
        // On a cache hit the bitmap is set on the calling thread and no task is created.
        if (batrimap != null) {
            imgView.setImageBitmap(batrimap);
            if (listener != null) {
                ((ImageLoadCallback) listener).onImageLoaded();
            }
        } else {
            ImageSource imgSource;
            if (android.webkit.URLUtil.isContentUrl(source)) {
                imgSource = new UriImageSource(Uri.parse(source));
            } else if (!source.isEmpty() && (source.startsWith("https://") || source.startsWith("http://"))) {
                SupportDownloader downloader = ((DownloaderProvider) AppContextHolder.downloaderProvider).getDownloader();
                imgSource = new NetworkImageSource(source, downloader, ((AppConfig) AppContextHolder.appConfig).baseUrl, AppContextHolder.downloaderProvider);
            } else {
                imgSource = new FileImageSource(source, 2);
            }

            // Set up task
            com.helpshift.support.imageloader.a_2 loadTask = new com.helpshift.support.imageloader.a_2(imgSource, viewWidth, imgView.isHardwareAccelerated(), imgView, listener, memoryCache, mainHandler);
            // Recorded before submission so cancelRequest can find it; if submission is rejected
            // the entry stays with no Future, which cancelRequest tolerates.
            requestsByView.put(imgView, loadTask);

            // Execute task
            ExecutorService executor = this.executor;
            try {
                Future future = executor.submit(loadTask);
                // Keep the future so the request can be cancelled later.
                loadTask.a = future;
            } catch (RejectedExecutionException e) {
                CredentialStore.logError("Helpshift_DisplyImgTsk", "Rejected execution of image loader task", e);
            }
        }
    }

    /**
     * Same flow as display, but the caller supplies the width, every uncached source is read as a
     * local file, and no listener is notified.
     */
    public void displayWithSize(String source, ImageView imgView, Drawable placeholder, int imgViewWidth) {
        cancelRequest(imgView);
        if (placeholder != null) {
            imgView.setImageDrawable(placeholder);
        }

        if (source != null) {
            Bitmap batrimap = this.memoryCache.getBitmap(source);
            if (batrimap != null) {
                imgView.setImageBitmap(batrimap);
            } else {
                // Initialize the image source
                ImageSource imgSource = new LocalBitmapSource(source);

                // Set up task
                com.helpshift.support.imageloader.a_2 loadTask = new com.helpshift.support.imageloader.a_2(imgSource, imgViewWidth, imgView.isHardwareAccelerated(), imgView, null, memoryCache, mainHandler);
                requestsByView.put(imgView, loadTask);

                // Execute task
                ExecutorService executor = this.executor;
                try {
                    Future future = executor.submit(loadTask);
                    // Keep the future so the request can be cancelled later.
                    loadTask.a = future;
                } catch (RejectedExecutionException e) {
                    CredentialStore.logError("Helpshift_DisplyImgTsk", "Rejected execution of image loader task", e);
                }
            }
        }
    }

    public final void cancelRequest(ImageView imgView) {
        com.helpshift.support.imageloader.a_2 prevRequest = requestsByView.remove(imgView);
        if (prevRequest != null) {
            Future future = prevRequest.a;
            if (future != null) {
                // Passing true also interrupts the task if it is already running.
                future.cancel(true);
            }
        }
    }
}
