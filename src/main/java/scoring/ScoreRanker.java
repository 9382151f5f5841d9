/*
 * Helpers for ranking scored identifiers: softmax normalises scores, sortScores pairs them with
 * identifiers in descending order, and topUntilThreshold keeps leading entries until their sum
 * reaches a threshold.
 */
package scoring;

import androidx.core.util.Pair;

import app.storage.TaggedWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ScoreRanker {

    public TaggedWrapper database;

    public ScoreRanker(TaggedWrapper database) {
        this.database = database;
    }

    // Takes entries from the front of the list until their scores add up to the threshold.
    public final List<Pair<String, Double>> topUntilThreshold(
            List<Pair<String, Double>> list, int maxCategoriesToUse, double acceptableThreshold) {

        // The entry that reaches the threshold is kept. Example: scores 0.5, 0.3, 0.2 with max 5
        // and threshold 0.7 sum to 0.5 then 0.8, so two entries are returned.
        int endIndex = Math.min(list.size(), maxCategoriesToUse);

        List<Pair<String, Double>> chosen = new ArrayList<>();
        double sum = 0.0;
        for(int i = 0; i < endIndex; i++) {
            Pair<String, Double> p = list.get(i);
            chosen.add(p);
            sum += p.second;
            if(sum >= acceptableThreshold) break;
        }

        return chosen;

    }

    /**
     * Subtracting the maximum keeps every exponent at or below zero, so Math.exp cannot overflow.
     * Example: 1 and 2 shift to -1 and 0, exp gives 0.368 and 1, and dividing by 1.368 gives 0.269
     * and 0.731. An empty list throws from Collections.max.
     */
    public final List<Double> softmax(List<Double> values) {
        // Shift values down by the maximum before exponentiating

        Double max = Collections.max(values);
        ArrayList<Double> shifted = new ArrayList<>();
        for (Double value : values) {
            shifted.add(value - max);
        }

        ArrayList<Double> exp = new ArrayList<>();
        for (Double value : shifted) {
            exp.add(Math.exp(value));
        }

        Double sum = 0.0d;
        for(Double s : exp) sum += s;

        if(sum == 0) return exp;

        ArrayList<Double> ret = new ArrayList<>();
        for(Double s : exp) ret.add(s/sum);

        return ret;
    }

    // Pairs identifiers with their scores, sorted from the highest score to the lowest.
    public final List<Pair<String, Double>> sortScores(List<Double> relScores, List<String> identifiers) {
        // Mismatched lengths return an empty list instead of failing.
        if(relScores.size() != identifiers.size()) {
            return new ArrayList<>();
        }

        int maxSize = relScores.size();

        List<Pair<String, Double>> retList = new ArrayList<>();

        for(int i = 0; i < maxSize; i++) {
            retList.add(new Pair<>(identifiers.get(i), relScores.get(i)));
        }

        Collections.sort(retList, new Comparator<Pair<String, Double>>() {
            @Override
            public int compare(Pair<String, Double> thisPair, Pair<String, Double> otherPair) {
                // Sorts in descending order; equal scores compare as 0, and Collections.sort is
                // stable, so ties keep input order.
                if (thisPair.second.equals(otherPair.second)) {
                    return 0;
                }
                return thisPair.second > otherPair.second
                        ? -1 : 1;
            }
        });

        return retList;

    }

}
