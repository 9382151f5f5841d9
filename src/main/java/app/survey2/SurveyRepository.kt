/*
 * Declares the survey data operations as RxJava sources. Loading settings takes an optional
 * submission id that defaults to null, and submitting full answers both emit a value. Submitting a
 * score, submitting an additional answer and skipping only signal completion.
 */
package app.survey2

import io.reactivex.Completable as a_2
import io.reactivex.Single as s_2

interface SurveyRepository {

    fun loadSurveySettings(testSubmissionId: String? = null): s_2<SurveySettings>

    fun submitNpsScore(npsScore: String, comment: String, surveyId: String): a_2

    fun submitAdditionalAnswer(additionalAnswer: String, surveyId: String): a_2

    fun submitSurveyAnswers(npsScore: String, comment: String, additionalAnswer: String, additionalQuestionId: String, submissionId: String): s_2<SubmissionResponse>

    fun skipSurvey(surveyId: String): a_2

}
