/*
 * Binds a satisfaction survey layout with a satisfaction question and CustomerSatisfactionScale, a
 * comment request and input field, a net promoter score question with NpsScale, and primary and
 * secondary buttons. viewIds places these nine views in slots 1 to 9 of a ten-slot array filled by
 * mapBindings, with slot 0 being the root LinearLayout. The constructor hands the views to
 * AbstractSurveyBinding. No variables or observed fields are bound; dirtyFlags only tracks whether
 * a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common_ui.views.CustomerSatisfactionScale;
import de.zalnolor.incontrol.common_ui.views.NpsScale;

public class SatisfactionSurveyBinding extends AbstractSurveyBinding {
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.test, 1);
        viewIds.put(R.id.customer_satisfaction_question, 2);
        viewIds.put(R.id.customer_satisfaction_scale, 3);
        viewIds.put(R.id.user_comment_request, 4);
        viewIds.put(R.id.comment_input_field, 5);
        viewIds.put(R.id.net_promoter_score_question, 6);
        viewIds.put(R.id.nps_scale, 7);
        viewIds.put(R.id.secondary_button, 8);
        viewIds.put(R.id.primary_button, 9);
    }
    public long dirtyFlags = -1;
    public SatisfactionSurveyBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }
    private SatisfactionSurveyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the parent's parameter order: the comment field (5), the questions and
        // scales (2, 3, 6, 7), the primary button (9) before the secondary (8), then the
        // LinearLayout from slot 1 and the comment request text from slot 4. There are three
        // TextViews and two Buttons, so a mixed-up index of the same type still compiles; check
        // each slot against viewIds when the layout changes.
        super(bindingComponent, root, 0
                , (TextInputLayout) bindings[5]
                , (TextView) bindings[2]
                , (CustomerSatisfactionScale) bindings[3]
                , (TextView) bindings[6]
                , (NpsScale) bindings[7]
                , (Button) bindings[9]
                , (Button) bindings[8]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[4]
                );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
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
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag and sets nothing else, so the views keep whatever values the layout or other
     * code gave them.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
