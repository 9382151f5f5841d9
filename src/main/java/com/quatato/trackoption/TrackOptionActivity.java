package com.quatato.trackoption;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.dorbelia.InteractionManager;
import app.dorbelia.InteractionService;
import app.trackoption.ActivityTypesCallback;

import com.quatato.android.infrastructure.server.entitys.ActivityTypeItem;
import com.quatato.connectivity.OneDesignTimeApi;

import de.zalnolor.incontrol.R;

import menu.AdminMenuController;

import java.util.ArrayList;
import java.util.List;

import state.AnalyticsRequest;

/**
 * The designer's screen for a tracking point's option: it loads the workspace's activity types
 * and shows them in a list to choose from. The result carries the chosen type.
 */
public class TrackOptionActivity extends AppCompatActivity {
    /** Extra with the id of the activity type chosen before, and of the result's type. */
    public static final String EXTRA_ACTIVITY_TYPE_ID = "ACTIVITY_TYPE_ID";

    /** The id of the activity type to preselect, or null. */
    public String s;
    /** The tags of the fragments committed, in order. */
    public final List<String> t = new ArrayList<>();
    /** True while the screen is paused: fragment commits wait for onResume. */
    public boolean v;
    /** The fragment transaction last built. */
    public FragmentTransaction x;
    /** True when a transaction waits for onResume. */
    public boolean y;
    /** The tag of the fragment last shown. */
    public String z;
    public View progress;
    public AdminMenuController menuController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.th_designer_activity_list);
        progress = findViewById(R.id.th_designer_progress);
        s = getIntent().getStringExtra(EXTRA_ACTIVITY_TYPE_ID);
        InteractionService service = InteractionManager.getInstance().getService();
        OneDesignTimeApi api = service == null ? null : service.service;
        if (api != null) {
            api.loadActivityTypes(new ActivityTypesCallback(this));
        } else {
            i4();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuController = new AdminMenuController(menu, getMenuInflater());
        menuController.clickListeners.add(view -> {
            setResult(RESULT_OK, j4());
            finish();
        });
        menuController.setSubmitEnabled(AnalyticsRequest.current().selectedActivityType != null);
        return true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        v = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        v = false;
        // A list that arrived while the screen was paused is shown now.
        if (y && x != null) {
            y = false;
            x.commit();
            getSupportFragmentManager().executePendingTransactions();
            t.add(z);
        }
    }

    /**
     * Hides the progress indicator: the request has ended.
     */
    public void i4() {
        runOnUiThread(() -> progress.setVisibility(View.GONE));
    }

    /**
     * The result of the screen: the chosen activity type's id, when there is one.
     */
    public Intent j4() {
        Intent result = new Intent();
        ActivityTypeItem selected = (ActivityTypeItem) AnalyticsRequest.current().selectedActivityType;
        if (selected != null) {
            result.putExtra(EXTRA_ACTIVITY_TYPE_ID, selected.getId());
        }
        return result;
    }
}
