/*
 * Routes a tap on the DalmeZo action button using the presenter's current state. With no state it
 * does nothing. A pending process attaches the PreviousProviderScreen or the MaloIdInputScreen
 * inside MainActivity. Otherwise a button URL opens through a VIEW intent, and without a URL the
 * conversations are shown.
 */
package dalmezo;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment;
import de.zalnolor.repository_contract.user_data.DalmeZoState;
import app.ui.ClickListenerBase;
import app.weldeno.MaloIdInputFragmentArguments;
import app.navigation4.FragmentScreen;
import provider.PreviousProviderFragmentArguments;
import app.navigation4.MaloIdInputScreen;
import app.navigation4.PreviousProviderScreen;
import weldeno.DalmeZoPresenter;

public class DalmeZoActionClickListener extends ClickListenerBase{
    public DalmeZoActionClickListener(final DalmeZoFragment dalmeZoFragment){

        super();
        this.fragment=dalmeZoFragment;
    }
    @Override
    public void onClick(final View view){
        final DalmeZoPresenter presenter=this.fragment.presenter;

        // No state has loaded yet, so there is nothing to act on.
        if(presenter.extra==null)return;

        if(presenter.isProcessPending((DalmeZoState)presenter.extra)){

            final DalmeZoView view1=(DalmeZoView)presenter.view;

            final DalmeZoState dalmeZoState=(DalmeZoState)presenter.extra;

            final DalmeZoFragment dalmeZoFragment=(DalmeZoFragment)view1;

            final FragmentActivity activity=dalmeZoFragment.getActivity();

            // Screens are attached through MainActivity; under any other host, or when getActivity
            // returns null, the tap is dropped.
            if(!(activity instanceof MainActivity))return;

            // This one process state opens the PreviousProviderScreen with the boolean argument
            // true, ahead of the normal choice below.
            if(dalmeZoState.getProcessState().equals("VorversorgerKuendigungFehlerhaft")){

                final FragmentScreen previousProviderScreen3=new PreviousProviderScreen(new PreviousProviderFragmentArguments((DalmeZoState)dalmeZoFragment.presenter.extra,true));

                ((MainActivity)activity).attachFragment(app.util.DateTimeUtils.createFragment(previousProviderScreen3));

                return;
            }

            FragmentScreen screen1;

            // A missing previous provider opens that screen with false; otherwise the MaloId input
            // opens with both optional arguments null.
            if(dalmeZoState.isMissingPreviousProvider()){

                screen1=new PreviousProviderScreen(new PreviousProviderFragmentArguments((DalmeZoState)dalmeZoFragment.presenter.extra,false));
            }
            else{

                screen1=new MaloIdInputScreen(new MaloIdInputFragmentArguments((DalmeZoState)dalmeZoFragment.presenter.extra,null,null,false));
            }

            ((MainActivity)activity).attachFragment(app.util.DateTimeUtils.createFragment(screen1));

            return;
        }

        if(((DalmeZoState)presenter.extra).getButtonUrl()!=null){

            final DalmeZoView view2=(DalmeZoView)presenter.view;

            final String string2=((DalmeZoState)presenter.extra).getButtonUrl();

            final Fragment fragment3=(DalmeZoFragment)view2;

            // Any failure to start the activity, such as no app handling the URL, is only logged.
            try{

                fragment3.startActivity(new Intent("android.intent.action.VIEW",Uri.parse(string2)));
            }
            catch(final Exception ex){

                timber.log.Timber.e(ex);
            }

            return;
        }

        final DalmeZoFragment dalmeZoFragment4=(DalmeZoFragment)presenter.view;

        // The settings store is used only while the fragment is attached.
        if(dalmeZoFragment4.getActivity()==null)return;

        dalmeZoFragment4.settingsStore.showConversations();
    }
    private final DalmeZoFragment fragment;

}
