package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import app.base.BaseApplication;
import app.di.AppComponentImpl;
import app.navigation3.AppNavigator;

import auth.AuthRepository;

import de.zalnolor.feature_data_repository.SyncCurrentDataService;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.login.LoginActivity;
import de.zalnolor.incontrol.application.settings.trackingsettings.dialogs.preview.TrackingConsentPreviewDialogFragment;
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity;
import de.zalnolor.incontrol.data.LoadAllDataService;
import de.zalnolor.incontrol.data.events.ApiEvent;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.backend.BackendStandIn;

/**
 * The program as it runs for a job's test: the backend stand-in on this machine, started before Robolectric makes
 * the Application from the manifest, with the Android key store the session store needs. Use it as a
 * {@code @ClassRule} (its {@code before} runs ahead of the Application) and reach the app's own objects through
 * {@link #bound(Class)}.
 */
public final class RunningApp extends ExternalResource {

    private BackendStandIn backend;

    @Override
    protected void before() throws Exception {
        FakeAndroidKeyStore.install();
        // The file provider caches the app's directories statically, and each test class has other ones.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // So does WorkManager its instance, on the Application it was first asked with: each test class gets its own.
        for (String instance : new String[] {"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(instance);
            field.setAccessible(true);
            field.set(null, null);
        }
        // So does the analytics SDK its client, made on the Application it was first asked with.
        com.quatato.QuatatoClient.t = null;
        backend = BackendStandIn.start(Path.of("stubs/backend-seed.json")).pointAppHere();
    }

    @Override
    protected void after() {
        backend.settings("standin").keySet().forEach(System.getProperties()::remove);
        backend.stop();
    }

    public BackendStandIn backend() {
        return backend;
    }

    /** The object that the app's component binds to the type. */
    public <T> T bound(Class<T> type) {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        return type.cast(((AppComponentImpl) app.providerContract).bindings.get(type).get());
    }

    /** Logs in through the app's own sign-in (the app API's password grant), as the login screen does. */
    public void logIn(String email, String password) {
        bound(AuthRepository.class).loginAppApi(email, password, true).blockingAwait();
    }

    /**
     * Loads the account's data as after a login: the navigator starts LoadAllDataService, which syncs everything from
     * the backend into the app's stores and ends with the sync-finished broadcast. Fails if the load reports an error.
     */
    public void loadAccountData() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        bound(AppNavigator.class).openStartup(app, true, true);
        Intent start = shadowOf(app).getNextStartedService();
        LoadAllDataService load = Robolectric.buildService(LoadAllDataService.class, start).create().startCommand(0, 1).get();
        String finished = app.getString(R.string.event_sync_finished);
        for (int wait = 0; wait < 600; wait++) {
            // The service stops itself once its broadcast is sent, so this idle delivers the broadcast to its receivers.
            boolean stopped = shadowOf(load).isStoppedBySelf();
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent sent : stopped ? shadowOf(app).getBroadcastIntents() : java.util.List.<Intent>of()) {
                if (finished.equals(sent.getAction())) {
                    ApiEvent<?, ?> event = (ApiEvent<?, ?>) sent.getSerializableExtra(app.getString(R.string.event_sync_finished_data));
                    if (event != null && event.isError()) {
                        throw new AssertionError("The data load failed: " + event, event.getException());
                    }
                    return;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("The data load did not finish in 30 s");
    }

    /**
     * Taps the contract in the main screen's side menu. Its switch starts the sync (at times twice), each run as the
     * system does (its work on the service's own thread); each waits until its ordered sync-finished broadcast has been
     * handed on to every receiver, so that a next step's sync can't overtake it.
     */
    public static void switchContract(Activity main, String contract) throws InterruptedException {
        find(main.findViewById(R.id.navigation_drawer), v -> contract.equals(v.getTag())).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent start = null;
        for (int i = 0; i < 100 && start == null; i++) {
            settle();
            start = shadowOf(app).getNextStartedService();
        }
        for (; start != null; start = shadowOf(app).getNextStartedService()) {
            SyncCurrentDataService sync = Robolectric.buildService(SyncCurrentDataService.class, start).create().startCommand(0, 1).get();
            for (int wait = 0; wait < 600 && !shadowOf(sync).isStoppedBySelf(); wait++) {
                settle();
            }
            settle();
        }
    }

    /** The user accepts all tracking in the consent layer that the login screen shows on the app's first start. */
    public void acceptTrackingConsent() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DialogFragment layer = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag(TrackingConsentPreviewDialogFragment.TAG);
        String accept = login.getString(R.string.consent_layer_accept_all);
        find(layer.requireView(), v -> v instanceof TextView && accept.contentEquals(((TextView) v).getText())).performClick();
    }

    /**
     * Waits for the suggestion's dialog that the main screen starts with the request code once the analytics SDK's answer
     * came, taps the button with the label there and hands the dialog's result back to the main screen.
     */
    public static void answerSuggestion(Activity main, int request, int label) throws InterruptedException {
        ShadowActivity.IntentForResult started = null;
        // The app's starts are listed newest first; earlier ones (the tour of the first start) are passed over.
        for (int wait = 0; wait < 200 && (started == null || started.requestCode != request); wait++) {
            settle();
            started = shadowOf(main).getNextStartedActivityForResult();
        }
        if (started == null || started.requestCode != request) throw new AssertionError("No suggestion " + request + " came");
        shadowOf(main).getNextStartedActivity();
        Activity dialog = Robolectric.buildActivity(TransparentDialogActivity.class, started.intent).setup().get();
        String text = main.getString(label);
        find(dialog.getWindow().getDecorView(), v -> v instanceof TextView && text.contentEquals(((TextView) v).getText())).performClick();
        shadowOf(main).receiveResult(started.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        settle();
    }

    /** Runs the work as WorkManager does: made by the app's worker factory, then its doWork on a thread of its own. */
    public ListenableWorker.Result runWork(Class<? extends Worker> type) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkerFactory factory = ((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory();
        Worker worker = (Worker) factory.createWorkerWithDefaultFallback(app, type.getName(),
                new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(),
                        0, Runnable::run, null, factory, null, null));
        FutureTask<ListenableWorker.Result> run = new FutureTask<>(worker::doWork);
        new Thread(run).start();
        return run.get(60, TimeUnit.SECONDS);
    }

    /** The first view of the tree under {@code view} (itself included) that passes the test, or null. */
    public static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Gives the app's background threads a moment, then runs what they posted to the main thread. */
    public static void settle() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
