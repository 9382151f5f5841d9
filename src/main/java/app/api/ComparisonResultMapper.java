/*
 * Translates API ComparisonState values one to one into the repository's ComparisionResult; for
 * example LITTLE_MORE becomes LITTLE_MORE_THAN and LESS becomes LESS_THAN.
 */
package app.api;

import de.zalnolor.incontrol.api.model.telvivik.ComparisonState;
import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult;

public class ComparisonResultMapper {

    public static ComparisionResult toComparisonResult(ComparisonState state) {
        // Null is checked first because a switch on a null enum would throw NullPointerException
        // instead of this IllegalArgumentException.
        if (state == null) {
            throw new IllegalArgumentException("ComparisionResult state not defined.");
        }

        switch (state) {
            case MORE: {
                return ComparisionResult.MORE_THAN;
            }
            case LITTLE_MORE: {
                return ComparisionResult.LITTLE_MORE_THAN;
            }
            case EXACTLY_SAME: {
                return ComparisionResult.EXACTLY_AS;
            }
            case LITTLE_LESS: {
                return ComparisionResult.LITTLE_LESS_THAN;
            }
            case LESS: {
                return ComparisionResult.LESS_THAN;
            }
            // Any constant other than the five handled cases ends here, with the same message as
            // the null case.
            default: {
                throw new IllegalArgumentException("ComparisionResult state not defined.");
            }
        }
    }
}
