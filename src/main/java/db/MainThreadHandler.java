package db;

import android.os.Handler;
import android.os.Looper;

/** Runs posted work on the main thread. */
public class MainThreadHandler implements Dispatcher {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
