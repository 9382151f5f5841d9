package com.quatato.trackoption;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attributes.AttributeListAdapter;
import app.dorbelia.InteractionManager;
import app.dorbelia.InteractionService;
import app.trackoption.DataAttributesCallback;

import com.quatato.android.infrastructure.server.entitys.AttributeData;
import com.quatato.connectivity.OneDesignTimeApi;

import de.zalnolor.incontrol.R;

import menu.AdminMenuController;

import java.util.ArrayList;
import java.util.List;

/**
 * The designer's list of the workspace's data attributes, to choose the one a capture point fills.
 * It is started with the id of the attribute chosen before ("ATTRIBUTE_ID") and returns the chosen
 * one's id under the same key.
 */
public class ListOfDataAttributesActivity extends AppCompatActivity {
    public static final String EXTRA_ATTRIBUTE_ID = "ATTRIBUTE_ID";

    /** The progress indicator while the attributes load. */
    public View r;
    /** The list, shown once there are attributes. */
    public View u;
    public AttributeListAdapter x;
    /** The id of the attribute chosen before, or null. */
    public String z;
    /** The id of the attribute list the server answered with. */
    public String A;
    public List<AttributeData> B = new ArrayList<>();
    /** The attribute selected. */
    public AttributeData C;
    public AdminMenuController menuController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.th_designer_activity_list);
        r = findViewById(R.id.th_designer_progress);
        RecyclerView list = findViewById(R.id.th_designer_list);
        u = list;
        z = getIntent().getStringExtra(EXTRA_ATTRIBUTE_ID);
        x = new AttributeListAdapter(this, true, B, view -> {
            C = x.getSelectedItem();
            if (menuController != null) {
                menuController.setSubmitEnabled(C != null);
            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(x);
        InteractionService service = InteractionManager.getInstance().getService();
        OneDesignTimeApi api = service == null ? null : service.service;
        if (api != null) {
            api.loadDataAttributes(new DataAttributesCallback(this));
        } else {
            i4(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuController = new AdminMenuController(menu, getMenuInflater());
        menuController.clickListeners.add(view -> {
            Intent result = new Intent();
            result.putExtra(EXTRA_ATTRIBUTE_ID, C == null ? null : C.getId());
            setResult(RESULT_OK, result);
            finish();
        });
        menuController.setSubmitEnabled(C != null);
        return true;
    }

    /**
     * Hides the progress indicator of the screen: the request has ended.
     */
    public static void i4(ListOfDataAttributesActivity activity) {
        activity.runOnUiThread(() -> activity.r.setVisibility(View.GONE));
    }
}
