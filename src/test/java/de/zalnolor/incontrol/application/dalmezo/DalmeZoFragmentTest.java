package de.zalnolor.incontrol.application.dalmezo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.RunningApp.settle;

import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.MaloIdInputBinding;
import app.databinding.PreviousProviderFragmentBinding;
import app.provider2.PreviousProviderItem;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.dalmezo.maloidinput.MaloIdInputFragment;
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragment;

import java.time.Duration;
import java.util.List;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;

/**
 * C6, the switch monitor: a customer whose only contract is a switch that waits for missing data lands on the monitor
 * after the data load; its action leads to the previous-provider search and the MaLo-ID input, whose MaLo-ID and
 * meter number the backend takes for the switch order.
 */
@RunWith(RobolectricTestRunner.class)
public class DalmeZoFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @Test
    public void missingSwitchDataIsSent() throws Exception {
        running.logIn("dora@example.org", "Kwh-Test-4");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        DalmeZoFragment monitor = shown(main, DalmeZoFragment.class);
        for (int i = 0; i < 100 && monitor.actionButton.getVisibility() != View.VISIBLE; i++) settle();
        monitor.actionButton.performClick();

        PreviousProviderFragment providers = shown(main, PreviousProviderFragment.class);
        providers.getViewModel().searchQuery.setValue("Nord");
        List<PreviousProviderItem> found = providers.getViewModel().providerItems.getValue();
        for (int i = 0; i < 100 && found.isEmpty(); i++, found = providers.getViewModel().providerItems.getValue()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
        found.get(0).getOnItemSelectedListener().invoke(found.get(0));
        ((PreviousProviderFragmentBinding) DataBindingUtil.getBinding(providers.requireView())).continueButton.performClick();

        MaloIdInputBinding malo = (MaloIdInputBinding) DataBindingUtil.getBinding(shown(main, MaloIdInputFragment.class).requireView());
        malo.maloIdNumberEditText.getEditText().setText("51234567890");
        malo.maloIdSerialNumberEditText.getEditText().setText("1EMH0055443322");
        malo.nextButton.performClick();

        shown(main, DalmeZoFragment.class);
        String sw = running.backend().state().account("dora@example.org").toString();
        assertTrue(sw, sw.contains("\"MaloId\":\"51234567890\"") && sw.contains("\"Zaehlernummer\":\"1EMH0055443322\"")
                && sw.contains("\"VorversorgerServiceId\":\"9900001\""));
    }

    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            settle();
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed()) return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown: " + main.getSupportFragmentManager().getFragments());
    }
}
