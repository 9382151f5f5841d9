/*
 * Holds the views of the preview bottom panel and builds their content. Tab radio buttons report
 * indices 0, 1 and 2 to the shared TabSelectionListener, including when a button that is already
 * checked is clicked again. buildLabel and buildSpannable turn a label and an optional caption
 * into styled two-line text, and setTextById writes into the content view. bindTidText shows a TID
 * and makes it clickable to share a monitor link built from the base URL, workspace id, TID,
 * snapshot and current snapshotType. Several methods need context or contentView, which
 * PreviewPanel.dismiss clears.
 */
package app.preview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.LineHeightSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.quatato.android.domain.features.preview.SnapshotType;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatRadioButton;

import app.endpoint.BaseUrlHolder;
import app.dorbelia.InteractionManager;
import app.network3.InstallmentPresenter;
import app.storage.TaggedWrapper;
import net.lormerio.SafeUri;
import de.zalnolor.incontrol.R;
import okhttp3.HttpUrl;

/**
 * View model for Preview Mode bottom panel.
 */
public class PreviewPanelViews {
    public RadioGroup tabGroup;
    public RadioGroup.OnCheckedChangeListener checkedListener;
    public TTFAppCompatRadioButton worksButton;
    public TTFAppCompatRadioButton launchpadButton;
    public TTFAppCompatRadioButton liveButton;
    /**
     * Receives the tab index chosen in the panel; PanelDismissListener and RadioCheckListener also
     * report through it.
     */
    public final TabSelectionListener listener;

    public View anchor = null;
    public View contentView = null;
    /**
     * Set by PreviewPanel.dismiss; PanelDismissListener reads it to skip reverting the tab during
     * teardown.
     */
    public boolean dismissed = false;
    /**
     * Selects the snapshot type in the TID link: 0 is in the works, 1 is launchpad, and -1 or any
     * other value is live.
     */
    public int snapshotType = -1;
    public Context context;
    public PopupWindow infoPopup;
    public PopupWindow helpPopup;

    /**
     * Reports the index of the clicked button when it is checked. This covers a button that was
     * already checked, whose click raises no checked-change event in the group.
     */
    public View.OnClickListener reselectListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TTFAppCompatRadioButton button = (TTFAppCompatRadioButton) view;
            if (!button.isChecked()) {
                return;
            }

