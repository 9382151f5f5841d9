/*
 * Resolves a theme attribute to a resource ID, using a given default when the current theme does
 * not define that attribute.
 */
package de.zalnolor.incontrol.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import de.zalnolor.incontrol.R;

public class ThemeAttributes
{
    public static int getCopyTextStyle(Context context)
    {
        // For example, with no copyTextStyle in the theme this returns R.style.CopyTextStyle.
        return resolveThemeAttribute(context, R.attr.copyTextStyle, R.style.CopyTextStyle);
    }

    // resolves the attribute from the theme, falling back to the given default resource
    public static int resolveThemeAttribute(Context context, int resid, int defRes)
    {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        // Passing true makes the lookup follow attribute references to the final resource. A false
        // return leaves defRes unchanged.
        if (theme.resolveAttribute(resid, typedValue, true))
        {
            defRes = typedValue.resourceId;
        }
        return defRes;
    }
}
