/*
 * Campaign snackbar view for the solar info case. It inflates its own layout for the base view,
 * and its state-saving overrides only delegate to the superclass.
 */
package de.zalnolor.incontrol.application.campaigns.solar;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.campaigns.CampaignSnackBarBaseView;

public class SolarSnackBarViewCampaignInfo extends CampaignSnackBarBaseView {

    public SolarSnackBarViewCampaignInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getContentView() {
        // With attachToRoot set to false, the inflated view gets layout params from this view but
        // is returned unattached.
        return LayoutInflater.from(getContext()).inflate(R.layout.snackbarview_solar_campaign_info, this, false);
    }


    /**
     * Restoring only delegates to the superclass, so state that the base view did not save is not
     * restored here.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

}
