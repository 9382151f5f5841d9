package results;

import java.util.List;

/**
 * The row ids a store gave to inserted rows, index-aligned with the rows; -1 marks a failed insert.
 */
public class CrashlyticsController {
    public final List<Long> values;

    public CrashlyticsController(List<Long> values) {
        this.values = values;
    }
}
