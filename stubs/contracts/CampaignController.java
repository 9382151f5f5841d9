/* Stand-in for the chat engine's contracts.CampaignController, which is not in the tree. */
package contracts;

/** The campaigns controller, as the campaign image downloads know it. */
public interface CampaignController {
}
