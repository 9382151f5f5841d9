package app.presenter;

/**
 * The app's presenter base under the name its screen presenters use; the work and the
 * disposables are those of presenter.BasePresenter.
 */
public abstract class BasePresenter extends presenter.BasePresenter {

    public BasePresenter(int kind) {
        super(kind);
    }

    /** A screen presenter. */
    public BasePresenter() {
        super(KIND_PRESENTER);
    }
}
