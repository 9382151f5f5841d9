/*
 * Binding for an info dialog with an image, a title, a linkable message and an OK button. It binds
 * no expressions: views are found by id and handed to the base class, and executeBindings only
 * clears the dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;

public class InfoBoxDialogBinding extends MeterValueBinding {

	// ********************************************************************
	// Binding fields
	// ********************************************************************

	public InfoBoxDialogBinding(DataBindingComponent bindingComponent, View root) {
		// Five slots: slot 0 is the root dialog content, and slots 1 to 4 are found by id through
		// viewsWithIds; no layouts are included.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
	}

	private InfoBoxDialogBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
		// The button comes from slot 4 but is passed first, so argument order follows the base
		// constructor and not the slot numbers.
		super(bindingComponent, root, 0,
				//buttonOk
				(Button) objects[4],
				//dialogInfoImage
				(ImageView) objects[1],
				//infoMessage
				(LinkableTextView) objects[3],
				//infoTitle
				(TextView) objects[2]);

		//dialogContent
		((LinearLayout) objects[0]).setTag(null);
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
		viewsWithIds.put(R.id.dialogInfoImage, 1);
		viewsWithIds.put(R.id.infoTitle, 2);
		viewsWithIds.put(R.id.infoMessage, 3);
		viewsWithIds.put(R.id.buttonOk, 4);
	}

	// dirty flag
	public long pendingFlags = 0xffffffffffffffffL;
}
