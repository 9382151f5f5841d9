/*
 * Translates the repository's installment plan type into the remote API enum, matching UNKNOWN,
 * SHORT and FULL by name.
 */
package app.contract;

import de.zalnolor.incontrol.api.model.account.RemoteFriendsProfile;
import de.zalnolor.repository.dto.friends_profile.InstallmentPlanType;

public class InstallmentPlanTypeMapper {
    /**
     * A null planType throws NullPointerException at the enum switch, before any case is tested.
     */
    public static RemoteFriendsProfile.RemoteInstallmentPlanType toRemoteInstallmentPlanType(InstallmentPlanType planType) {
        switch (planType) {
            case UNKNOWN:
                return RemoteFriendsProfile.RemoteInstallmentPlanType.UNKNOWN;
            case SHORT:
                return RemoteFriendsProfile.RemoteInstallmentPlanType.SHORT;
            case FULL:
                return RemoteFriendsProfile.RemoteInstallmentPlanType.FULL;
        }
        // Reached only if InstallmentPlanType gains a constant beyond the three handled above.
        throw new IllegalArgumentException("Unexpected InstallmentPlanType");
    }
}
