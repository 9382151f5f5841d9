package de.zalnolor.incontrol.helpers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.TypedValue;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Util class, to hold helping static methods
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class Util {

    // Built lazily and shared by all callers. DecimalFormat is not synchronized, so calls from
    // several threads need outside locking.
    public static DecimalFormatSymbols decimalFormatSymbols;
    public static DecimalFormat decimalFormat;
    public static DecimalFormat euroFormat;

    /**
     * Converts dp to px and returns a float representing the px.
     *
     * @param context the context
     * @param dp      the dp value
     * @return the px float value
     */
    public static float dpToPx(Context context, float dp) {
        // Result is dp multiplied by display density. At density 2.0, 16 dp gives 32.0 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics()
        );
    }

    /**
     * A function to return a value for any float with 2 digits after the decimal point.<br>
     * Once invoked, it caches the created DecimalFormat object to spare CPU for any further invocations.<br>
     * The point will always be a comma and the digit-group seperator will always be a dot.
     * @param value the float to print
     * @return the float as String
     */
    public static String formatDecimal(double value)
    {
        if (decimalFormat == null)
        {
            // The pattern has no grouping, so no '.' appears: 1234.5 gives "1234,50". Default
            // HALF_EVEN rounding makes 0.125 "0,12".
            decimalFormat = new DecimalFormat("#0.00", getGermanSymbols());
        }
        return decimalFormat.format(value);
    }

    /**
     * Formats Decimal to Euro representation<br>
     * Uses the same symbols as method 'formatDecimal' and caches its own DecimalFormat.
     * @see #formatDecimal(double)
     * @param value to format
     * @return formatted String
     */
    public static String formatEuro(double value)
    {
        if (euroFormat == null)
        {
            // The quoted suffix adds a space and the euro sign: 9.9 gives "9,90 €".
            euroFormat = new DecimalFormat("#0.00' \u20AC'", getGermanSymbols());
        }
        return euroFormat.format(value);
    }

    /**
     * Pads the number with leading zeros to seven digits
     */
    public static String formatZeroPadded(int value)
    {
        // Width includes the sign: 42 gives "0000042", -42 gives "-000042". Longer values are not
        // cut: 12345678 stays whole.
        return String.format("%07d", value);
    }

    /**
     * Returns the app version as configured, null if there is no package info,
     * or a fallback text if the package cannot be found.
     */
    public static String getVersionString(Context context, VersionStringConfig config)
    {
        String versionString = "onbekende versie";
        String versionName;
        int versionCode;
        try
        {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null)
            {
                // config must not be null; a switch on null throws NullPointerException.
                switch (config)
                {
                    case NAME_AND_CODE:
                        versionName = packageInfo.versionName;
                        versionCode = packageInfo.versionCode;
                        // Example: name "2.1" with code 57 gives "2.1 build 57".
                        versionString = versionName + " build " + versionCode;
                        break;
                    case NAME_ONLY:
                        versionString = packageInfo.versionName;
                        break;
                    case CODE_ONLY:
                        versionCode = packageInfo.versionCode;
                        versionString = String.valueOf(versionCode);
                        break;
                }
            } else
            {
                versionString = null;
            }
        } catch (PackageManager.NameNotFoundException e)
        {
            // keep the fallback text
        }
        return versionString;
    }

    public enum VersionStringConfig
    {
        NAME_AND_CODE, CODE_ONLY, NAME_ONLY
    }

    // Separators are set explicitly instead of relying on the locale's defaults. The cached
    // instance is returned, so changes to it affect later-created formats.
    public static DecimalFormatSymbols getGermanSymbols() {
        if (decimalFormatSymbols == null) {
            decimalFormatSymbols = new DecimalFormatSymbols(Locale.GERMAN);
            decimalFormatSymbols.setDecimalSeparator(',');
            decimalFormatSymbols.setGroupingSeparator('.');
        }
        return decimalFormatSymbols;
    }

    public static Intent createViewIntent(Uri uri)
    {
        // No FLAG_ACTIVITY_NEW_TASK is added. Callers starting this from a non-activity Context
        // must add it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        return intent;
    }

    public static Intent createViewIntentForUrl(String url)
    {
        Uri uri = Uri.parse(url);
        return createViewIntent(uri);
    }
}
