/*
 * Immutable survey configuration of eight strings; @JvmField exposes surveyId to Java as a plain
 * field.
 */
package app.survey2

data class SurveySettings(
        @JvmField val surveyId: String,
        val additionalQuestionId: String,
        val npsQuestion: String,
        val minScoreLabel: String,
        val maxScoreLabel: String,
        val commentRequest: String,
        val additionalQuestion: String,
        val successMessage: String
)
