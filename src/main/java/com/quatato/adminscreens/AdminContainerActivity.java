package com.quatato.adminscreens;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

import app.dorbelia.AddTrackingPointCallback;
import app.dorbelia.InteractionCallback;
import app.dorbelia.InteractionManager;
import app.dorbelia.InteractionService;

import de.zalnolor.incontrol.R;

import menu.AdminMenuController;

import java.util.HashMap;
import java.util.Map;

/**
 * The designer's screen for one tracking point (CONTAINER_TYPE TRACK_TYPE) or capture point
 * (CAPTURE_TYPE) of an interaction region, opened from the element popover with the region's id and
 * path, the point's id when it exists and its type. Submitting saves the point on the design-time
 * API, then tells the designer it was saved.
 */
public class AdminContainerActivity extends AppCompatActivity {
    public AdminMenuController menuController;
    public AddEditRendaVanFragment form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.th_designer_activity_list);
        findViewById(R.id.th_designer_progress).setVisibility(android.view.View.GONE);
        form = new AddEditRendaVanFragment();
        // A point that has no id yet is new: there are no earlier values to compare with.
        form.d_4.isNew = getIntent().getStringExtra("TRACKING_POINT_ID") == null;
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, form).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuController = new AdminMenuController(menu, getMenuInflater());
        form.d_4.menuController = menuController;
        menuController.clickListeners.add(view -> submit());
        return true;
    }

    /**
     * Saves the point with the form's values; once saved, the success screen replaces the form.
     */
    public void submit() {
        InteractionService service = InteractionManager.getInstance().getService();
        if (service == null || service.service == null) {
            return;
        }
        menuController.setSubmitEnabled(false);
        Map<String, String> fields = new HashMap<>();
        fields.put("id", getIntent().getStringExtra("TRACKING_POINT_ID"));
        fields.put("path", getIntent().getStringExtra("INTERACTION_PATH"));
        fields.put("type", getIntent().getStringExtra("CONTAINER_TYPE"));
        fields.put("trackingPointType", getIntent().getStringExtra("TRACKING_POINT_TYPE"));
        fields.put("elementType", getIntent().getStringExtra("CAPTURE_POINT_ELEMENT_TYPE"));
        fields.put("name", form.d_4.name);
        fields.put("active", String.valueOf(form.d_4.active));
        fields.put("attributeId", form.d_4.attributeId);
        fields.put("activityTypeId", form.d_4.activityTypeId);
        service.service.saveTrackingPoint(getIntent().getStringExtra("INTERACTION_ID"), fields,
                new AddTrackingPointCallback(service, new InteractionCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                    }

                    @Override
                    public void onComplete() {
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fragment_container, new CreateTrackingRendaVanSuccessFragment()).commitAllowingStateLoss();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        form.d_4.updateSubmitEnabled();
                    }
                }));
    }
}
