/*
 * Retrofit declarations for an NPS survey flow. They mark a survey as viewed, submit a score, and
 * add a satisfaction answer and a comment to a submission. Every call sends a Referer header. The
 * last two address a submission id instead of a survey id.
 */
package de.zalnolor.incontrol.application.campaigns.net_promoter_score

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import io.reactivex.Completable as a_2
import io.reactivex.Single as s_2

interface ZenloopApi {

    @POST("surveys/{surveyId}/viewed")
    fun trackSurveyPresentation(
            @Header("Referer") referer: String,
            @Path("surveyId") surveyId: String,
    ): a_2

    /**
     * Form-encoded, with app and device details sent as properties[...] fields. The score goes in
     * the path as text. Response keeps the HTTP status next to the body.
     */
    @FormUrlEncoded
    @POST("response/{surveyId}/website_overlay/{nps}")
    fun submitNps(
            @Header("Referer") referer: String,
            @Path("surveyId") surveyId: String,
            @Path("nps") nps: String,
            @Field("properties[appVersion]") appVersion: String,
            @Field("properties[deviceModel]") deviceModel: String,
            @Field("properties[osVersion]") osVersion: String,
            @Field("properties[platform]") platform: String,
            @Field("properties[Umgebung]") env: String,
    ): s_2<Response<SubmissionResponseEntity>>

    /**
     * The format is fixed in the query string, while the answer is serialized from the request
     * body.
     */
    @PUT("response/{submissionId}/additional_answer/{additionalQuestionId}?format=json")
    fun addSatisfactionScoreToSubmission(
            @Header("Referer") referer: String,
            @Path("submissionId") submissionId: String,
            @Path("additionalQuestionId") additionalQuestionId: String,
            @Body body: AdditionalAnswerRequest,
    ): a_2

    /**
     * Unlike the call above, the format is a form field chosen by the caller.
     */
    @FormUrlEncoded
    @PUT("response/{submissionId}/add_comment")
    fun addUserCommentToSubmission(
            @Header("Referer") referer: String,
            @Path("submissionId") submissionId: String,
            @Field("response") response: String,
            @Field("format") format: String,
    ): a_2
}
