/*
 * Implements the survey repository by handing each call to either the Zenloop API or the settings
 * service and converting what comes back. Settings loads and answer submissions return a Single of
 * a Retrofit Response. That response is passed through unwrapBody and then through a mapper from
 * the contract package. The comment, skip and score calls return the API's Completable as is.
 * unwrapBody is the shared step that turns a non-successful HTTP response into a stream error,
 * instead of letting an error body flow on.
 */
package de.zalnolor.incontrol.application.campaigns.net_promoter_score;

import app.contract.rx.ApiResultMapper;
import app.contract.rx.ContractDataMapper;

import retrofit2.Response;

import app.survey2.SubmissionResponse;
import app.survey2.SurveyRepository;
import app.survey2.SurveySettings;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * {@link SurveyRepository} implementation using zenloops api
 * and automatically mapping the erroneous responses to an exception
 */
public class NetPromoterScoreRepository implements SurveyRepository {

    private static final String PROTOCOL = "https://";
    private static final String HOST = "nps.example";
    /**
     * Passed as the first argument of every api call in this class, so all submission, comment,
     * skip and score requests carry this base URL.
     */
    private static final String BASE_URL = PROTOCOL + HOST;

    public final ZenloopApi api;
    public final ZenloopSurveySettingsService surveySettingsService;

    public NetPromoterScoreRepository(ZenloopApi api, ZenloopSurveySettingsService surveySettingsService, String xzApiHost) {
        this.api = api;
        this.surveySettingsService = surveySettingsService;
    }

    /**
     * {@link SurveyRepository#loadSurveySettings(String)}
     */
    @Override
    public Single<SurveySettings> loadSurveySettings(String surveyKey) {
        // The settings service takes no base URL argument. The body is unwrapped before mapping,
        // so an HTTP error reaches the subscriber as onError and never reaches the mapper.
        return surveySettingsService
            .loadSurveySettings(surveyKey)
            .map(this::unwrapBody)
            .map(ContractDataMapper.SURVEY_SETTINGS);
    }

    /**
     * {@link SurveyRepository#submitSurveyAnswers(String, String, String, String, String)}
     */
    @Override
    public Single<SubmissionResponse> submitSurveyAnswers(String additionalAnswerId, String submissionId, String comment, String surveyId, String surveyAnswer) {
        // The argument order differs from this method's signature: surveyAnswer comes before
        // additionalAnswerId. The platform "android" and the environment "Live" are fixed.
        return api
            .submitNps(BASE_URL, surveyAnswer, additionalAnswerId, submissionId, comment, surveyId, "android", "Live")
            .map(this::unwrapBody)
            .map(ApiResultMapper.SUBMISSION_ID);
    }

    /**
     * {@link SurveyRepository#submitAdditionalAnswer(String comment, String submissionId)}
     */
    @Override
    public Completable submitAdditionalAnswer(String comment, String submissionId) {
        return api.addUserCommentToSubmission(BASE_URL, submissionId, comment, "json");
    }

    /**
     * {@link SurveyRepository#skipSurvey(String)}
     */
    @Override
    public Completable skipSurvey(String surveyId) {
        return api.trackSurveyPresentation(BASE_URL, surveyId);
    }

    /**
     * {@link SurveyRepository#submitNpsScore(String, String, String)}
     */
    @Override
    public Completable submitNpsScore(String answerId, String surveyId, String surveyAnswer) {
        // Only answerId goes into the request body, while surveyId and surveyAnswer are passed as
        // separate arguments.
        AdditionalAnswerRequest request = new AdditionalAnswerRequest();
        request.setAnswer(answerId);
        return api.addSatisfactionScoreToSubmission(BASE_URL, surveyId, surveyAnswer, request);
    }

    /**
     * Returns the body for a 2xx status and otherwise throws with the response's string form,
     * which map turns into onError. A successful response with no body returns null, which RxJava
     * 2's map rejects with a NullPointerException.
     */
    public final <T> T unwrapBody(Response<T> response) throws Exception {
        if (response.isSuccessful()) return response.body();
        throw new Exception(response.toString());
    }

}
