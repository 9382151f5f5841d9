/*
 * Checks the send-button rule of the MaLo-ID view model, built with the running app's scheduler,
 * string provider and campaign API. The test sets one field at a time and reads the enabled state
 * right after, so each assertion sees the state left by the latest change.
 */
package de.zalnolor.incontrol.application.dalmezo.maloidinput;

import static org.junit.Assert.assertEquals;

import app.resources.StringProvider;

import campaign.CampaignApi;

import de.zalnolor.incontrol.helpers.SchedulerProvider;

import domain.WelcomeMonitorSendDataUseCase;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * C6's send rule for the missing switch data: sending is possible with a MaLo-ID of exactly 11 characters or with
 * any meter number that is not blank, whichever of the two fields changes last.
 */
@RunWith(RobolectricTestRunner.class)
public class MaloIdInputFragmentViewModelTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void sendNeedsAnElevenCharacterMaloIdOrAMeterNumber() {
        MaloIdInputFragmentViewModel model = new MaloIdInputFragmentViewModel(running.bound(SchedulerProvider.class),
                new WelcomeMonitorSendDataUseCase(running.bound(CampaignApi.class)), running.bound(StringProvider.class));
        // The empty observer keeps the enabled state active, so its value follows the field
        // changes set below.
        model.getSendDataButtonEnabled().observeForever(enabled -> { });
        assertEquals(false, model.getSendDataButtonEnabled().getValue());

        // Ten, eleven and twelve characters in turn: only eleven enables sending.
        model.getMaloIdValue().setValue("5123456789");
        assertEquals(false, model.getSendDataButtonEnabled().getValue());
        model.getMaloIdValue().setValue("51234567890");
        assertEquals(true, model.getSendDataButtonEnabled().getValue());
        model.getMaloIdValue().setValue("512345678901");
        assertEquals(false, model.getSendDataButtonEnabled().getValue());

        // Spaces alone count as blank. A real meter number enables sending even while the MaLo-ID
        // has twelve characters.
        model.getMeterNumberValue().setValue("   ");
        assertEquals(false, model.getSendDataButtonEnabled().getValue());
        model.getMeterNumberValue().setValue("1EMH0012345678");
        assertEquals(true, model.getSendDataButtonEnabled().getValue());
        model.getMaloIdValue().setValue("51234567890");
        // Emptying the meter number last still leaves sending on, because the MaLo-ID just set has
        // eleven characters.
        model.getMeterNumberValue().setValue("");
        assertEquals(true, model.getSendDataButtonEnabled().getValue());
    }
}
