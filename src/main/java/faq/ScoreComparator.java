/*
 * Orders string keys by their scores in the map, with the highest score first.
 */
package faq;

import java.util.Comparator;
import java.util.HashMap;

public class ScoreComparator implements Comparator {
    public HashMap<String, Double> scores;

    public ScoreComparator(HashMap<String, Double> scores) {
        this.scores = scores;
    }

    @Override
    public int compare(Object o1, Object o2) {
        String key1 = (String) o1;
        String key2 = (String) o2;

        Double score1 = scores.get(key1);
        Double score2 = scores.get(key2);

        // The arguments are swapped for descending order. With scores {a: 0.9, b: 0.4}, compare(a,
        // b) returns -1, so a sorts first.
        return Double.compare(score2, score1);
    }
}
