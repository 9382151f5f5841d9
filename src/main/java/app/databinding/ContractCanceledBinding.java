/*
 * Binding for the contract-canceled tile. It binds no variables and no expressions, and only maps
 * the tile container, header, image and info box into the base class fields. executeBindings only
 * clears the dirty flag, so invalidateAll and hasPendingBindings track nothing more than whether
 * that empty pass has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.InfoBoxLayout;

public class ContractCanceledBinding extends InfoBoxIconBaseBinding {

	// ********************************************************************
	// Binding fields
	// ********************************************************************

	public ContractCanceledBinding(DataBindingComponent bindingComponent, View root) {
		// Six slots: slot 0 is the root, and slots 1 to 5 are found by id through viewsWithIds.
		// The null means the layout has no included layouts.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
	}

	private ContractCanceledBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
		// With zero local fields nothing is observed, which is why onFieldChange always returns
		// false.
		super(bindingComponent, root, 0,
				//contract_canceled
				(LinearLayout) objects[2],
				//header
				(TextView) objects[3],
				//image
				(ImageView) objects[4],
				//info_box
				(InfoBoxLayout) objects[5],
				//tile_container
				(LinearLayout) objects[1]);

		//contractCanceled
		((LinearLayout) objects[0]).setTag(null);
		setRootTag(root);
		// Sets the flag to 1 and schedules a pass, and that empty pass clears the flag again.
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
		viewsWithIds.put(R.id.tile_container, 1);
		viewsWithIds.put(R.id.contract_canceled, 2);
		viewsWithIds.put(R.id.header, 3);
		viewsWithIds.put(R.id.image, 4);
		viewsWithIds.put(R.id.info_box, 5);
	}

	// dirty flag
	public long pendingFlags = 0xffffffffffffffffL;
}
