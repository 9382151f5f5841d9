/*
 * Binding for a help tile shown in a card. It binds no expressions and only maps the header, tile
 * layout, image, info box and primary button into the base fields. Its executeBindings just resets
 * the dirty flag, which invalidateAll sets and hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public class HelpTileBinding extends InfoCardBaseBinding {

	// ********************************************************************
	// Binding fields
	// ********************************************************************

	public HelpTileBinding(DataBindingComponent bindingComponent, View root) {
		// Six slots: slot 0 is the root card, and slots 1 to 5 are found by id through
		// viewsWithIds; no layouts are included.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
	}

	private HelpTileBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
		// The base arguments follow a different order from the slot numbers: header is slot 2, the
		// tile layout slot 1, the image 3, the info box 4 and the button 5.
		super(bindingComponent, root, 0,
				//header
				(TextView) objects[2],
				//help_tile
				(LinearLayout) objects[1],
				//image
				(ImageView) objects[3],
				//info_box
				(InfoBoxLayout) objects[4],
				//primaryButton
				(Button) objects[5]);
		((CardView) objects[0]).setTag(null);
		setRootTag(root);
		// Sets the flag to 1 and schedules a pass, and that empty pass clears it.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			pendingFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			pendingFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (pendingFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean onFieldChange(int index, Object obj, int field) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		return variableSet;
	}

	/* --------------- PRIVATE --------------- */

	public static final SparseIntArray viewsWithIds = new SparseIntArray();

	static {
		viewsWithIds.put(R.id.help_tile, 1);
		viewsWithIds.put(R.id.header, 2);
		viewsWithIds.put(R.id.image, 3);
		viewsWithIds.put(R.id.info_box, 4);
		viewsWithIds.put(R.id.primaryButton, 5);
	}

	// dirty flag
	public long pendingFlags = 0xffffffffffffffffL;
}
