package testsupport;

import app.base.BaseApplication;
import app.di.AppComponentImpl;

import auth.AuthRepository;

import java.nio.file.Path;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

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
}
