/*
 * Turns HTML markup into plain text, using the flags overload of Html.fromHtml on Android N and
 * later.
 */
package app.cysario;

import android.os.Build;
import android.text.Html;

public class HtmlTextConverter implements ValueMapper {

    @Override
    public String transform(String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(str, 0).toString();
        }
        return Html.fromHtml(str).toString();
    }
}
