/*
 * Holds a campaign API and a scheduler provider, and defines the states loading, idle, and error
 * with an optional display message.
 */
package app.account

import campaign.CampaignApi
import de.zalnolor.incontrol.helpers.SchedulerProvider

class DnbInteractor(
  private val dnbRepository: CampaignApi,
  private val schedulerProvider: SchedulerProvider
){
  sealed class State {
    object Loading : State()
    object Idle : State()
    data class Error(val displayMessage: String? = null) : State()
  }
}
