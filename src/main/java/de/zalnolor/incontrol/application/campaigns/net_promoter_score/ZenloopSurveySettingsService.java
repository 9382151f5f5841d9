/*
 * Retrofit GET whose whole relative path is the survey key. It returns the raw Response so callers
 * check the status first.
 */
package de.zalnolor.incontrol.application.campaigns.net_promoter_score;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

import io.reactivex.Single;

public interface ZenloopSurveySettingsService {

    @GET("{surveyKey}")
    Single<Response<SurveySettingsEntity>> loadSurveySettings(@Path("surveyKey") String surveyKey);

}
