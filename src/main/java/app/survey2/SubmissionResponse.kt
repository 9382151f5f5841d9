/*
 * Returned by SurveyRepository.submitSurveyAnswers, holding the submission id string.
 */
package app.survey2

data class SubmissionResponse(
        val submissionId: String
)
