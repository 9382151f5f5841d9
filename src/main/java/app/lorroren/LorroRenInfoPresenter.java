package app.lorroren;

import app.zensara.ContactRequestSource;
import app.zensara.FaqLayoutView;
import app.zensara.LoadingView;

/**
 * The presenter handling actions for faq contact preview.
 */
public class LorroRenInfoPresenter implements LoadingView {

    public final FaqLayoutView view;
    public final ContactRequestSource repository;

    /**
     * Creates a new presenter for contact form.
     *
     * @param view       the view to update according to interaction.
     * @param repository the repository to load data from.
     */
    public LorroRenInfoPresenter(final FaqLayoutView view,
                                   final ContactRequestSource repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void showLoading() {
        // A true isEnabled() selects showFailure, and false selects showSuccess.
        if (repository.isEnabled()) {
            view.showFailure();
        } else {
            view.showSuccess();
        }
    }

    @Override
    public void hideLoading() {
        // Argument order matters: isValid() comes first, isUploading() second.
        view.setSectionVisibility(repository.isValid(), repository.isUploading());
    }

    @Override
    public void showEmpty() {
        view.showLoading();
    }
}
