/*
 * A status banner text view that shows one message at a time, colored by kind (error, warning,
 * success or info), and is hidden except in layout previews. Each show method takes the lock and
 * displays the message if the view is not visible; otherwise it posts a runnable that carries the
 * message instead. Auto-hide uses one shared hideRunnable that scheduleHide cancels and reposts,
 * so a new schedule replaces any pending one. The delay grows with the length of the text. Layout
 * attributes can request auto-hide and an initial color, and clicks go to ClickHandler.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import de.zalnolor.incontrol.R;

import app.navigation2.HideMessageRunnable;
import app.navigation2.StateMessageRunnable;

import callbacks.MeterReadingCallback;

import app.meterreading6.ClickHandler;

import app.attrs.Attributes;

public class StateMessageView extends AppCompatTextView {
  public static final int NO_ID = 0;

  /**
   * Guards the visibility check and the switch to visible in every show method, so two callers
   * cannot both find the view hidden.
   */
  public final Object lock = new Object();
  /**
   * A single instance, so removeCallbacks in hide and scheduleHide can cancel the pending
   * auto-hide.
   */
  public final Runnable hideRunnable = new HideMessageRunnable(this, 1);

  public StateMessageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setVisibility(this.isInEditMode() ? View.VISIBLE : View.GONE);
    TypedArray typedArray =
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.StateMessageView, 0, 0);
    if (typedArray != null) {
      // Index 0 asks for auto-hide at inflation; index 1 picks the background, where 1 means
      // warning, 2 means success, and any other value keeps the default.
      if (typedArray.hasValue(0) && typedArray.getBoolean(0, false)) {
        // The delay is computed from any layout text that the base constructor has already set.
        scheduleHide();
      }

      if (typedArray.hasValue(1)) {
        int type = typedArray.getInt(1, NO_ID);

        if (type == 1) {
          setBackgroundColor(getResources().getColor(R.color.warning));
        } else if (type == 2) {
          setBackgroundColor(getResources().getColor(R.color.success));
        }
      }

      int padding = context.getResources().getDimensionPixelSize(R.dimen.double_margin);
      setPadding(padding, padding, padding, padding);
      typedArray.recycle();
    }
    setTextColor(getResources().getColor(R.color.status_text));
    setOnClickListener(new ClickHandler(this));
  }

  /**
   * 1000 ms plus 200 ms per character; a 20-character message stays for 5000 ms, and null text for
   * 1000 ms.
   */
  private int getDelayMillis() {
    if (getText() != null) {
      int length = getText().length();
      return 1000 + length * 200;
    }
    return 1000;
  }

  public void postHide() {
    if (getVisibility() == View.VISIBLE) {
      // A new instance, separate from hideRunnable, so hide and scheduleHide cannot cancel it;
      // nothing is posted when the view is not visible.
      post(new HideMessageRunnable(this, 0));
    }
  }

  public final void scheduleHide() {
    // Cancelling first keeps at most one auto-hide pending, timed from the current text.
    removeCallbacks(hideRunnable);
    postDelayed(hideRunnable, getDelayMillis());
  }

  public void showError(int resId) {
    showError(getResources().getString(resId), true);
  }

  /**
   * Unlike the plain-text variants, this always auto-hides and waits the length-based delay
   * instead of 1000 ms.
   */
  public void showErrorSpanned(Spanned message) {
    synchronized (lock) {
      if (getVisibility() != VISIBLE) {
        setVisibility(VISIBLE);
        setText(message);
        setBackgroundColor(getResources().getColor(R.color.error));
        scheduleHide();
      } else {
        // A message is being shown at the moment; post this one again later.
        postDelayed(new MeterReadingCallback(this, message), getDelayMillis());
      }
    }
  }

  public void showError(String message, boolean autoHide) {
    synchronized (lock) {
      if (getVisibility() != VISIBLE) {
        setVisibility(VISIBLE);
        setText(message);
        setBackgroundColor(getResources().getColor(R.color.error));
        if (autoHide) {
          scheduleHide();
        }
      } else {
        // A message is being shown at the moment; post this one again later.
        postDelayed(new StateMessageRunnable(this, message, autoHide, 1), 1000);
      }
    }
  }

  /**
   * A null type throws NullPointerException from the enum switch.
   */
  public void show(StateMessageType type, String message, boolean autoHide) {
    switch (type) {
      case ERROR:
        showError(message, autoHide);
        break;
      case WARNING:
        showWarning(message, autoHide);
        break;
      case SUCCESS:
        showSuccess(message, autoHide);
        break;
      default:
        throw new AssertionError();
    }
  }

  public void showSuccess(int resId) {
    showSuccess(getResources().getString(resId), true);
  }

  public void showSuccess(String message, boolean autoHide) {
    synchronized (lock) {
      if (getVisibility() != VISIBLE) {
        setVisibility(VISIBLE);
        setText(message);
        setBackgroundColor(getResources().getColor(R.color.success));
        if (autoHide) {
          scheduleHide();
        }
      } else {
        // A message is being shown at the moment; post this one again later.
        postDelayed(new StateMessageRunnable(this, message, autoHide, 0), 1000);
      }
    }
  }

  /** Hides the message at once; a pending auto-hide is dropped. */
  public void hide() {
    removeCallbacks(hideRunnable);
    setVisibility(View.GONE);
  }

  public void showInfo(int resId) {
    showInfo(getResources().getString(resId), true);
  }

  /** A neutral message, shown and queued like the others. */
  public void showInfo(String message, boolean autoHide) {
    synchronized (lock) {
      if (getVisibility() != VISIBLE) {
        setVisibility(VISIBLE);
        setText(message);
        setBackgroundColor(getResources().getColor(R.color.info));
        if (autoHide) {
          scheduleHide();
        }
      } else {
        // A message is being shown at the moment; post this one again later.
        postDelayed(new StateMessageRunnable(this, message, autoHide, 3), 1000);
      }
    }
  }

  /** A banner is a neutral message that callers usually keep until they hide it. */
  public void showBanner(String message, boolean autoHide) {
    // Forwards to showInfo, so it uses the info color and the same queuing.
    showInfo(message, autoHide);
  }

  public void showMessage(String message, boolean autoHide) {
    showInfo(message, autoHide);
  }

  public void showWarning(int resId) {
    showWarning(getResources().getString(resId), true);
  }

  public void showWarning(String message, boolean autoHide) {
    synchronized (lock) {
      if (getVisibility() != VISIBLE) {
        setVisibility(VISIBLE);
        setText(message);
        setBackgroundColor(getResources().getColor(R.color.warning));
        if (autoHide) {
          scheduleHide();
        }
      } else {
        // A message is being shown at the moment; post this one again later.
        postDelayed(new StateMessageRunnable(this, message, autoHide, 2), 1000);
      }
    }
  }
}
