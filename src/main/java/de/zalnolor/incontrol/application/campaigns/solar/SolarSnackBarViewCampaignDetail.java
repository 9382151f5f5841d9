/*
 * Campaign snackbar view for the solar detail case. It supplies its content by inflating a
 * dedicated layout for the base view.
 */
package de.zalnolor.incontrol.application.campaigns.solar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.campaigns.CampaignSnackBarBaseView;

public class SolarSnackBarViewCampaignDetail extends CampaignSnackBarBaseView {

    public SolarSnackBarViewCampaignDetail(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        // Passing false inflates the layout with this view's layout params but leaves it
        // unattached. Attaching it is left to the caller.
        return LayoutInflater.from(getContext()).inflate(R.layout.snackbarview_solar_campaign_detail, this, false);
    }

}
