/*
 * Handles the reply to a data-attributes request for a ListOfDataAttributesActivity. On success it
 * filters the root attribute's attributes, sorts the kept ones by name and, when any remain,
 * stores them in B, passes them to x.setItems, selects z, reads the selection into C and stores
 * the response id in A. On failure it shows the error through DesignerErrorHandler; a callback
 * error hides r, and confirming the dialog returns RESPONSE_CODE 17 with RESULT_OK and finishes
 * the activity. The static i4 is called on both paths.
 */
package app.trackoption;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.dorbelia.InteractionCallback;

import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.android.infrastructure.server.responses.DataAttributesListResponse;
import com.quatato.connectivity.NetworkOperationCallback;
import com.quatato.connectivity.NetworkOperationError;
import com.quatato.trackoption.ListOfDataAttributesActivity;
import com.quatato.utils.DesignerErrorHandler;
import com.quatato.utils.ErrorDialogActions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DataAttributesCallback implements NetworkOperationCallback {

    public final ListOfDataAttributesActivity activity;

    public DataAttributesCallback(ListOfDataAttributesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(NetworkOperationError error) {
        ListOfDataAttributesActivity.i4(activity);

        new DesignerErrorHandler().f(activity, error, new InteractionCallback() {
            @Override
            public void onSuccess(Object object) {

            }

            @Override
            public void onError(int messageId, String description) {
                // Only the onError path hides r; success and completion leave the view as it is.
                activity.r.setVisibility(View.GONE);
            }

            @Override
            public void onComplete() {

            }
        }, new ErrorDialogActions.ConfirmAction() {
            @Override
            public void a() {
                // Hand the failure code back to the calling screen and close this one
                Intent intent = new Intent();
                intent.putExtra("RESPONSE_CODE", 17);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    @Override
    public void onSuccess(Object object) {
        DataAttributesListResponse dataAttributesListResponse = (DataAttributesListResponse) object;
        List<AttributeData> attributeDataAvailable = new ArrayList<>();
        AttributeData[] allAttributes = dataAttributesListResponse.getData().getRootAttribute().getAttributes();

        for (AttributeData attributeData : allAttributes) {
            // Dynamic, enabled attributes are kept unless named creationDate or recognized; for
            // example, an enabled dynamic "email" is kept, while an enabled dynamic "recognized"
            // is dropped.
            if (attributeData.isDynamic() && attributeData.isEnabled() && !attributeData.getName().equals("inControlGroup")) {
                if (!attributeData.getName().equals("creationDate")) {
                    if (!attributeData.getName().equals("recognized")) {
                        attributeDataAvailable.add(attributeData);
                    }
                }
            } else {
                // Also reached by disabled dynamic attributes and by an enabled dynamic
                // "inControlGroup"; here only an enabled attribute named customerKey is kept.
                if(attributeData.isEnabled() && attributeData.getName().equals("customerKey")) {
                    attributeDataAvailable.add(attributeData);
                }
            }
        }

        final int SIZE = 0;
        // With nothing left after filtering, B, C, A, the list items and u's visibility are all
        // left unchanged.
        if (attributeDataAvailable.size() != SIZE) {
            Collections.sort(attributeDataAvailable, new AttributeNameComparator(activity));
            activity.B = attributeDataAvailable;
            activity.x.setItems(attributeDataAvailable);
            activity.x.selectById(activity.z);
            // Read back after selectById, so C holds whatever x reports as selected once z has
            // been applied.
            activity.C = activity.x.getSelectedItem();
            activity.A = dataAttributesListResponse.getData().getId();

            if (null != activity.u) {
                activity.u.setVisibility(View.VISIBLE);
            }
        }

        // Runs whether or not any attributes were kept.
        ListOfDataAttributesActivity.i4(activity);
    }
}
