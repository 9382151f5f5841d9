package app.lorroren;

import android.text.Editable;
import android.view.View;

import de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenFormFragment;

import app.ui.ClickListenerBase;

/**
 * controls the send request command.
 */
public class LorroRenSendClickListener extends ClickListenerBase {

    public final LorroRenFormFragment fragment;

    /**
     * Creates a new send click listener.
     *
     * @param fragment       the fragment managed.
     */
    public LorroRenSendClickListener(final LorroRenFormFragment fragment) {
        super();
        this.fragment = fragment;
    }

    /**
     * sends the entered message.
     *
     * @param view the clicked button view.
     */
    @Override
    public void onViewClicked(final View view) {
        final Editable editable = fragment.binding.inputField.getText();
        // A null text sends nothing. An empty string is still passed on as the message.
        if (editable != null) {
            // showMessage needs submitContact to have run first, because it reads the stored
            // topicKey.
            fragment.presenter.showMessage(editable.toString());
        }
    }

}
