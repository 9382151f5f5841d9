/*
 * Full-screen details screen opened by the ramp-down banner. onCreate binds the presenter into the
 * layout and passes the optional DETAILS_MESSAGE extra to presenter.onLink. It then sets up a
 * close toolbar. The entry animation (slide up, zoom exit) is paired with the exit animation in
 * finish, so closeScreen and every other finish leave the same way.
 */
package de.zalnolor.incontrol.application.serviceapi.rampdowninfo;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import app.banner.RampDownDetailsView;
import app.banner.RampDownListener;
import app.databinding.ActionFooterBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;

import ui.toolbar.ToolbarController;

public class ServiceRampDownDetailsActivity extends BaseActivity implements RampDownDetailsView {

    /**
     * Extra key that ServiceRampDownBannerFragment.openLink writes only when its link is non-null.
     */
    public static final String DETAILS_MESSAGE =
            "ServiceRampDownDetailsActivity.details.message";

    public RampDownListener presenter;

    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The theme and the transition are set before super.onCreate and before setContentView, so
        // the theme is in place when the views are inflated.
        setTheme(R.style.InControlTheme);
        overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit);
        super.onCreate(savedInstanceState);
        ActionFooterBinding actionFooterBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_service_ramp_down);
        toolbar = actionFooterBinding.footer.toolbar;
        // presenter must be assigned before this point, because the binding and onLink both use
        // it.
        actionFooterBinding.setStateModel(presenter);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey(DETAILS_MESSAGE)) {
            String link = bundle.getString(DETAILS_MESSAGE);
            presenter.onLink(link);
        }

        new ToolbarController(this).setupCloseToolbar(toolbar);
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that the transition applies to this exit.
        overridePendingTransition(R.anim.zoom_pop_enter, R.anim.slide_down);
    }
}
