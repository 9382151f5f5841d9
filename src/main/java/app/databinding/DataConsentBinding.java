/*
 * Binds the data-consent screen, whose header is an included toolbar_transparent layout with its
 * own AbstractToolbarBinding. mapBindings fills a 32-slot array: slot 2 holds the included binding
 * and the other slots hold views, which the constructor passes to ContentScrollBase. The included
 * binding is registered as local field 0, so its changes arrive through onFieldChange and set
 * dirty bit 0x1, while invalidateAll sets bit 0x2. invalidateAll, executeBindings,
 * hasPendingBindings and setLifecycleOwner each forward to the included binding as well, which
 * keeps the two in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BulletTextView;
import de.zalnolor.incontrol.common.StateMessageView;

public class DataConsentBinding extends ContentScrollBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 32 is the total slot count; the include entry describes the layout nested under slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Registers one include inside the RelativeLayout at slot 1: the layout named
        // toolbar_transparent goes into slot 2, which mapBindings fills with that layout's binding
        // instead of a view.
        sIncludes.setIncludes(1, new String[] {"toolbar_transparent"}, new int[] {2}, new int[] {de.zalnolor.incontrol.R.layout.toolbar_transparent});
        // Slots 3 to 31 come from view ids; slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.close_button, 3);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.error_container, 4);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.scrollContainer, 5);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.container, 6);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.headline, 7);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.body, 8);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.subHeadline, 9);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bodyTwoTv, 10);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bodyBullet1, 11);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bodyBullet2, 12);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bodyBullet3, 13);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.subHeadlineDataCategories, 14);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bodyDataCategoriesPoint1, 15);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bodyDataCategoriesPoint1Details, 16);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bodyDataCategoriesPoint2, 17);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bodyDataCategoriesPoint2Details, 18);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bodyDataCategoriesPoint3, 19);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bodyDataCategoriesPoint3Details, 20);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bodyDataCategoriesPoint4, 21);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bodyDataCategoriesPoint4Details, 22);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bottomSubheaderTv, 23);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bottomBullet1, 24);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bottomBullet2, 25);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bottomBullet3, 26);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.bottomBullet4, 27);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.footerTv, 28);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.actionContainer, 29);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.buttonSecondary, 30);
        sViewsWithIds.put(de.zalnolor.incontrol.R.id.buttonPrimary, 31);
    }
    public long mDirtyFlags = -1L;

    public DataConsentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private DataConsentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, used for the included toolbar binding at slot
        // 2.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[29]
            , (TextView) bindings[8]
            , (BulletTextView) bindings[11]
            , (BulletTextView) bindings[12]
            , (BulletTextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[21]
            , (TextView) bindings[22]
            , (TextView) bindings[10]
            , (BulletTextView) bindings[24]
            , (BulletTextView) bindings[25]
            , (BulletTextView) bindings[26]
            , (BulletTextView) bindings[27]
            , (TextView) bindings[23]
            , (Button) bindings[31]
            , (Button) bindings[30]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[6]
            , (LinearLayout) bindings[0]
            , (StateMessageView) bindings[4]
            , (TextView) bindings[28]
            , (TextView) bindings[7]
            , (NestedScrollView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[14]
            , (AbstractToolbarBinding) bindings[2]
            );
        this.actionRow.setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        // link the included toolbar binding back to this one
        ViewDataBinding binding = this.includedBinding;
        // setContainedBinding makes the toolbar binding report to this one, so a change there
        // reaches onFieldChange with local field id 0.
        if (binding != null) {
            setContainedBinding(binding);
        }
        // Tagging the root lets the data binding library find this binding again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this binding's own, which here only clear the
        // flags.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        if (this.includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full invalidation; bit 0x1 is kept for toolbar changes.
            mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated before the rebind request, so both refresh in the
        // same pass.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((AbstractToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedBinding(AbstractToolbarBinding IncludedBinding, int fieldId) {
        // Field id 0 is the catch-all id for a change to the whole object; it sets bit 0x1 and
        // returns true so a rebind is scheduled, while other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the toolbar binding observe LiveData under the same lifecycle
        // as this screen.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set, though no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
