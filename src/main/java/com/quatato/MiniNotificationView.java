/*
 * Builds, entirely in code, a horizontal banner row 80 dp tall with an optional image on the left
 * and up to two lines of text filling the rest. Sizes are turned from dp to pixels via
 * CredentialStore.dpToPx, and both colors go through parseColor, which forces a fixed near-opaque
 * alpha.
 */
package com.quatato;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatato.utils.QuatatoLogger;

import de.zalnolor.incontrol.R;

import app.time2.CredentialStore;

@SuppressLint("ViewConstructor")
public class MiniNotificationView extends LinearLayout {

    public MiniNotificationView(final Context context, Bitmap bitmap, String text, int textSize, String textColor, String bgColor, int styleId, final NotificationListener notificationListener) {
        // The third argument of this LinearLayout constructor is a default style attribute, so
        // styleId is applied as that.
        super(context, null, styleId);

        setOrientation(HORIZONTAL);
        setId(R.id.quatato_notification_root);

        ViewGroup.LayoutParams myParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CredentialStore.dpToPx(getContext(), 80));
        setLayoutParams(myParams);
        int textPadding = CredentialStore.dpToPx(getContext(), 13);
        setPadding(textPadding, textPadding, textPadding, textPadding);

        int backGroundColor = parseColor(bgColor, 0xFF2C2C2C);
        setBackgroundColor(backGroundColor);

        // 53 dp caps the image height and also fixes the text height, which fits inside 80 dp
        // minus 13 dp of padding top and bottom (80 − 26 = 54).
        int imageHeight = CredentialStore.dpToPx(getContext(), 53);;
        if (bitmap != null) {
            int bWidth = bitmap.getWidth();
            int bHeight = bitmap.getHeight();
            // Only taller bitmaps are shrunk, keeping aspect ratio: with a 53 px cap, a 100×106
            // bitmap becomes 50×53, while smaller ones keep their pixel size.
            if (imageHeight < bHeight) {
                int ratio = (int) ((double) imageHeight / bHeight * bWidth);
                bWidth = ratio;
                bHeight = imageHeight;
            }
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(bWidth, bHeight);
            imageParams.rightMargin = textPadding;
            imageParams.gravity = Gravity.CENTER;

            ImageView imageView = new ImageView(context);
            imageView.setId(R.id.notificationContent);
            imageView.setLayoutParams(imageParams);
            imageView.setImageBitmap(bitmap);
            imageView.setBackgroundColor(backGroundColor);
            addView(imageView);
        }

        // Zero width with weight 1 makes the text take all width left after the image and padding.
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(0, imageHeight, 1.0f);
        TextView textView = new TextView(context);
        textView.setBackgroundColor(backGroundColor);
        textView.setLayoutParams(textViewLayoutParams);
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        // Zero or negative sizes fall back to 15, and setTextSize reads the int as sp.
        if (textSize <= 0) {
            textSize = 15;   // 15sp
        }
        textView.setTextSize(textSize);
        textView.setTextColor(parseColor(textColor, Color.WHITE));
        textView.setText(text);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView);
    }

    /**
     * Empty, null or unparsable input yields the default, and either way the alpha byte is
     * replaced by 0xF8, so "#FF0000" gives 0xF8FF0000 and the default 0xFF2C2C2C gives 0xF82C2C2C.
     */
    public static int parseColor(String color, int defautlColor) {
        int parsedColor = defautlColor;
        if (!TextUtils.isEmpty(color)) {
            try {
                parsedColor = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                QuatatoLogger.logError("Failed to parse background color. Expected #RRGGBB, got: " + color);
                QuatatoLogger.logger.log(QuatatoLogger.exceptionLevel, e.getMessage(), e);
            }
        }

        // remove alpha channel
        parsedColor = parsedColor & 0x00FFFFFF;
        // and set the alpha to 0xF8, leaving the color almost opaque
        parsedColor = parsedColor | 0xF8000000;

        return parsedColor;
    }
}
