/*
 * A compound stepper: it inflates minus and plus images around a MeterEditText and changes the
 * integer in the field by a step, within minValue, maxValue and the field's digit limit. Taps go
 * to MeterStepClickListener, with 0 for plus and 1 for minus. Each button is tagged with its
 * STEP_DIRECTION and shares one MeterTouchListener. repeatRunnable drives auto-repeat on the
 * handler: single steps first, then fastStep steps once the interval has ramped down, with the
 * interval shrinking over time. The runnable and the listeners share the public fields direction,
 * repeating, slowMode, repeatDelay and elapsedTime.
 */
package de.zalnolor.incontrol.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import de.zalnolor.incontrol.R;

import app.navigation2.MeterStepClickListener;
import app.navigation2.MeterTouchListener;

public class MeterEditView extends RelativeLayout {
  public static final int UNSET = 0;

  /**
   * elapsedTime is counted in ms; after 150 ms of repeating, the interval drops by one unit.
   */
  public static long REPEAT_LIMIT = 10 * 15;

  public enum STEP_DIRECTION {
    UP,
    DOWN
  }

  public int fastStep = 10;
  public int slowStep = 1;
  /**
   * The interval in units of 10 ms: the runnable reposts itself after 10 * repeatDelay ms, so 15
   * means 150 ms.
   */
  public long repeatDelay = 15;
  /**
   * Once repeatDelay has ramped down to this value while still in slow mode, repeating switches to
   * fastStep.
   */
  public long repeatDelayStart = 5;
  public long elapsedTime = 0;
  public boolean repeating = false;
  public boolean slowMode = true;
  public boolean pressed = false;
  public int maxValue = Integer.MAX_VALUE;
  public int minValue = 1;

  public ImageView minusButton;
  public ImageView plusButton;
  public MeterEditText editText;

  public STEP_DIRECTION direction = STEP_DIRECTION.UP;

  public Handler handler = new Handler();

  public Runnable repeatRunnable =
      new Runnable() {
        @Override
        public void run() {
          pressed = true;
          // Trace from 15: one run at 15, two runs at each value from 14 down to 8, and three at 7
          // and 6. The first run at 5 then switches to fast mode, which resets the delay to 15.
          if (repeatDelayStart == repeatDelay && slowMode) {
            slowMode = false;
            switchFromSlowToFastMode();
          }
          final int step = slowMode ? slowStep : fastStep;
          step(direction, step);

          elapsedTime = elapsedTime + 10 * repeatDelay;
          if (elapsedTime >= REPEAT_LIMIT) {
            // The interval stops shrinking at 2 (20 ms), because 2 - 1 > 1 is false.
            if (repeatDelay - 1 > 1) {
              repeatDelay--;
            }
            elapsedTime = 0;
          }

          // The loop goes on only while repeating stays true; clearing it ends the loop after the
          // current run.
          if (repeating) {
            handler.postDelayed(this, 10 * repeatDelay);
          }
        }
      };

  public MeterEditView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    // Layout previews skip inflation, so the buttons and editText stay null there.
    if (!isInEditMode()) {
      LayoutInflater.from(getContext()).inflate(R.layout.meter_edit_view, this, true);

      minusButton = findViewById(R.id.minus);
      plusButton = findViewById(R.id.plus);
      editText = findViewById(R.id.meterdata_edit);

      plusButton.setOnClickListener(new MeterStepClickListener(this, 0));

      minusButton.setOnClickListener(new MeterStepClickListener(this, 1));

      // direction is still UP here, so the plus button is tagged UP.
      plusButton.setTag(direction);
      plusButton.setOnTouchListener(touchListener);

      minusButton.setTag(STEP_DIRECTION.DOWN);
      minusButton.setOnTouchListener(touchListener);
    }
  }

  public void step(STEP_DIRECTION direction, int step) {
    int data = getData();
    if (direction == STEP_DIRECTION.UP) {
      data += step;
      // Steps out of range are dropped, not clamped. For example, with maxLength 7, 9999995 plus
      // 10 needs 8 digits, so nothing changes; with minValue 1, 5 minus 10 is ignored.
      if (data <= maxValue && String.valueOf(data).length() <= editText.maxLength) {
        setData(data);
      }
    } else {
      data -= step;
      if (data >= minValue) {
        setData(data);
      }
    }
  }

  public int getData() {
    String sValue = editText.getText().toString();
    int returnValue = 0;
    try {
      returnValue = Integer.valueOf(sValue);
    } catch (NumberFormatException e) {
      // non-numeric text counts as 0
    }
    return returnValue;
  }

  public void setData(int number) {
    // This goes through MeterEditText.setText, so the companion display updates as well.
    editText.setText(String.valueOf(number));
  }

  public void setMaxLength(int length) {
    editText.setMaxLength(length);
  }

  // Rounds the value down to a multiple of ten and restarts the delay ramp.
  private void switchFromSlowToFastMode() {
    final int data = getData();
    // For example, 47 becomes 40, so the later steps of 10 land on round numbers.
    setData(data - data % 10);
    repeatDelay = 15;
  }

  /**
   * Built before the constructor body runs, so both buttons receive this same instance.
   */
  public View.OnTouchListener touchListener = new MeterTouchListener(this);

  public void setMaxValue(int maxValue) {
    this.maxValue = maxValue;
  }

  public void setMinValue(int minValue) {
    this.minValue = minValue;
  }
}
