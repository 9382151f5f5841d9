/*
 * Runs a progress-dialog action on the DalmeZo fragment: kind 0 dismisses and then shows a new
 * loading dialog, and every other kind only dismisses.
 */
package dalmezo;

import app.functions.ThrowingRunnable;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment;
import de.zalnolor.incontrol.helpers.DialogBuilder;

public final class DalmeZoRunnable implements ThrowingRunnable{
    @Override
    public final void run(){
        switch(this.kind){
            default:
                DalmeZoFragment dalmeZoFragment2=this.fragment;

                dalmeZoFragment2.dismissProgress();

            break;
            case 0:
                DalmeZoFragment dalmeZoFragment=this.fragment;

                dalmeZoFragment.dismissProgress();

                // The dialog is built from the fragment's context, so this must run while the
                // fragment is attached.
                DialogBuilder builder=new DialogBuilder(dalmeZoFragment.getContext());

                builder.setTitle(R.string.welcome_monitor_progress_loading);

                dalmeZoFragment.progressDialog=builder.createProgressDialog();

                dalmeZoFragment.progressDialog.show();
            break;

        }
    }

    public DalmeZoRunnable(DalmeZoFragment dalmeZoFragment,int n){

        this.kind=n;

        this.fragment=dalmeZoFragment;
    }
    private final DalmeZoFragment fragment;
    private final int kind;
}