            if (view.equals(worksButton)) {
                listener.selectTab(0);
            } else if (view.equals(launchpadButton)) {
                listener.selectTab(1);
            } else if (view.equals(liveButton)) {
                listener.selectTab(2);
            }
        }
    };

    public PreviewPanelViews(TabSelectionListener listener) {
        this.listener = listener;
    }


    public final Spanned buildLabel(int nameResId, int contentResId) {

        // -1 stands for no resource and gives an empty string; context must be set for any other
        // id.
        String name = nameResId == -1    ? "" : this.context.getString(nameResId),
                content = contentResId == -1 ? "" : this.context.getString(contentResId);

        return buildSpannable(name, content);
    }

    public final Spanned buildSpannable(final String label, final String caption) {
        // A null or empty caption yields text with the label only; a null label throws when its
        // length is read below.
        final int hasCaptionFlag = caption == null || caption.length() <= 0 ? 0 : 1;
        final Resources r = this.context.getResources();
        // Extra pixels added below the label line by the span that follows.
        final int extraHeight = r.getDimensionPixelSize(R.dimen.th_preview_bottom_list_item_line_height_extra);
        final LineHeightSpan lineHeightSpan = new LineHeightSpan() {
            @Override
            public void chooseHeight(CharSequence charSequence, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
                // Adds extra space below the line
                fm.bottom += extraHeight;
                // Growing both bottom and descent adds the space under the text rather than above
                // it.
                fm.descent += extraHeight;
            }
        };
        final TextAppearanceSpan titleSpan = new TextAppearanceSpan(context, R.style.QuatatoPreview_ListItem_TextSpannable_Label);
        String str = label;
        int labelLength = label.length();
        int captionLength;

        // Example: label "Works" and caption "Draft" give "Works\nDraft" of length 11, with
        // labelLength 5 and captionLength 11. The label style then covers 0 to 5 and the caption
        // style 5 to 11, newline included. If the label itself contains a newline, labelLength
        // stops there and the rest of the label takes the caption style.
        if (hasCaptionFlag != 0) {

            str = (str + "\n") + caption;
            labelLength = str.indexOf('\n');
            captionLength = str.length();
        } else {

            captionLength = labelLength;
        }

        final SpannableStringBuilder spanned = new SpannableStringBuilder(str);
        // Only the label range gets the extra line height, which separates it from the caption
        // line.
        spanned.setSpan(titleSpan, 0, labelLength, 0);
        spanned.setSpan(lineHeightSpan,  0, labelLength, 0);

        if (hasCaptionFlag != 0) {
            final TextAppearanceSpan captionSpan = new TextAppearanceSpan(context, R.style.QuatatoPreview_ListItem_TextSpannable_Caption);
            spanned.setSpan(captionSpan, labelLength, captionLength, 0);
        }

        return spanned;
    }

    public final void setTextById(int id, String text) {
        // Does nothing once contentView is null, as after dismiss; a null text is shown as "null"
        // by String.valueOf.
        if (contentView != null) {
            AppCompatTextView textView = contentView.findViewById(id);
            textView.setText(String.valueOf(text));
        }
    }

    /**
     * Set Preview Panel's TID text.
     * @param tidText The TID to show.
     */
    public void bindTidText(String tidText, final String snapshot) {
        // Written before the check, so an empty TID still shows the prefix and a null TID appears
        // as "null".
        setTextById(R.id.preview_panel_tid_text, "TID: " + " " + tidText);

        // From here on contentView has to be set, unlike in setTextById.
        if (tidText != null && !tidText.isEmpty()) {
            // Add onClickListener to it.
            contentView.findViewById(R.id.preview_panel_tid_text).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    InteractionManager im = InteractionManager.getInstance();
                    InteractionManager.ServiceConfig config = im.config;

                    // Live is the default, used for -1 and for any value other than 0 or 1.
                    SnapshotType type = SnapshotType.LIVE;

                    // snapshotType is read when the TID is tapped, not when it is bound.
                    switch (snapshotType) {
                        case -1:
                            // do nothing
                            break;
                        case 0:
                            type = SnapshotType.IN_THE_WORKS;
                            break;
                        case 1:
                            type = SnapshotType.LAUNCHPAD;
                            break;
                    }

                    // Lazily creates the shared holder
                    BaseUrlHolder holder = BaseUrlHolder.instance;
                    if (holder == null) {
                        synchronized (BaseUrlHolder.class) {
                            holder = BaseUrlHolder.instance;
                            if (holder == null) {
                                BaseUrlHolder.instance = new BaseUrlHolder();
                                holder = BaseUrlHolder.instance;
                            }
                        }
                    }
                    SafeUri endpointConfig = holder.getUrl();
                    InstallmentPresenter presenter = new InstallmentPresenter();
                    presenter.host = endpointConfig.uri.getHost();
                    presenter.snapshot = snapshot;
                    presenter.snapshotType = type;
                    // Without a service config the workspace id is empty rather than null.
                    presenter.workspaceId = (config == null) ? "" : config.extra;
                    presenter.tid = tidText;
                    // Each required value is checked before the URL is formatted; a missing one
                    // throws IllegalStateException from the click handler.
                    if (presenter.host == null) {
                        throw new IllegalStateException("host == null");
                    }
                    if (presenter.workspaceId == null) {
                        throw new IllegalStateException("workspaceId == null");
                    }
                    if (presenter.tid == null) {
                        throw new IllegalStateException("tid == null");
                    }
                    if (presenter.snapshot == null) {
                        throw new IllegalStateException("snapshot == null");
                    }
                    if (presenter.snapshotType == null) {
                        throw new IllegalStateException("snapshotType == null");
                    }
                    // The workspace id fills both the path segment and the spaceId parameter, and
                    // all values are inserted as given, without URL encoding.
                    String installmentUrl = String.format("https://%s/one/app/#/%s/test/monitor?tid=%s&snapshot=%s&spaceId=%s&autoRefresh&monitorMe=false&selectedSnapshotType=%s&panels=0:data_adapter:customerMetaData:default:,1:::default:,2:::default:&summaryPanelExpanded&ck=", presenter.host, presenter.workspaceId, presenter.tid, presenter.snapshot, presenter.workspaceId, presenter.snapshotType.toString());

                    String url2 = new TaggedWrapper(HttpUrl.parse(installmentUrl)).toString();

                    // Shared as plain text through the system send action, started from context,
                    // which must still be set.
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, url2);
                    shareIntent.setType("text/plain");
                    context.startActivity(shareIntent);
                }
            });
        }
    }
}
