/*
 * Stand-in for com.helpshift.support.imageloader.a_2 of the Helpshift Android SDK, which is not served.
 * Written from the project's callers: only the members that they use.
 */
package com.helpshift.support.imageloader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.concurrent.Future;

import core.ResultCallback;
import imageloader.BitmapCache;
import imageloader.ImageLoadListener;
import imageloader.ImageSource;

/**
 * One image load: takes the bitmap from the cache or fetches it from the source, then sets it on
 * the view (i) on the main thread and tells the listener. a is the running task.
 */
public class a_2 implements Runnable {
    public final ImageSource source;
    public final int viewWidth;
    public final boolean hardwareAccelerated;
    public final WeakReference<ImageView> i;
    public final ImageLoadListener listener;
    public final BitmapCache memoryCache;
    public final Handler mainHandler;
    public Future a;

    public a_2(ImageSource source, int viewWidth, boolean hardwareAccelerated, ImageView view,
               ImageLoadListener listener, BitmapCache memoryCache, Handler mainHandler) {
        this.source = source;
        this.viewWidth = viewWidth;
        this.hardwareAccelerated = hardwareAccelerated;
        this.i = new WeakReference<>(view);
        this.listener = listener;
        this.memoryCache = memoryCache;
        this.mainHandler = mainHandler;
    }

    @Override
    public void run() {
        final String key = source.getSource();
        Bitmap cached = memoryCache.lruCache.get(key);
        if (cached != null) {
            show(cached);
            return;
        }
        source.fetch(viewWidth, false, new ResultCallback<Bitmap, String>() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                memoryCache.lruCache.put(key, bitmap);
                show(bitmap);
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    private void show(final Bitmap bitmap) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ImageView view = i.get();
                if (view == null || (a != null && a.isCancelled())) {
                    return;
                }
                view.setImageBitmap(bitmap);
                if (listener != null) {
                    listener.onImageLoaded();
                }
            }
        });
    }
}
