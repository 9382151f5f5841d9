/*
 * Binds a title screen made of a logo image and a title text inside a ConstraintLayout, handing
 * both to ContentIconBinding. Unlike the other bindings here, it recognises one variable id, 25,
 * and casts the value for it to OnboardingPageOneItem. Pending state is kept in dirtyFlags, where
 * invalidateAll writes 2 and executeBindings writes 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.onboarding.pages.OnboardingPageOneItem;
import de.zalnolor.incontrol.R;

public class LogoTitleBinding extends ContentIconBinding {
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivYelloLogo, 1);
        viewIds.put(R.id.tvTitle, 2);
    }

    public long dirtyFlags = -1;
    public LogoTitleBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root in 0, the logo in 1 and the title in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIds));
    }
    private LogoTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Uses the value 2 rather than 1. hasPendingBindings only tests for nonzero, so either
            // value reads as pending.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns true only for id 25, and any other id returns false. Under id 25, a value of another
     * type throws ClassCastException at the cast, while null passes it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            // the item is only type-checked here, it is not stored
            OnboardingPageOneItem onboardingPageOneItem = (OnboardingPageOneItem) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
