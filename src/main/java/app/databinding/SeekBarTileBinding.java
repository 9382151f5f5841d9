/*
 * Abstract binding for a seek-bar tile. Its constructor receives every view of the layout but
 * keeps only the title, subtitle, seek bar and root layout as fields. inflate creates an instance
 * from R.layout.nps_scale.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import de.zalnolor.incontrol.R;

public abstract class SeekBarTileBinding extends ViewDataBinding {
  public static final int LAYOUT_VERSION = 0;
  public final TextView titleText;
  public final TextView subtitleText;
  public final AppCompatSeekBar seekBar;
  public final ConstraintLayout rootLayout;

  /**
   * The suggested-usage, cost, note and folder-icon views are part of the parameter list; only
   * four of the passed views are stored.
   */
  public SeekBarTileBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, 
      TextView subtitleText, TextView suggestedUsageLow, TextView suggestedUsageLowValue, 
      TextView suggestedUsageNone, TextView suggestedUsageNoneValue, TextView suggestedUsageHigh, 
      TextView suggestedUsageHighValue, TextView monthlyCost, TextView monthlyCostValue, 
      TextView yearlyCost, TextView yearlyCostValue, TextView noteText, AppCompatSeekBar seekBar,
      ConstraintLayout rootLayout, ImageView folderIcon) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.seekBar = seekBar;
    this.rootLayout = rootLayout;
  }

  /**
   * Inflates with the default DataBindingComponent; attachToRoot decides whether the inflated view
   * is added to root, as it does with LayoutInflater.
   */
  public static SeekBarTileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.nps_scale, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
