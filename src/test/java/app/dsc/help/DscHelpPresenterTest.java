/*
 * Builds a DscHelpPresenter from reflective fakes and a real Robolectric activity, resumes it, and
 * records each URI it opens. The contract is given no link and the user is given one, so the
 * opened path must come from the user's link.
 */
package app.dsc.help;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.net.Uri;

import app.contracts2.Contract;
import app.contracts2.UserContracts;
import app.contracts2.UserDataRepository;
import app.links.WebLinks;
import app.resources.ActivityContextHolder;
import de.zalnolor.incontrol.data.DataInteractor;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The help link-out's rule (I1): on resume the help screen opens the active contract's help link, else the
 * user's (the help and contact page without either is DscHelpFragmentTest's run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DscHelpPresenterTest {

    private final List<Uri> opened = new ArrayList<>();

    @Test
    public void contractWithoutLinkOpensTheUsersLink() {
        resume(Optional.empty(), Optional.of("https://hilfe.example.org/kunde"));

        assertEquals("/kunde", opened.get(0).getPath());
    }

    private void resume(Optional<String> contractLink, Optional<String> userLink) {
        // Each fake answers only its one named method and returns null from every other call.
        Contract contract = fake(Contract.class, "getDscLinkout", contractLink);
        UserContracts userContracts = fake(UserContracts.class, "getDscLinkOut", userLink);
        DataInteractor dataInteractor = fake(DataInteractor.class, "getActiveContract", contract);
        // The user data is a Single that already holds the user's contracts, so it emits without
        // waiting.
        UserDataRepository userData = fake(UserDataRepository.class, "observeSessionFromCacheOrApi",
                Single.just(Optional.of(userContracts)));
        ActivityContextHolder contextHolder = new ActivityContextHolder();
        // The URI builder gets this holder, whose weak activity reference points at an activity
        // that is already set up.
        contextHolder.activityRef = new WeakReference<>(Robolectric.buildActivity(Activity.class).setup().get());

        // opened::add is the presenter's first argument, so every URI passed to it lands in the
        // list the test checks.
        new DscHelpPresenter(opened::add, new DscHelpInteractor(dataInteractor, userData, new WebLinks()),
                new DscLinkoutUriBuilder(contextHolder)).onResume();
    }

    @SuppressWarnings("unchecked")
    private static <T> T fake(Class<T> type, String method, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, called, args) -> called.getName().equals(method) ? answer : null);
    }
}
