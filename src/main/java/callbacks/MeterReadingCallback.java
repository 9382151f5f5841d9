package callbacks;

import android.text.Spanned;

import app.request.ConnectContractToMek;

import de.zalnolor.incontrol.common.StateMessageView;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import java.util.concurrent.Callable;

import registration.RegistrationManager;

/**
 * Deferred spanned error message: shows it on the view when run, or posts itself again while
 * another message is still showing. Made with the registration manager and a contract connected to
 * the mEK account, it is the step deferred after the connect call: it records the connected
 * contract in the support log.
 */
public final class MeterReadingCallback implements Runnable, Callable<CompletableSource> {
    public final StateMessageView view;
    public final Spanned message;
    public final RegistrationManager manager;
    public final ConnectContractToMek request;

    public MeterReadingCallback(StateMessageView view, Spanned message) {
        this.view = view;
        this.message = message;
        this.manager = null;
        this.request = null;
    }

    public MeterReadingCallback(RegistrationManager manager, ConnectContractToMek request) {
        this.view = null;
        this.message = null;
        this.manager = manager;
        this.request = request;
    }

    @Override
    public void run() {
        view.showErrorSpanned(message);
    }

    @Override
    public CompletableSource call() {
        manager.logger.addBreadcrumb("API: Vertrag " + request.getGpNumber() + " mit mEK verbunden");
        return Completable.complete();
    }
}
