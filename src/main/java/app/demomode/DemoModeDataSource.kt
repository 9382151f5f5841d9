/*
 * Declares the reactive reads and writes behind demo mode: availability and shown flags as
 * Single<Boolean>, marking the presentation as a Completable, and loading CampaignInformation.
 */
package app.demomode

import de.zalnolor.repository_contract.campaign.dto.CampaignInformation
import io.reactivex.Completable
import io.reactivex.Single

interface DemoModeDataSource {
    fun isDemoModeAvailable(): Single<Boolean>

    fun isDemoModeShown(): Single<Boolean>

    fun markDemoModePresented(): Completable

    fun getCampaignInformation(): Single<CampaignInformation>
}
