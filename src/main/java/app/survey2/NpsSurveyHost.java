package app.survey2;

/**
 * Marks an activity that can open the NPS survey; showSurvey ignores any other activity.
 */
public interface NpsSurveyHost {
}
