package consentsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.account.TrackingSettingsResolver;
import app.account.TrackingSettingsSaver;
import app.cysario.KwhappTrackingSettings;
import app.cysario.TrackingService;
import app.repository.UserSettingsRepository;
import app.tracking.TrackingSettingListener;
import contract.info.TrackingSettings;
import de.zalnolor.incontrol.application.settings.trackingsettings.TrackingSettingType;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import android.widget.CheckBox;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** H3: the consent settings dialog shows the stored consent, keeps the switches and saves on answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackingConsentSettingsPresenterTest {
    /** The preferences the resolver reads and the saver writes, by method name. */
    private final Map<String, Object> stored = new HashMap<>();
    private TrackingSettings trackerSettings;
    private KwhappTrackingSettings shown;
    private TrackingSettingListener listener;
    private boolean dismissed;

    private final UserSettingsRepository preferences = (UserSettingsRepository) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{UserSettingsRepository.class}, (proxy, method, args) -> {
                String name = method.getName();
                if (method.getReturnType() == Completable.class) {
                    stored.put(name, args[0]);
                    return Completable.complete();
                }
                if (name.equals("observeUserId")) return Observable.empty();
                if (method.getReturnType() == Single.class) return Single.just(Boolean.FALSE);
                return null;
            });

    private final TrackingService tracker = (TrackingService) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[]{TrackingService.class}, (proxy, method, args) -> {
                if (method.getName().equals("updateTrackingSettings")) trackerSettings = (TrackingSettings) args[0];
                return null;
            });

    private final TrackingConsentSettingsPresenter presenter = new TrackingConsentSettingsPresenter(
            new TrackingConsentSettingsView() {
                public void showSettings(KwhappTrackingSettings settings) { shown = settings; }
                public void setOnTrackingSettingChangedListener(TrackingSettingListener l) { listener = l; }
                public void dismiss() { dismissed = true; }
            },
            new TrackingSettingsResolver(preferences), new TrackingSettingsSaver(preferences, tracker));

    @Test
    public void switchesAreSavedOnlyWhenTheUserSaves() {
        presenter.onViewCreated();
        assertEquals(new KwhappTrackingSettings(false, false, false, false), shown);

        listener.onTrackingSettingChanged(new CheckBox(RuntimeEnvironment.getApplication()), true, TrackingSettingType.ADJUST);
        assertTrue(stored.isEmpty());
        assertFalse(dismissed);

        presenter.saveChangesClicked();
        assertEquals(new TrackingSettings(false, false, true, false), trackerSettings);
        assertEquals(Boolean.TRUE, stored.get("setRegistered"));
        assertTrue(dismissed);
    }

    @Test
    public void acceptAllAllowsEveryService() {
        presenter.onViewCreated();
        presenter.acceptAllTrackingClicked();
        assertEquals(new TrackingSettings(true, true, true, true), trackerSettings);
        assertEquals(KwhappTrackingSettings.Companion.getDefaultVersion().getVersionInt(), ((Number) stored.get("setUserId")).intValue());
        assertTrue(dismissed);
    }
}
