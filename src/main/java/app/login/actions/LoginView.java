package app.login.actions;

/**
 * The login screen that a LoginPresenter drives.
 */
public interface LoginView {
}
