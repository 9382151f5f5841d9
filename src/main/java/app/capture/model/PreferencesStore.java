package app.capture.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.callbacks.Callbacks;
import app.strings.EncryptionHelper;

import com.quatato.android.domain.systemcodes.EncryptionCode;
import com.quatato.i_2;
import com.quatato.utils.QuatatoLogger;
import com.quatato.utils.PasswordEncryptor;

/**
 * Wraps the "quatato" SharedPreferences file. prefs and editor are set only by the background
 * thread started in the constructor.
 */
public class PreferencesStore implements Callbacks {

  public SharedPreferences prefs;

  public volatile SharedPreferences.Editor editor;

  public Context context = null;

  public String lastValue = "";

  public PreferencesStore(Context context, final Action action) {
    this.context = context;
    Handler handler = new Handler(Looper.getMainLooper()) {
      @Override
      public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Runs the ready callback passed to the constructor, if any.
        Action readyAction = action;
        if (readyAction != null) {
          readyAction.run();
        }
      }
    };
    // The preferences are loaded on a separate thread. The constructor then blocks on the
    // handler's monitor until that thread calls notify.
    Thread loader = new Thread(new Runnable() {
      @Override
      public void run() {
        prefs = context.getSharedPreferences("quatato", Context.MODE_PRIVATE);
        editor = prefs.edit();
        handler.sendEmptyMessage(1);
        synchronized (handler) {
          handler.notify();
        }
      }
    });
    synchronized (handler) {
      loader.start();
      try {
        handler.wait();
      } catch (InterruptedException e) {
        QuatatoLogger.c(e.getMessage());
        // Restores the interrupt flag so callers still see it. In this case prefs and editor may
        // not have been assigned yet.
        Thread.currentThread().interrupt();
      }
    }
  }

  public void putBoolean(boolean value, String key) {
    // apply() writes to disk asynchronously, but reads through prefs see the new value at once.
    editor.putBoolean(key, value).apply();
  }

  public boolean isRememberMePreference() {
    return prefs.getBoolean("remember-me-preference", false);
  }

  public boolean isOneInstallInteraction() {
    return prefs.getBoolean("one-install-interaction", false);
  }

  /**
   * A null or empty password is stored as given. Otherwise it is encrypted, and if encryption
   * throws, PasswordEncryptor.encrypt is used instead. When i_2.h() returns no helper, an empty string is stored.
   */
  public void storePassword(String password) {
    Context context = this.context;

    if (password != null && !password.isEmpty()) {
      EncryptionHelper encryptionHelper = i_2.h();
      if (encryptionHelper != null) {
        encryptionHelper.prepare();
        try {
          password = encryptionHelper.encrypt(password);
        } catch (Exception exception) {
          QuatatoLogger.b(exception, EncryptionCode.ERROR_ENCRYPTING_VALUE);
          password = PasswordEncryptor.encrypt(context, password);
        }
      } else {
        password = "";
      }
    }

    putString(password, "one-password-preference");
  }

  public void putString(String value, String key) {
    editor.putString(key, value).apply();
  }
}
