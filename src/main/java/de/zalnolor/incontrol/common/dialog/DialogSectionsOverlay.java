/*
 * Builds an overlay with a header, a stack of centred text rows taken from two string lists in the
 * Bundle, and an image that closes it. setup reads the extras under the keys "1", "2" and "3",
 * interleaves the two lists into the container through createTextView, and registers the close
 * click in disposables6. onDetachedFromWindow clears that group before handing on to the parent.
 */
package de.zalnolor.incontrol.common.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.databinding.ImageContainerBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.helpers.ThemeAttributes;

import app.disposal.DisposableGroup;

import java.util.function.Consumer;

import java.util.List;

import app.click.ClickUtils;

public class DialogSectionsOverlay extends DialogDefaultView {

    public Consumer<Void> closeAction;

    //<editor-fold desc="members">
    public final DisposableGroup disposables6 = new DisposableGroup();
    //</editor-fold>

    //<editor-fold desc="constructor">
    public DialogSectionsOverlay(@NonNull Context context, Consumer<Void> closeAction) {
        super(context);
        this.closeAction = closeAction;
    }
    //</editor-fold>

    @Override
    public void setup(@NonNull Activity activity, @NonNull Bundle extras) {
        super.setup(activity, extras);

        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        ImageContainerBinding binding = ImageContainerBinding.inflate(layoutInflater, this, true);
        String header = extras.getString("1", "");
        List<String> textList = extras.getStringArrayList("2");
        List<String> boldTextsList = extras.getStringArrayList("3");

        binding.textView.setText(header);
        // Rows are built only when both lists exist; if either is missing, only the header is
        // shown.
        if (boldTextsList != null && textList != null) {
            // Looping to the longer length lets the lists differ in size. With 3 entries in list
            // "2" and 1 in list "3", index 0 adds two rows and indexes 1 and 2 add one each, four
            // rows in all.
            int maxSize = Math.max(boldTextsList.size(), textList.size());
            Context context = binding.getRoot().getContext();
            // Styles and margins are resolved once here and reused for every row.
            Integer textStyleBold = ThemeAttributes.resolveThemeAttribute(context, R.attr.copyTextBoldStyle, R.style.CopyTextStyle_Bold);
            Integer textStyleNormal = ThemeAttributes.resolveThemeAttribute(context, R.attr.copyTextStyle, R.style.CopyTextStyle);
            Integer topMarginDouble = context.getResources().getDimensionPixelSize(R.dimen.double_margin);
            Integer topMarginStandard = context.getResources().getDimensionPixelSize(R.dimen.half_margin);

            for (int i = 0; i < maxSize; i++) {
                // Entries from list "2" get the bold style and the double margin, so each one
                // opens a block; null or empty entries add no view.
                if (i < textList.size() && !TextUtils.isEmpty(textList.get(i))) {
                    binding.container.addView(
                            createTextView(context, textList.get(i), textStyleBold, topMarginDouble));
                }
                // The entry from list "3" at the same index follows with the normal style and the
                // smaller half margin.
                if (i < boldTextsList.size() && !TextUtils.isEmpty(boldTextsList.get(i))) {
                    binding.container.addView(
                            createTextView(context, boldTextsList.get(i), textStyleNormal, topMarginStandard));
                }
            }
        }

        disposables6.add(ClickUtils.bind(binding.imageView, closeAction));
    }

    public final AppCompatTextView createTextView(Context context, String text, Integer style,
                                                  Integer topMargin) {
        // The style id becomes the theme of a ContextThemeWrapper and the attribute set is null,
        // so the view takes its text look from that theme.
        AppCompatTextView textView = new AppCompatTextView(new ContextThemeWrapper(context, style), null);
        LinearLayout.LayoutParams lp =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = topMargin;
        // The bottom margin is zero, so spacing between rows comes only from each row's top
        // margin.
        lp.bottomMargin = 0;
        textView.setLayoutParams(lp);
        textView.setText(text);
        textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        return textView;
    }

    @Override
    public void onDetachedFromWindow() {
        // Releases the close-click binding that setup added.
        disposables6.clear();
        super.onDetachedFromWindow();
    }
}
