/*
 * Consumer that does one of two unrelated jobs, chosen by the constructor that built it: setting a
 * toolbar title from an activity string resource, or applying a score picked on a customer
 * satisfaction scale. The kind field, fixed at construction, selects the branch in accept, and
 * target and index are cast to match that branch.
 */
package app.invoice.flow;

import android.view.View;
import de.zalnolor.incontrol.application.syvivo.invoice.SyviVoInvoiceActivity;
import de.zalnolor.incontrol.common.dialog.NpsSurveyDialog;
import de.zalnolor.incontrol.common_ui.views.CustomerSatisfactionScale;
import ui.toolbar.ToolbarHelper;
import ui.toolbar.ToolbarStateController;

import java.util.function.Consumer;

public final class InvoiceActionConsumer implements Consumer {
   /**
    * 0 for the activity and toolbar case, 1 for the satisfaction-scale case; any value other than
    * 0 takes the scale branch.
    */
   public final int kind;
   public final Object target;
   public final int index;

   @Override
   public final void accept(Object o) {
      switch (this.kind) {
         case 0:
            SyviVoInvoiceActivity target1 = (SyviVoInvoiceActivity)this.target;
            int index = this.index;
            // The accepted object must be a ToolbarStateController, or the cast throws
            // ClassCastException.
            ToolbarHelper toolbar = (ToolbarStateController) o;
            toolbar.setTitleText(target1.getString(index));
            break;
         default:
            CustomerSatisfactionScale target = (CustomerSatisfactionScale)this.target;
            int selectedIndex = this.index;
            CustomerSatisfactionScale.OnScoreSelectedListener listener = target.scoreListener;
            if (listener != null) {
               // The index is zero-based, so the score is one higher. Indices 0 to 2 give scores 1
               // to 3 and show the comment input; index 3 gives score 4 and hides it.
               int score = selectedIndex + 1;
               NpsSurveyDialog dialog = (NpsSurveyDialog) listener;
               dialog.score = String.valueOf(score);
               // Low scores ask for a comment
               if (score < 4) {
                  dialog.binding.errorText.setVisibility(View.VISIBLE);
                  dialog.binding.inputLayout.setVisibility(View.VISIBLE);
               } else {
                  dialog.binding.errorText.setVisibility(View.GONE);
                  dialog.binding.inputLayout.setVisibility(View.GONE);
                  // Clearing both the field text and the stored comment ensures that no comment
                  // typed for an earlier low score remains after a higher score is picked.
                  dialog.binding.inputLayout.getEditText().getText().clear();
                  dialog.comment = "";
               }
               dialog.updateSubmitState();
            }
            // Activates only the child at selectedIndex and deactivates all others, so only the
            // chosen score looks selected. This runs even when no listener is set.
            for (int i = 0; i < target.binding.rootLayout.getChildCount(); i++) {
               target.binding.rootLayout.getChildAt(i).setActivated(i == selectedIndex);
            }
      }
   }

   public InvoiceActionConsumer(SyviVoInvoiceActivity target, int index) {
      this.kind = 0;
      this.target = target;
      this.index = index;
   }

   public InvoiceActionConsumer(CustomerSatisfactionScale target, int index) {
      this.kind = 1;
      this.target = target;
      this.index = index;
   }
}
