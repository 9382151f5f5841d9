package app.survey;

/**
 * The screen that a survey presenter opens the survey from.
 */
public interface SurveyNavigator {
}
