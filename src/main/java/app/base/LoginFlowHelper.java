package app.base;

/**
 * The feature switches the login, support and teaser flows read; FeatureToggles reads them from
 * boolean resources.
 */
public interface LoginFlowHelper extends FeatureToggleSource {
  boolean isRegistrationSwitcherEnabled();

  boolean isDscLinkOutEnabled();
}
