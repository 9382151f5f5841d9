/*
 * Answers LoginFlowHelper's feature questions from boolean resources of the held Context, looking
 * them up again on every call. The DSC link-out answer reuses isDscEnabled.
 */
package app.base;

import android.content.Context;

import de.zalnolor.incontrol.R;

public class FeatureToggles implements LoginFlowHelper {

  /**
   * The context's current Resources decide each answer, so that context's resource qualifiers
   * apply.
   */
  public final Context context;

  public FeatureToggles(Context context) {
    this.context = context;
  }

  @Override
  public boolean isCustomerSurveyEnabled() {
    // getBoolean throws Resources.NotFoundException if the id has no boolean value in the current
    // configuration.
    return context.getResources().getBoolean(R.bool.is_customer_survey_enabled);
  }

  @Override
  public boolean isFeatureTourEnabled() {
    return context.getResources().getBoolean(R.bool.is_feature_tour_enabled);
  }

  @Override
  public boolean isUsernameRecoveryEnabled() {
    return context.getResources().getBoolean(R.bool.is_username_recovery_enabled);
  }

  @Override
  public boolean isUpgradeCampaignEnabled() {
    return context.getResources().getBoolean(R.bool.is_upgrade_campaign_enabled);
  }

  @Override
  public boolean hasFriendSupport() {
    return context.getResources().getBoolean(R.bool.hasFriendSupport);
  }

  @Override
  public boolean isDscEnabled() {
    return context.getResources().getBoolean(R.bool.isDscEnabled);
  }

  @Override
  public boolean isRegistrationSwitcherEnabled() {
    return context.getResources().getBoolean(R.bool.is_registration_switcher_enabled);
  }

  /** The support screen links out to the DSC when the DSC is enabled. */
  @Override
  public boolean isDscLinkOutEnabled() {
    return isDscEnabled();
  }
}
