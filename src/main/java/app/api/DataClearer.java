/*
 * Runnable that clears preferences through the owning PreferenceRepository. Kind 0 clears only
 * contract preferences. Any other kind clears friends onboarding, user, sales and registration
 * data, in that order.
 */
package app.api;

public final class DataClearer implements Runnable {

    public final PreferenceRepository owner;
    public final int kind;

    public DataClearer(PreferenceRepository owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                PreferenceRepository _this = owner;
                _this.preferences.clearAllContractPreferences();

                return;
            }
            // clearAllContractPreferences is not called on this path, so contract preferences are
            // kept whenever kind is not 0.
            default: {
                PreferenceRepository _this = owner;
                _this.preferences.clearAllFriendsOnboardingData();
                _this.preferences.clearAllUserPreferences();
                _this.preferences.clearAllSalesData();
                _this.preferences.clearAllRegistrationData();
                return;
            }
        }
    }
}
