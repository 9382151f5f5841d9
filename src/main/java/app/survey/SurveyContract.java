package app.survey;

/**
 * A presenter of the customer survey teaser.
 */
public interface SurveyContract {
}
