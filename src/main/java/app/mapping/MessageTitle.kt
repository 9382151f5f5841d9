/*
 * Immutable holder supplying a nullable title and message through CampaignServiceMessage.
 */
package app.mapping

import campaign.CampaignServiceMessage

class MessageTitle(override val title: String?, override val message: String?) : CampaignServiceMessage
