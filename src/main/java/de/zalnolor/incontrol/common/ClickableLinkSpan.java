/*
 * Makes a span of text tappable: taps go to an optional link listener, and the span is drawn
 * underlined in a fixed color.
 */
package de.zalnolor.incontrol.common;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class ClickableLinkSpan extends ClickableSpan {

  public LinkableTextView.OnLinkClickListener clickListener;
  public int linkColor;

  public ClickableLinkSpan(LinkableTextView.OnLinkClickListener onClick, int color) {
    this.clickListener = onClick;
    linkColor = color;
  }

  @Override
  public void onClick(View textView) {
    if (clickListener != null) {
      clickListener.onClick();
    }
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    super.updateDrawState(ds);
    // The parent call applies the default link style first, so these two setters override its
    // underline and color.
    ds.setUnderlineText(true);
    ds.setColor(linkColor);
  }
}
