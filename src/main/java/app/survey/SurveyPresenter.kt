package app.survey

class SurveyPresenter(
    private val navigator: SurveyNavigator,
    private var callback: () -> Unit
) : SurveyContract{
    /**
     * The survey address is fixed here and is not passed in.
     */
    private val surveyUrl = "https://survey.lamapoll.de/kWhapp-Umfrage/"

}
