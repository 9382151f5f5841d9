/*
 * Error handler for the contact form's Rx calls, built with a presenter and an action code. Action
 * 0, used for attachment loading, logs the error and shows the attachment error. Any other code,
 * as used for sending, hides loading and shows a message taken from the error.
 */
package app.lorroren;

import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;

/**
 * the function handling the form errors.
 */
public final class LorroRenErrorConsumer implements io.reactivex.functions.Consumer<Object> {

    public final int action;
    public final LorroRenFormPresenter presenter;

    @Override
    public final void accept(final Object object) {
        switch (action) {
            case 0: {
                final Throwable throwable = (Throwable) object;
                timber.log.Timber.e(throwable);
                presenter.view.showAttachmentError();
                break;
            }
            default: {
                final Throwable throwable = (Throwable) object;
                presenter.view.hideLoading();
                if (throwable instanceof ApiErrorException) {
                    // API errors show their status message. Other errors show their localized
                    // message, which Throwable may return as null.
                    presenter.view.showErrorMessage(((ApiErrorException) throwable).getApiError().getStatusMessage());
                } else {
                    presenter.view.showErrorMessage(throwable.getLocalizedMessage());
                }
                break;
            }
        }
    }

    public LorroRenErrorConsumer(final LorroRenFormPresenter presenter, final int action) {
        this.action = action;
        this.presenter = presenter;
    }
}
