/*
 * Binds one onboarding page item: a root ConstraintLayout in slot 0, an included layout in slot 1
 * and a text view mapped by id into slot 2. The included layout is bound through
 * IncludedLayoutBinding when it is present. Variable id 25 is accepted as an
 * OnboardingPageThreeItem, while executeBindings writes nothing to the views and only clears the
 * dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.include.IncludedLayoutBinding;
import app.onboarding.pages.OnboardingPageThreeItem;

import de.zalnolor.incontrol.R;

public class ItemOnboardingPage3BindingImpl extends SubmitMeterReadingBaseBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // dirty flags of pending bindings
    public long mDirtyFlags = -1;

    static {
        // Only the text view has an id entry; slot 1 has none and may be null, which the
        // constructor checks before binding it.
        sViewsWithIds.put(R.id.tile_three_text, 2);
    }

    public ItemOnboardingPage3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                null, sViewsWithIds));
    }

    private ItemOnboardingPage3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], 3
        );
        // When the included view is missing, slot 1 stays null and nothing is bound; the binding
        // returned by bind is not kept.
        if (bindings[1] != null) {
            // binds the included layout
            IncludedLayoutBinding.bind((View) bindings[1]);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 25 is accepted; the cast throws ClassCastException for a value of another type,
        // and any other id returns false.
        if (25 == variableId) {
            OnboardingPageThreeItem item = (OnboardingPageThreeItem) variable;
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
