package h3;

/**
 * The app's base of tasks and presenters (presenter.BasePresenter) under the name this package's
 * users give it.
 */
public abstract class BasePresenter extends presenter.BasePresenter {

    public BasePresenter(int kind) {
        super(kind);
    }
}
