package de.zalnolor.incontrol.application.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.api2.ApiHealthService;

import de.zalnolor.incontrol.R;

import java.util.List;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.UserSteps;
import testsupport.RunningApp;

/**
 * B5, be told when customer registration is open again: while the backend reports customer registration closed, the
 * customer choice opens the closed-registration notice; its button schedules the daily health check, which (run by
 * the app's WorkManager) finds registration open, ends itself and shows the notification that opens the registration;
 * when registration closes again, the notice offers the notification anew.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerRegistrationDisabledActivityTest {

    @ClassRule
    public static final RunningApp running = new RunningApp();

    @After
    public void dropTheWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    private CustomerRegistrationDisabledActivity noticeFromTheCustomerChoice() throws InterruptedException {
        running.backend().state().apiCheck().addProperty("KundenRegistrierungAktiv", false);
        ApiHealthService health = running.bound(ApiHealthService.class);
        RegistrationSwitcherActivity choice = UserSteps.registrationChoice(() -> !health.isCustomerRegistrationActive());
        UserSteps.tap(choice, R.string.registration_switcher_customer_action);
        Intent next = shadowOf(choice).getNextStartedActivity();
        assertEquals(CustomerRegistrationDisabledActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CustomerRegistrationDisabledActivity.class, next).setup().get();
    }

    @Test
    public void dailyCheckNotifiesWhenRegistrationIsOpenAgain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // WorkManager keeps its instance in a static across the tests of this JVM: one for this Application, made from
        // its own configuration as its on-demand start does (the database in memory).
        Configuration config = ((Configuration.Provider) app).getWorkManagerConfiguration();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        CustomerRegistrationDisabledActivity screen = noticeFromTheCustomerChoice();
        assertEquals(screen.getString(R.string.customer_registration_disabled_action), screen.actionButton.getText().toString());

        screen.actionButton.performClick();
        WorkManagerImpl work = WorkManagerImpl.getInstance(app);
        List<WorkInfo> scheduled = work.getWorkInfosForUniqueWork("CheckApiHealth").get();
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());
        assertEquals(screen.getString(R.string.customer_registration_disabled_negative_action), screen.actionButton.getText().toString());

        running.backend().state().apiCheck().addProperty("KundenRegistrierungAktiv", true);
        work.startWork(scheduled.get(0).getId().toString());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (int i = 0; i < 200 && shadowOf(notifications).getNotification(79) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Notification shown = shadowOf(notifications).getNotification(79);
        assertNotNull(shown);
        assertEquals(RegistrationSwitcherActivity.class.getName(),
                shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(WorkInfo.State.CANCELLED, work.getWorkInfoById(scheduled.get(0).getId()).get().getState());

        CustomerRegistrationDisabledActivity again = noticeFromTheCustomerChoice();
        assertEquals(screen.getString(R.string.customer_registration_disabled_action), again.actionButton.getText().toString());
    }
}
