package de.zalnolor.incontrol.featureapphelpcontact;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import de.HelpSupport;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.featureapphelpcontact.vp.LorroRenInfoFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/** I1 with the chat off: the help for a meter reading opens the help screen on its case, the contact preview. */
@RunWith(RobolectricTestRunner.class)
public class FaqActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void meterReadingHelpOpensTheContactPreview() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        running.bound(HelpSupport.class).showMeterReadingHelp();

        FaqActivity help = Robolectric.buildActivity(FaqActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(help.getSupportFragmentManager().findFragmentById(R.id.container) instanceof LorroRenInfoFragment);
    }
}
