package campaigns;

import app.cysario.QuatatoUserResponseData;
import app.cysario.SentimentHandler;
import app.survey2.NpsSurveyLauncher;

/**
 * Listens to an NPS survey opened for a Quatato response: the survey's result is reported as a
 * sentiment on that response through the presenter's repository.
 */
public class SurveyTrackingListener implements NpsSurveyLauncher.Listener {
    public final Presenter presenter;
    public final QuatatoUserResponseData responseData;

    public SurveyTrackingListener(Presenter presenter, QuatatoUserResponseData responseData) {
        this.presenter = presenter;
        this.responseData = responseData;
    }

    /**
     * The side that opened the survey, with the repository the sentiment goes to.
     */
    public static class Presenter {
        public final SentimentHandler repository;

        public Presenter(SentimentHandler repository) {
            this.repository = repository;
        }
    }
}
