/*
 * Handles taps on the profiling permission screen, with the button chosen by a type code. Code 0
 * is close, code 1 is no thanks, and any other code is accept. Each tap logs a Firebase event and
 * a path event with an empty attribute map, then calls onDestroy, onStop or onStart on the
 * activity's disposable.
 */
package profiling.permission;

import de.zalnolor.incontrol.application.profilingpermission.vp.PermissionObtainApprovalActivity;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;

import java.util.function.Consumer;

import java.util.HashMap;

public final class ProfilingPermissionClickHandler implements Consumer {
    public final int type;
    public final PermissionObtainApprovalActivity activity;

    public ProfilingPermissionClickHandler(PermissionObtainApprovalActivity permissionObtainApprovalActivity, int i) {
        this.type = i;
        this.activity = permissionObtainApprovalActivity;
    }

    public final void accept(Object obj) {
        int i = this.type;
        if (i == 0) {
            PermissionObtainApprovalActivity permissionObtainApprovalActivity = this.activity;
            // The argument carries no data; the cast only checks its type, and a null argument
            // passes.
            Void voidR = (Void) obj;
            permissionObtainApprovalActivity.tracker.trackFirebaseScreen(KwhappFirebaseEvent.ProfilingPermission_cancel_tap, null);
            HashMap hashMap = new HashMap();
            permissionObtainApprovalActivity.tracker.trackQuatatoEvent("/Permission/Profiling/Text/Close", hashMap);
            permissionObtainApprovalActivity.disposable.onDestroy();
        } else if (i != 1) {
            PermissionObtainApprovalActivity permissionObtainApprovalActivity2 = this.activity;
            Void voidR2 = (Void) obj;
            permissionObtainApprovalActivity2.tracker.trackFirebaseScreen(KwhappFirebaseEvent.ProfilingPermission_accept_tap, null);
            HashMap hashMap2 = new HashMap();
            permissionObtainApprovalActivity2.tracker.trackQuatatoEvent("/Permission/Profiling/Text/Yes", hashMap2);
            permissionObtainApprovalActivity2.disposable.onStart();
        } else {
            PermissionObtainApprovalActivity permissionObtainApprovalActivity3 = this.activity;
            Void voidR3 = (Void) obj;
            permissionObtainApprovalActivity3.tracker.trackFirebaseScreen(KwhappFirebaseEvent.ProfilingPermission_noThanks_tap, null);
            HashMap hashMap3 = new HashMap();
            permissionObtainApprovalActivity3.tracker.trackQuatatoEvent("/Permission/Profiling/Text/No", hashMap3);
            permissionObtainApprovalActivity3.disposable.onStop();
        }
    }
}
