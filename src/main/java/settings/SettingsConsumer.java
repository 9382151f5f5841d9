/*
 * Consumes a stream value for the settings screen, selected by the type given at construction.
 * Type 0 ignores the value and rebuilds the settings rows. Any other type treats the value as a
 * logout result: the logout dialog is closed, then success opens the start screen and failure
 * shows error dialog 20007.
 */
package settings;

import de.zalnolor.incontrol.application.settings.SettingsFragment;
import de.zalnolor.incontrol.usecases.LogoutUserUseCase;

import app.functions.ThrowingConsumer;

public final class SettingsConsumer implements ThrowingConsumer {
    public final int type;
    public final SettingsFragment fragment;

    public SettingsConsumer(final SettingsFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void accept(Object o) {
        switch (this.type) {
            case 0:
                this.fragment.buildSettingsItems();
                break;
            default:
                // A value that is not a LogoutUseCaseResult throws ClassCastException here.
                LogoutUserUseCase.LogoutUseCaseResult logoutUseCaseResult = (LogoutUserUseCase.LogoutUseCaseResult)o;
                // The dialog is dismissed before branching, so it closes whatever the outcome.
                this.fragment.dismissLogoutDialog();
                if (logoutUseCaseResult instanceof LogoutUserUseCase.LogoutUseCaseResult.LogoutSuccess) {
                    this.fragment.preferences.openStart(this.fragment.requireActivity());
                } else {
                    if (!(logoutUseCaseResult instanceof LogoutUserUseCase.LogoutUseCaseResult.LogoutFailure)) {
                        // Reached only by a result that is neither success nor failure.
                        throw new AssertionError();
                    }
                    this.fragment.storageHelper.showErrorDialog(this.fragment, 20007);
                }
                break;
        }
    }
}
