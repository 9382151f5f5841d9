package com.quatato;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.RunningApp.settle;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dorbelia.InteractionManager;
import app.dorbelia.InteractionService;

import com.quatato.adminscreens.AdminContainerActivity;
import com.quatato.adminscreens.CreateTrackingRendaVanSuccessFragment;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton;
import com.quatato.connectivity.OneDesignTimeApi;
import com.quatato.trackoption.ListOfDataAttributesActivity;
import com.quatato.trackoption.TrackOptionActivity;
import com.quatato.trackoption.fragments.ActivityTypesListFragment;

import com.google.gson.JsonObject;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.RunningApp;

import ui.pokerchip.PokerChipOverlay;

/**
 * K3, the analytics SDK's designer mode, with the SDK set up in admin mode against the design-time API's stand-in:
 * the chip over the app's start screen opens the designer login, which Back leaves; sign-in is offered only with both fields filled; a wrong password ends in the incorrect-credentials
 * message, the designer's own one in the designer session: the workspace of the touchpoint is taken and the
 * touchpoint created; the screen's region is then tracked from its popover in the designer's point screen, with a data attribute
 * chosen from the workspace's list and an activity type from the track-option screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    static final String[] SETTINGS = {"quatato.site_key", "site-1", "quatato.touchpoint_uri", "android://de.zalnolor.incontrol",
            "quatato.api_key", "api-key", "quatato.shared_secret", "secret", "quatato.user_id", "designer-device",
            "quatato.mode", "ADMIN"};

    @BeforeClass
    public static void pointTheSdkHere() {
        // The SDK's client is made once per process; this test's Application stands for a fresh process.
        QuatatoClient.t = null;
        for (int i = 0; i < SETTINGS.length; i += 2) System.setProperty(SETTINGS[i], SETTINGS[i + 1]);
        System.setProperty("quatato.host_name", running.backend().baseUrl() + "one");
    }

    @AfterClass
    public static void forgetTheSdkSettings() {
        for (int i = 0; i < SETTINGS.length; i += 2) System.clearProperty(SETTINGS[i]);
        System.clearProperty("quatato.host_name");
        QuatatoClient.t = null;
        QuatatoFactory.setCurrent(null);
    }

    @After
    public void forgetTheSdkClient() {
        // Each test's Application stands for a fresh process, where the SDK's client is made again.
        QuatatoClient.t = null;
        QuatatoFactory.setCurrent(null);
    }

    @Test
    public void designerLogsInToTheWorkspaceOfTheTouchpoint() throws Exception {
        // The app's start screen in designer mode carries the SDK's chip; while no designer is in, a tap on it
        // opens the designer login.
        ActivityController<EntryMainActivity> start = Robolectric.buildActivity(EntryMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EntryMainActivity.class)).setup();
        EntryMainActivity entry = start.get();
        PokerChipOverlay chip = (PokerChipOverlay) QuatatoFactory.current().overlay;
        assertTrue(chip.chipContainer.isAttachedToWindow());
        long now = SystemClock.uptimeMillis();
        chip.chipView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        chip.chipView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent opened = shadowOf(entry).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
        start.pause();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();
        // Back leaves the designer login; it opens again as the chip opened it.
        login.onBackPressed();
        assertTrue(login.isFinishing());
        login = Robolectric.buildActivity(LoginActivity.class, opened).setup().get();

        login.usernameInput.setText("designer@zalnolor.example");
        assertFalse(login.loginButton.isEnabled());
        login.passwordInput.setText("wrong");
        assertTrue(login.loginButton.isEnabled());
        login.loginButton.performClick();
        Dialog shown = null;
        for (int i = 0; i < 200 && messageOf(shown).isEmpty(); i++) {
            settle();
            shown = ShadowDialog.getLatestDialog();
        }
        assertEquals(login.getString(R.string.th_incorrect_username_or_password_message), messageOf(shown));
        shown.dismiss();
        settle();
        assertEquals("", login.passwordInput.getText().toString());

        login.passwordInput.setText("Designer-1");
        login.loginButton.performClick();
        List<JsonObject> touchpoints = running.backend().state().touchpoints();
        for (int i = 0; i < 200 && (!login.isFinishing() || touchpoints.isEmpty()); i++) {
            settle();
            touchpoints = running.backend().state().touchpoints();
        }
        assertTrue(login.isFinishing());
        assertEquals("ws-incontrol", InteractionManager.getInstance().config.extra);
        assertEquals("android://de.zalnolor.incontrol", touchpoints.get(0).get("url").getAsString());

        // Back on the start screen, the designer's chip loads the workspace's interaction regions and switches on.
        start.resume();
        int on = entry.getColor(R.color.th_pokerchip_on_foreground);
        PokerChipOverlay designerChip = (PokerChipOverlay) QuatatoFactory.current().overlay;
        for (int i = 0; i < 200 && designerChip.chipView.getCurrentTextColor() != on; i++) settle();
        assertTrue(designerChip != chip && designerChip.chipContainer.isAttachedToWindow());
        assertEquals(on, designerChip.chipView.getCurrentTextColor());
        // The chip's loading dialog closes once the regions are in.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The screen's interaction region is highlighted; a tap on it opens its popover, whose last row tracks it in the
        // designer's point screen, which saves the named point to the region.
        String region = EntryMainActivity.class.getName();
        designerChip.chipController.viewFactory.getView(region).performClick();
        LinearLayout rows = designerChip.chipController.popoverHolder.popover.contentView.findViewById(R.id.trackContainer);
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        Intent pointScreen = shadowOf(entry).getNextStartedActivity();
        assertEquals(AdminContainerActivity.class.getName(), pointScreen.getComponent().getClassName());
        AdminContainerActivity admin = Robolectric.buildActivity(AdminContainerActivity.class, pointScreen).setup().get();
        settle();
        ((EditText) admin.findViewById(R.id.th_designer_point_name)).setText("Start");
        // The point's data attribute is chosen in the workspace's attribute list.
        admin.findViewById(R.id.th_designer_point_attribute).performClick();
        Intent attributesScreen = shadowOf(admin).getNextStartedActivityForResult().intent;
        ListOfDataAttributesActivity attributes = Robolectric.buildActivity(ListOfDataAttributesActivity.class, attributesScreen).setup().get();
        for (int i = 0; i < 200 && attributes.x.getItemCount() == 0; i++) settle();
        assertEquals(1, attributes.x.getItemCount());
        ((RecyclerView) attributes.u).getChildAt(0).findViewById(R.id.th_list_item_radio_button).performClick();
        attributes.findViewById(R.id.th_layout_menuitem_submit_text_icon_check).performClick();
        shadowOf(admin).receiveResult(attributesScreen, Activity.RESULT_OK, shadowOf(attributes).getResultIntent());
        // Its activity type is chosen in the track-option screen, among the workspace's types by name.
        admin.findViewById(R.id.th_designer_point_activity_type).performClick();
        Intent optionScreen = shadowOf(admin).getNextStartedActivityForResult().intent;
        TrackOptionActivity option = Robolectric.buildActivity(TrackOptionActivity.class, optionScreen).setup().get();
        ActivityTypesListFragment types = null;
        for (int i = 0; i < 200 && (types = (ActivityTypesListFragment) option.getSupportFragmentManager()
                .findFragmentByTag("activityTypesListFragment")) == null; i++) settle();
        settle();
        ((RecyclerView) types.getView().findViewById(R.id.th_designer_list)).getChildAt(0).findViewById(R.id.th_list_item_radio_button).performClick();
        option.findViewById(R.id.th_layout_menuitem_submit_text_icon_check).performClick();
        shadowOf(admin).receiveResult(optionScreen, Activity.RESULT_OK, shadowOf(option).getResultIntent());
        admin.findViewById(R.id.th_layout_menuitem_submit_text_icon_check).performClick();
        for (int i = 0; i < 200 && !(admin.getSupportFragmentManager().findFragmentById(R.id.fragment_container)
                instanceof CreateTrackingRendaVanSuccessFragment); i++) settle();
        assertTrue(admin.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof CreateTrackingRendaVanSuccessFragment);
        JsonObject point = running.backend().state().interactionRegion(region).getAsJsonObject("data")
                .getAsJsonArray("trackingPoints").get(0).getAsJsonObject();
        assertEquals("Start", point.get("name").getAsString());
        assertEquals(region, point.get("path").getAsString());
        assertEquals("at-tariff", point.get("attributeId").getAsString());
        assertEquals("act-click", point.get("activityTypeId").getAsString());
    }

    @Test
    public void aPointSavedWhileTheScreenIsAwayShowsItsSuccessOnReturn() throws Exception {
        // The designer's session holds the design-time API as the designer login sets it up.
        InteractionManager manager = InteractionManager.getInstance();
        InteractionService before = manager.service;
        manager.service = new InteractionService();
        manager.service.service = new OneDesignTimeApi(running.backend().baseUrl() + "one", "api-key", "secret");
        try {
            String region = EntryMainActivity.class.getName();
            Intent pointScreen = new Intent(RuntimeEnvironment.getApplication(), AdminContainerActivity.class)
                    .putExtra("INTERACTION_ID", region).putExtra("INTERACTION_PATH", region)
                    .putExtra("CAPTURE_POINT_ELEMENT_TYPE", "V").putExtra("CONTAINER_TYPE", "CAPTURE_TYPE");
            ActivityController<AdminContainerActivity> screen = Robolectric.buildActivity(AdminContainerActivity.class, pointScreen).setup();
            AdminContainerActivity admin = screen.get();
            settle();
            ((EditText) admin.findViewById(R.id.th_designer_point_name)).setText("Anmelden");
            admin.findViewById(R.id.th_layout_menuitem_submit_text_icon_check).performClick();
            // The designer leaves the screen for another app before the save is answered.
            screen.pause().saveInstanceState(new Bundle()).stop();
            Fragment shown = null;
            for (int i = 0; i < 200 && !(shown instanceof CreateTrackingRendaVanSuccessFragment); i++) {
                settle();
                shown = admin.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            }
            screen.restart().start().resume();
            settle();
            shown = admin.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertTrue(shown instanceof CreateTrackingRendaVanSuccessFragment);
            assertTrue(shown.isResumed());
            assertEquals("Anmelden", running.backend().state().interactionRegion(region).getAsJsonObject("data")
                    .getAsJsonArray("capturePoints").get(0).getAsJsonObject().get("name").getAsString());
        } finally {
            manager.service = before;
        }
    }

    @Test
    public void aRadioButtonSetsItsLabelAgainForANewWidth() {
        View row = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                R.style.Theme_MaterialComponents_Light_DarkActionBar)).inflate(R.layout.th_view_list_item_checkable, null);
        TTFAppCompatRadioButton button = row.findViewById(R.id.th_list_item_radio_button);
        button.setText("Tarif");
        AtomicInteger labelsSet = new AtomicInteger();
        button.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                labelsSet.incrementAndGet();
            }
        });
        button.layout(0, 0, 400, 48);
        labelsSet.set(0);
        // The list is laid out again narrower (the screen turned, a panel opened).
        button.layout(0, 0, 300, 48);
        assertEquals(1, labelsSet.get());
        assertEquals("Tarif", button.getText().toString());
    }

    static String messageOf(Dialog dialog) {
        TextView message = dialog == null ? null : dialog.findViewById(R.id.dialog_message);
        return message == null ? "" : message.getText().toString();
    }
}
