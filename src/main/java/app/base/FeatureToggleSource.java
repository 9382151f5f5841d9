package app.base;

/**
 * The app's feature switches (FeatureToggles reads them from boolean resources).
 */
public interface FeatureToggleSource {
  boolean isCustomerSurveyEnabled();

  boolean isFeatureTourEnabled();

  boolean isUsernameRecoveryEnabled();

  boolean isUpgradeCampaignEnabled();

  boolean hasFriendSupport();

  boolean isDscEnabled();
}
