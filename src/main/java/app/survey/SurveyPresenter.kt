/*
 * Survey presenter holding a navigator, a reassignable callback and a constant survey URL.
 */
package app.survey

class SurveyPresenter(
    val navigator: SurveyNavigator,
    var callback: () -> Unit
) : SurveyContract{
    val surveyUrl = "https://survey.lamapoll.de/kWhapp-Umfrage/"

}
