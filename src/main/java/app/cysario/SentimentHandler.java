package app.cysario;

import de.zalnolor.incontrol.tracking.model.quatato.optimization.SentimentType;

/**
 * Called with the user's sentiment for a shown optimization asset.
 */
public interface SentimentHandler {
    void onSentiment(QuatatoUserResponseData quatatoUserResponseData, SentimentType sentimentType);
}
