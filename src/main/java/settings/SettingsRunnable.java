package settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.zalnolor.incontrol.application.MainActivity;
import de.zalnolor.incontrol.application.settings.SettingsFragment;

import app.functions.ThrowingRunnable;
import app.navigation4.NavigationTarget;

import java.util.HashMap;

public final class SettingsRunnable implements ThrowingRunnable {
    public final SettingsFragment fragment;
    public final int type;
    public SettingsRunnable(final SettingsFragment fragment, final int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Navigation happens only when hosted by MainActivity; any other host makes this a
            // no-op.
            case 0:
                FragmentActivity activity = this.fragment.getActivity();
                if (activity instanceof MainActivity) {
                    Fragment fragment = new NavigationTarget().createFragment();
                    ((MainActivity)activity).attachFragment(fragment);
                }
                break;
            default:
                // The user's tracking data is dropped before the event is recorded; keep this order.
                this.fragment.tracker.clearUserData();
                this.fragment.tracker.trackQuatatoEvent("/Permission/Profiling/FormerLossOfProfilingPermission", new HashMap<>());
                // The logout dialog is closed on this path only, after tracking.
                this.fragment.dismissLogoutDialog();
                // The revoked state is stored and the rows rebuilt, so the profiling row no longer
                // reads as granted.
                this.fragment.meterRepository.setCookiesAccepted(false).blockingAwait();
                this.fragment.buildSettingsItems();
                break;
        }
    }
}
