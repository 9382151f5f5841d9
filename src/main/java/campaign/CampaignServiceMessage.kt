package campaign

/**
 * A service message of a campaign: a title and a message text, either of which may be null.
 */
interface CampaignServiceMessage {
    val title: String?
    val message: String?
}
