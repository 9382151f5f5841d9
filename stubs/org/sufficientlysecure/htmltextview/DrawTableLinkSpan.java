// Stand-in for the html-textview library (org.sufficientlysecure:html-textview), which is not served:
// the table link span type that HtmlFormatter.formatHtml takes. The app passes none.
package org.sufficientlysecure.htmltextview;

import android.text.style.ReplacementSpan;

public abstract class DrawTableLinkSpan extends ReplacementSpan {
}
