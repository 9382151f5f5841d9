// Stand-in for the html-textview library (org.sufficientlysecure:html-textview), which is not served:
// the table click span type that HtmlFormatter.formatHtml takes. The app passes none.
package org.sufficientlysecure.htmltextview;

import android.text.style.ClickableSpan;

public abstract class ClickableTableSpan extends ClickableSpan {
}
