package de.zalnolor.incontrol.common_ui.views;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import de.zalnolor.incontrol.common.ClickableLinkSpan;
import app.meterreading2.LinkNoOpListener;

/**
 * Text view that shows its whole text as a clickable link
 */
public class LinkTextView extends AppCompatTextView {
   public static final int DEFAULT_COLOR = 0;

   /**
    * Interface for callback
    */
   public interface OnLinkClickListener {
      /**
       * Called when Link got clicked
       */
      void onClick();
   }

   public LinkTextView(Context context, AttributeSet attrs) {
      super(context, attrs, 0);
   }

   /**
    * Method to set the text
    *
    * @param text          text that is shown entirely as the link
    * @param listener      listener for click
    * @param linkTextColor linkTextColor if no listener is set
    */
   public void setLinkText(final @NonNull String text, final @Nullable OnLinkClickListener listener, final @ColorRes int linkTextColor) {

      SpannableString spannableString = new SpannableString(text);

      ClickableSpan linkClickListener;

      // With a listener, the span only forwards the click. Without one, a ClickableLinkSpan with a
      // no-op listener is used.
      if (listener != null) {
         linkClickListener = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
               listener.onClick();
            }
         };
      } else {
         // The colour resource is resolved only on this branch. With a listener, the span keeps
         // its default link styling.
         linkClickListener = new ClickableLinkSpan(LinkNoOpListener.instance, getResources().getColor(linkTextColor));
      }

      // The span covers the whole text. An empty string gets a zero-length span.
      spannableString.setSpan(linkClickListener, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      // Without LinkMovementMethod the span receives no clicks.
      setMovementMethod(LinkMovementMethod.getInstance());

      // SPANNABLE keeps the text as a Spannable in the view.
      super.setText(spannableString, TextView.BufferType.SPANNABLE);


   }
}
