/*
 * Handles the reply to an activity-types request for a TrackOptionActivity. On success it sorts
 * the returned items with ActivityTypeNameComparator, hands them to a new
 * ActivityTypesListFragment and puts that fragment into the fragment container on the back stack.
 * The transaction is committed at once when the activity's v is false; otherwise only y is set and
 * the built transaction stays in x. On failure it passes the error to DesignerErrorHandler, whose
 * confirm action finishes the activity with RESULT_OK and the intent from j4. i4 is called on both
 * paths.
 */
package app.trackoption;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

import app.dorbelia.InteractionCallback;
import app.trackoption.ui.ActivityTypeNameComparator;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;
import com.quatato.android.infrastructure.server.responses.ActivityTypesResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.trackoption.TrackOptionActivity;
import com.quatato.trackoption.fragments.ActivityTypesListFragment;
import com.quatato.utils.DesignerErrorHandler;
import com.quatato.utils.ErrorDialogActions;

import de.zalnolor.incontrol.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ActivityTypesCallback implements NetworkOperationCallback {

    public final TrackOptionActivity activity;

    public ActivityTypesCallback(TrackOptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(NetworkOperationError error) {
        activity.i4();

        // All three InteractionCallback methods are empty, so only the confirm action below reacts
        // to the error dialog.
        new DesignerErrorHandler().f(activity, error, new InteractionCallback() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onError(int messageId, String description) {

            }

            @Override
            public void onComplete() {

            }
        }, new ErrorDialogActions.ConfirmAction() {
            @Override
            public void a() {
                activity.setResult(Activity.RESULT_OK, activity.j4());
                activity.finish();
            }
        });
    }

    @Override
    public void onSuccess(Object object) {
        ActivityTypesResponse activityTypesResponse = (ActivityTypesResponse) object;

        // A null response skips the fragment setup but still reaches the i4 call at the end.
        if (activityTypesResponse != null) {
            ActivityTypesListFragment activityTypesListFragment = new ActivityTypesListFragment();
            // getData() and its item array must be non-null here, or the copy below throws.
            ActivityTypeItem[] activityTypeItems = activityTypesResponse.getData().getItems();
            List<ActivityTypeItem> activityList = new ArrayList<>(Arrays.asList(activityTypeItems));
            Collections.sort(activityList, new ActivityTypeNameComparator(activityTypesListFragment));
            // An array of exactly the list's size makes toArray fill and return that same array.
            activityTypeItems = new ActivityTypeItem[activityList.size()];
            activityTypesListFragment.activityTypes = activityList.toArray(activityTypeItems);

            // When s is set, it is copied to the fragment's c and D0 is run before the fragment is
            // shown.
            if (activity.s != null) {
                activityTypesListFragment.c = activity.s;
                activityTypesListFragment.D0();
            }

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            activity.x = fragmentManager.beginTransaction();
            // The tag stored in z must match the tag given to replace and the back stack name, so that
            // the fragment can be found again by tag.
            activity.z = "activityTypesListFragment";
            activity.x.replace(R.id.fragment_container, activityTypesListFragment,
                    "activityTypesListFragment");
            activity.x.addToBackStack(activity.z);

            // While the activity is paused the commit is postponed and only flagged
            if (!activity.v) {
                activity.x.commit();
                // Runs the commit synchronously, so the fragment is attached before its tag is
                // added to t.
                activity.getSupportFragmentManager().executePendingTransactions();
                activity.t.add(activity.z);
            } else {
                activity.y = true;
            }
        }
        activity.i4();
    }

}
