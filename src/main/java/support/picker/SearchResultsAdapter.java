/*
 * Shows option search results in a RecyclerView. Matched ranges of each title are highlighted with
 * the theme's search highlight color, and taps are forwarded to the listener as option selections.
 * Each row binds its title text and an accessibility description built from the plain title. The
 * holder reads the adapter position at tap time, so it uses the list as it is then.
 */
package support.picker;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import app.time2.CredentialStore;
import app.support.OptionSelectListener;
import app.ui.actions.IndexRange;
import app.ui.actions.OptionSelection;

import util.ViewUtils;

import com.helpshift.support.conversations.ConversationalFragment;

import de.zalnolor.incontrol.R;

import java.util.List;

public class SearchResultsAdapter extends RecyclerView.Adapter {
  public List<OptionSelection> items;
  public OptionSelectListener listener;

  public SearchResultsAdapter(List<OptionSelection> items, OptionSelectListener listener) {
    this.items = items;
    this.listener = listener;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
    ResultViewHolder holder = (ResultViewHolder) vh;
    OptionSelection option = items.get(position);
    String title = option.option.title;
    // When there are no ranges, plain text is set and no spans are built.
    boolean isWithoutLinks = CredentialStore.isEmpty(option.links);
    if (isWithoutLinks) {
      holder.titleView.setText(title);
    } else {
      int searchHighlightColor =
          ViewUtils.getThemeColor(holder.titleView.getContext(), R.attr.hs__searchHighlightColor);
      SpannableString text = new SpannableString(title);
      for (IndexRange link : option.links) {
        BackgroundColorSpan highlightSpan = new BackgroundColorSpan(searchHighlightColor);
        // Each range's end field is added to its start to get the span end. For example, start 3
        // and end 4 give an end of 7, which highlights characters 3 through 6.
        text.setSpan(highlightSpan, link.start, link.end + link.start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      holder.titleView.setText(text);
    }
    // The spoken description uses the plain title, without highlight spans.
    String message = holder.titleView.getContext()
                                     .getString(R.string.hs__picker_option_list_item_voice_over,
                                         title);
    holder.layout.setContentDescription(message);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passing false for attachToRoot lets the RecyclerView attach the row itself while still
    // applying the parent's layout params.
    View optionView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hs__picker_option, parent, false);
    return new ResultViewHolder(optionView);
  }

  public class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TextView titleView;
    public final View layout;

    public ResultViewHolder(View itemView) {
      super(itemView);
      titleView = (TextView) itemView.findViewById(R.id.hs__option);
      layout = itemView.findViewById(R.id.option_list_item_layout);
      // The click listener is set on the inner option layout, not on the whole item view.
      layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // With no listener, taps do nothing. Otherwise the listener is cast to
      // ConversationalFragment, and a3 receives the tapped option and false.
      if (listener != null) {
        OptionSelection option = items.get(getAdapterPosition());
        ((ConversationalFragment) listener).a3(option, false);
      }
    }
  }
}
