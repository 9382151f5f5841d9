/*
 * Fills the teaser tile with the survey image, title and description as soon as it is built, so
 * all three views are visible.
 */
package de.zalnolor.incontrol.application.campaigns.customer_survey

import android.content.Context
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.campaigns.common.TeaserTile

class CustomerSurveyTeaserTile(context: Context) : TeaserTile(context) {

    init {
        setImage(R.drawable.asset_herz_illu)
        setTitle(resources.getString(R.string.tile_customer_survey_title))
        setDescription(resources.getString(R.string.tile_customer_survey_description))
    }
}
