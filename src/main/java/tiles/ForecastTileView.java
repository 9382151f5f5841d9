package tiles;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

/**
 * A consumption screen tile that resolves its colours and texts from its resources.
 */
public interface ForecastTileView {

    int getColorValue(@ColorRes int id);

    String getStringValue(@StringRes int id);
}
