/*
 * Reacts to a sentiment by passing each asset response that FilterPredicate accepts for that
 * sentiment to an ActionConsumer bound to the response data.
 */
package app.cysario;

import de.zalnolor.incontrol.tracking.model.quatato.optimization.OptimizationAssetResponse;
import de.zalnolor.incontrol.tracking.model.quatato.optimization.SentimentType;

import app.base.FilterPredicate;

import app.merge.ActionConsumer;

import java.util.Collection;

import java.util.List;

public class SentimentSurveyHandler implements SentimentHandler {
    @Override
    public void onSentiment(QuatatoUserResponseData quatatoUserResponseData, SentimentType sentimentType) {
        List<OptimizationAssetResponse> responses = quatatoUserResponseData.getOptimizationAsset().getResponses();
        // An asset without a responses list is ignored, and an empty list runs nothing.
        if (responses == null) return;

        responses.stream()
                .filter(new FilterPredicate(sentimentType))
                .forEach(new ActionConsumer(quatatoUserResponseData));
    }
}
