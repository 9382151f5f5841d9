/*
 * Feeds Rx results into the DalmeZo fragment, with the constructor's kind choosing the handling. A
 * new state goes to the presenter together with the submitted data, and an error is mapped and
 * passed to the host's error handler. The default case records when the last update happened.
 */
package dalmezo;

import android.view.View;
import app.base.ErrorHandlerProvider;
import de.zalnolor.incontrol.application.dalmezo.DalmeZoFragment;
import de.zalnolor.repository_contract.user_data.DalmeZoState;
import errors.ActivationBuilder;
import org.threeten.bp.LocalDateTime;
import app.submission.UserSubmittedData;

/**
 * Receives one value and handles it according to kind: 0 takes a DalmeZoState, 1 takes a
 * Throwable, any other kind ignores the value.
 */
public final class DalmeZoConsumer implements io.reactivex.functions.Consumer{
    private final DalmeZoFragment fragment;
    private final int kind;
    public DalmeZoConsumer(DalmeZoFragment dalmeZoFragment,int n){
        this.kind=n;

        this.fragment=dalmeZoFragment;
    }
    @Override
    public final void accept(Object what){
        switch(this.kind){
            case 0:
                DalmeZoFragment dalmeZoFragment2=this.fragment;

                DalmeZoState dalmeZoState9=(DalmeZoState)what;

                UserSubmittedData userSubmittedData=dalmeZoFragment2.submittedData;

                dalmeZoFragment2.presenter.updateState(dalmeZoState9,userSubmittedData);

                // The content is shown only after the presenter has the new
                // state.
                dalmeZoFragment2.binding.getRoot().setVisibility(View.VISIBLE);

            break;
            case 1:
                // The error is mapped before the host is checked, so the mapping runs even when no
                // ErrorHandlerProvider is present and its result is then dropped.
                final ActivationBuilder activation=this.fragment.orderStore.map((Throwable)what);

                if(!(this.fragment.getActivity() instanceof ErrorHandlerProvider))return;

                ((ErrorHandlerProvider)this.fragment.getActivity()).errorHandler().onApiError(activation);
            break;
            default:
                DalmeZoFragment dalmeZoFragment=this.fragment;

                // The received value is not used; only the current local time is stored.
                dalmeZoFragment.lastUpdate=LocalDateTime.now();

            break;


        }
    }

}
