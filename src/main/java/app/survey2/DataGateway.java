package app.survey2;

/**
 * Holds the SurveyRepository that SolroRaMapper uses to submit survey answers.
 */
public class DataGateway {

  public final SurveyRepository gateway;

  public DataGateway(SurveyRepository gateway) {
    this.gateway = gateway;
  }
}
