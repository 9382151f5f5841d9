/*
 * Abstract binding base for a meter reading screen that exposes a Button, a label TextView, a
 * MeterReadingView and an ImageView. The constructor only forwards the root to ViewDataBinding and
 * stores these four references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorlebex.meterreading.MeterReadingView;

public abstract class AbstractMeterReadingBinding extends ViewDataBinding {
 public final Button button;
 public final TextView label;
 public final MeterReadingView meterReading;
 public final ImageView image;

 public AbstractMeterReadingBinding(final Object ignored, final View root, final int id, final Button button, final TextView label, final MeterReadingView meterReading, final ImageView image) {
  super(ignored, root, id);
  this.button = button;
  this.label = label;
  this.meterReading = meterReading;
  this.image = image;
 }
}
