package app.di;

/**
 * The module that provides the customer survey teaser (DependencyProviderFactory case 1). It
 * builds the teaser from the injected repositories alone, so it carries no state.
 */
public class CustomerSurveyModule {}
