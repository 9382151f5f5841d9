package de.zalnolor.incontrol.application.dalmezo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.RunningApp.settle;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.ConsumerBinding;
import app.databinding.MaloIdInputBinding;
import app.databinding.PreviousProviderFragmentBinding;
import app.provider2.PreviousProviderItem;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.dalmezo.maloidinput.MaloIdInputFragment;
import de.zalnolor.incontrol.application.dalmezo.previousprovider.PreviousProviderFragment;
import de.zalnolor.incontrol.helpers.DefaultSchedulerProvider;

import io.reactivex.Single;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.RunningApp;
import testsupport.UserSteps;
import ui.adapter.ItemAdapter;

/**
 * C6, the switch monitor: a customer whose only contract is a switch that waits for missing data lands on the monitor
 * after the data load; its action leads to the previous-provider search and the MaLo-ID input, whose MaLo-ID and
 * meter number the backend takes for the switch order.
 */
@RunWith(RobolectricTestRunner.class)
public class DalmeZoFragmentTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    /** A search's new provider list: until its changes reach the list view, the adapter counts the rows the view was told of. */
    @Test
    public void providerListCountsWhatTheViewWasToldOf() throws Exception {
        ItemAdapter adapter = new ItemAdapter();
        PreviousProviderItem nord = new PreviousProviderItem("9900001", "Stadtwerke Nordhafen", "Nord", item -> kotlin.Unit.INSTANCE);
        adapter.submitList(java.util.List.of(nord));
        assertEquals(1, adapter.getItemCount());
        adapter.submitList(java.util.List.of(nord, new PreviousProviderItem("9900002", "Nordstrom", "Nord", item -> kotlin.Unit.INSTANCE)));
        assertEquals(1, adapter.getItemCount());
        for (int i = 0; i < 100 && adapter.getItemCount() == 1; i++) settle();
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void missingSwitchDataIsSent() throws Exception {
        running.logIn("dora@example.org", "Kwh-Test-4");
        running.loadAccountData();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        DalmeZoFragment monitor = shown(main, DalmeZoFragment.class);
        for (int i = 0; i < 100 && monitor.actionButton.getVisibility() != View.VISIBLE; i++) settle();
        monitor.actionButton.performClick();

        // The user types into the search field, taps the provider it finds and goes on.
        PreviousProviderFragment providers = shown(main, PreviousProviderFragment.class);
        PreviousProviderFragmentBinding search = (PreviousProviderFragmentBinding) DataBindingUtil.getBinding(providers.requireView());
        touch(main, search.providerInput);
        search.providerInput.setText("Nord");
        View found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
            found = RunningApp.find(search.providerList, v -> v instanceof TextView && v.isShown()
                    && "Stadtwerke Nordhafen".contentEquals(((TextView) v).getText()));
        }
        touch(main, found);
        UserSteps.tap(main, R.string.previous_provider_send_button);

        MaloIdInputBinding malo = (MaloIdInputBinding) DataBindingUtil.getBinding(shown(main, MaloIdInputFragment.class).requireView());
        malo.maloIdNumberEditText.getEditText().setText("51234567890");
        malo.maloIdSerialNumberEditText.getEditText().setText("1EMH0055443322");
        settle();
        UserSteps.tap(main, R.string.malo_id_send_button);

        shown(main, DalmeZoFragment.class);
        String sw = running.backend().state().account("dora@example.org").toString();
        assertTrue(sw, sw.contains("\"MaloId\":\"51234567890\"") && sw.contains("\"Zaehlernummer\":\"1EMH0055443322\"")
                && sw.contains("\"VorversorgerServiceId\":\"9900001\""));
    }

    /** The monitor's load runs through ConsumerBinding; when the screen stops and disposes it, the load is cancelled. */
    @Test
    public void disposingTheLoadCancelsIt() {
        AtomicBoolean cancelled = new AtomicBoolean();
        Single.never().doOnDispose(() -> cancelled.set(true))
                .compose(new ConsumerBinding<>(DefaultSchedulerProvider.INSTANCE, () -> { }))
                .subscribe().dispose();
        assertTrue(cancelled.get());
    }

    /** A finger's tap at the middle of the view, given to the window, so that whatever lies on top there gets it. */
    private static void touch(MainActivity main, View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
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
