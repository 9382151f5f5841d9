/*
 * Runs the contact form. submitContact fills the header from the breadcrumb and stores topic and
 * extras; showMessage sends the request; addAttachment loads picked files; onLinkClicked opens a
 * document chooser. Repository work subscribes on the io scheduler and is observed on the
 * computation scheduler. Every subscription goes into disposables so showProgress can cancel them
 * together. Failures reach LorroRenErrorConsumer, with action 0 for attachments and 1 for sending.
 */
package app.lorroren;

import android.net.Uri;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import app.accountmanagement.ActionRunnable;
import app.zensara.ContactFormView;
import app.zensara.ContactInputView;
import app.zensara.ContactRequestSource;
import app.resources.ShareLauncherBase;
import app.resources.StringProvider;
import app.survey2.ResultConsumer;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import java.util.HashMap;
import java.util.List;

/**
 * The presenter handling actions for faq contact form.
 */
public class LorroRenFormPresenter implements ContactFormView {

    public final ContactInputView view;

    public final ShareLauncherBase permissionChecker;


    /**
     * Supplies the io and computation schedulers used by every subscription here.
     */
    public final SchedulerProvider stringProvider;

    public final StringProvider resources;

    public final ContactRequestSource repository;
    /**
     * A disposed CompositeDisposable disposes anything added later at once. After showProgress,
     * later sends and attachment loads are therefore cancelled immediately.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public List<String> breadcrumb;
    /**
     * Must be set by submitContact before showMessage, which calls equals on it.
     */
    public String topicKey;
    public HashMap<String, String> extras;

    /**
     * Creates a new presenter for contact form.
     *
     * @param view              the view to update according to interaction.
     * @param repository        the repository to load data from.
     * @param schedulerProvider the scheduler handler.
     * @param resources         the resources to display.
     * @param permissionChecker the permission handler.
     */
    public LorroRenFormPresenter(final ContactInputView view,
                                   final ContactRequestSource repository,
                                   final SchedulerProvider schedulerProvider,
                                   final StringProvider resources,
                                   final ShareLauncherBase permissionChecker) {
        this.view = view;
        this.repository = repository;
        this.stringProvider = schedulerProvider;
        this.resources = resources;
        this.permissionChecker = permissionChecker;
    }

    @Override
    public void showProgress() {
        disposables.dispose();
    }

    @Override
    public void hideProgress() {
        view.close();
    }

    @Override
    public void showError(final int errorCode) {
        view.showCharCount(errorCode);
    }

    @Override
    public void showMessage(final String message) {
        view.hideKeyboard();
        // The request carries the typed text, the message, and a flag that is true only for topic
        // "technicalQuestioin". It also carries the stored breadcrumb and extras and the view's
        // attachments.
        disposables.add(
                repository.createRequest(view.getText(),
                        message,
                        topicKey.equals("technicalQuestioin"), breadcrumb,
                        extras, view.getAttachments())
                        .subscribeOn(stringProvider.getIoScheduler())
                        .observeOn(stringProvider.getComputationScheduler())
                        .subscribe(new ActionRunnable(this), new LorroRenErrorConsumer(this, 1))
        );
    }

    @Override
    public void addAttachment(final Uri uri, final int resultCode) {
        // Result codes of 2 or more stop here. Codes 0 and 1, and negative codes, go on to load
        // the attachment.
        if (resultCode >= 2) {
            return;
        }

        final io.reactivex.disposables.CompositeDisposable compositeDisposable = disposables;
        final io.reactivex.Single single = repository.loadAttachment(uri)
                .subscribeOn(stringProvider.getIoScheduler())
                .observeOn(stringProvider.getComputationScheduler());
        final ResultConsumer successCallback = new ResultConsumer(this, uri);
        final LorroRenErrorConsumer errorCallback = new LorroRenErrorConsumer(this, 0);
        // The observer is itself the Disposable, so adding it to disposables lets showProgress
        // cancel the load.
        final ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successCallback, errorCallback);
        single.subscribe(observer);
        compositeDisposable.add(observer);
    }

    @Override
    public void onLinkClicked() {
        final String strAttachPdf = resources.getString(R.string.uri_laucher_chooser_pdf);
        final boolean openDocument = permissionChecker.openDocument(permissionChecker.getPrimaryUri(), strAttachPdf);
        // When openDocument returns false, the view's showSending runs instead.
        if (!openDocument) {
            view.showSending();
        }
    }

    @Override
    public void submitContact(final List<String> breadcrumb,
                              final String topicKey,
                              final HashMap<String, String> extras) {
        this.breadcrumb = breadcrumb;
        this.topicKey = topicKey;
        this.extras = extras;
        final StringBuilder title = new StringBuilder();

        // Joins the items with " > " between them. For example, ["Help", "Billing"] gives "Help >
        // Billing", and an empty list gives an empty sender.
        for (final String key : breadcrumb) {
            if (title.length() > 0) {
                title.append(" > ");
            }
            title.append(key);
        }
        view.setSender(title.toString());

        // The subject is the repository's session id, not user text.
        view.setSubject(repository.getSessionId());
    }
}
