/*
 * Adds a support action to an activity's toolbar whose icon switches to a badged variant when
 * support messages are waiting. On each resume a HelpshiftMessageHandler is registered with
 * helpshiftDialogHelper. When that handler receives a message, it reads the count from the
 * message's Bundle and posts EventGotAppHelpSupportMessageCount on the default EventBus, which
 * delivers it on the main thread to updateBadge. Tapping the action shows a choice dialog when a
 * conversation is open, and otherwise calls the subclass's openSupport.
 */
package de.zalnolor.incontrol.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import app.navigation2.DialogClickListener;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.data.events.EventGotAppHelpSupportMessageCount;
import de.zalnolor.incontrol.data.events.EventGotHelpshiftMessage;
import de.zalnolor.incontrol.helpers.DialogBuilder;
import menu2.CommonHelper;
import de.HelpSupport;

import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * An basic activity providing an helpshift action icon in the toolbar.
 *
 */
public abstract class AppHelpSupportItemActivity extends BaseActivity {

    @Inject
    protected CommonHelper helpshiftManager;

    /**
     * Read only when the menu is built, so setting it to false hides the support action the next
     * time onCreateOptionsMenu runs.
     */
    protected boolean helpshiftVisible = true;
    private MenuItem helpshiftMenuItem;

    @Inject
    public HelpSupport helpshiftDialogHelper;
    /**
     * Last known unread count, kept so that a menu built after the count arrived still shows the
     * right icon.
     */
    public int messageCount;

    /**
     * The icon changes only once the menu exists, but the count is stored either way so
     * onCreateOptionsMenu can apply it later; for example, a count of 3 selects icon_helpshift_on
     * and 0 selects icon_helpshift.
     */
    private void updateBadge(int messageCount) {
        if (helpshiftMenuItem != null) {
            helpshiftMenuItem.setIcon(messageCount > 0 ? R.drawable.icon_helpshift_on : R.drawable.icon_helpshift);
        }
        this.messageCount = messageCount;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        CommonHelper commonHelper = this.helpshiftManager;
        MenuInflater menuInflater = getMenuInflater();
        Objects.requireNonNull(commonHelper);
        menuInflater.inflate(R.menu.action_item_menu, menu);
        commonHelper.setMenuItemVisible(menu, R.id.action_helpshift_message);

        helpshiftMenuItem = menu.findItem(R.id.action_helpshift_message);
        // Applies any count that arrived before the menu existed.
        updateBadge(messageCount);

        //hide if needs to be
        helpshiftMenuItem.setVisible(helpshiftVisible);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe
    public void onEvent(EventGotHelpshiftMessage event) {
        // Re-applies the stored count to the icon; this event does not change the count itself.
        updateBadge(messageCount);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_helpshift_message) {
            // With an open conversation the user chooses in a dialog, through listeners built with
            // 0 and 1, between the conversation and the FAQ; otherwise support opens directly.
            if (this.helpshiftDialogHelper.hasOpenConversation()) {
                DialogBuilder builder = new DialogBuilder(this);
                builder.setTitle(R.string.has_helpshift_message_title);
                builder.setMessage(R.string.has_helpshift_message_body);
                builder.setPositiveButton(R.string.open_conversation, new DialogClickListener(this, 0));
                builder.setNegativeButton(R.string.open_faq, new DialogClickListener(this, 1));
                builder.create().show();
            } else {
                // offer usual helpshift support
                this.openSupport();
            }
        }
        // The superclass still receives every selection, including the support action.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Offers the usual helpshift support.
     */
    protected abstract void openSupport();

    /** The help dialog's other choice (open the FAQ): the usual support. */
    public void onDialogCancelled() {
        openSupport();
    }

    // Implementation ******************************************************************************

    @Override
    protected void onResume() {
        // The superclass registers this activity on the EventBus here, which lets the count event
        // posted by the handler reach it.
        super.onResume();
        this.helpshiftDialogHelper.registerHandlers(new HelpshiftMessageHandler(), null);// get count from helpshift
    }

    /**
     * MAIN thread mode lets updateBadge touch the menu item even when the event is posted from
     * another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventGotAppHelpSupportMessageCount event) {
        updateBadge(event.getMessageCount());
    }

    protected static class HelpshiftMessageHandler extends Handler {
        private HelpshiftMessageHandler() {
            // default constructor
        }
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Expects message.obj to be a Bundle holding the count under "value"; if the key is
            // absent, getInt yields 0.
            Bundle data = (Bundle) message.obj;
            int messageCount = data.getInt("value");
            // Posting to the bus keeps the handler independent of any activity instance, so every
            // registered subscriber gets the count.
            EventBus.getDefault().post(new EventGotAppHelpSupportMessageCount(messageCount));
        }
    }
}
