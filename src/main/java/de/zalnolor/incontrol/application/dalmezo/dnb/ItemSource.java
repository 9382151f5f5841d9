/*
 * Combines two provider lists into one scrolling list, primary entries first, and gives each group
 * its own header id for the sticky header decoration. setProviders replaces both lists and the
 * query to bold, then notifies, so the fragment's observer can drop its cached headers. Each row
 * holder remembers its provider. On tap, the holder reaches the search fragment through
 * clickListener, records the choice on the presenter, and updates the fragment's input, list and
 * next button.
 */
package de.zalnolor.incontrol.application.dalmezo.dnb;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ResultCallback;
import dalmezo.PreviousProviderPresenterImpl;

import ok.ContractSummary;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseActivity;
import de.zalnolor.incontrol.common.BoldableTextView;
import de.zalnolor.repository.dto.dnb.ProvidersInformation;

import java.util.ArrayList;
import java.util.List;

import ui.sticky.HeaderAdapter;

/**
 * The {@link RecyclerView.Adapter} responsible for providing views that represent items in a data
 * set.
 */
public class ItemSource extends RecyclerView.Adapter implements HeaderAdapter<ItemSource.PlaceholderViewHolder> {

    /**
     * Must be a ResultCallback whose target is the search fragment, since onClick casts it that
     * way; while it is null, taps do nothing.
     */
    public ItemClickListener clickListener;
    /**
     * The last query passed to setProviders; it is bolded in every bound row.
     */
    public String finalQuery;
    public List<ContractSummary> primaryProviders = new ArrayList<>();
    public List<ContractSummary> secondaryProviders = new ArrayList<>();

    @Override
    public int getItemCount() {
        return primaryProviders.size() + secondaryProviders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProviderViewHolder viewHolder = (ProviderViewHolder) holder;

        List<ContractSummary> list;
        // Positions past the primary list map into the secondary one. Example: with 3 primary and
        // 2 secondary entries, position 4 becomes index 1 of the secondary list.
        if (position < primaryProviders.size()) {
            list = primaryProviders;
        } else {
            position -= primaryProviders.size();
            list = secondaryProviders;
        }
        ContractSummary product = list.get(position);
        // Kept on the holder so onClick knows which provider the row shows.
        viewHolder.selectedProvider = product;
        viewHolder.entryText.setText(product.getEntryDisplayValue(viewHolder.itemView.getContext()));
        viewHolder.entryText.setBoldedText(finalQuery);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_boldable_list_entry, parent, false);
        return new ProviderViewHolder(itemView);
    }

    /**
     * Splits the rows into two header groups. Example: with 3 primary entries, positions 0 to 2
     * get -1 and positions 3 onward get 1.
     */
    public long getHeaderId(int position) {
        if (position < primaryProviders.size()) {
            return -1;
        } else {
            return 1;
        }
    }

    public void setProviders(ProvidersInformation providersInformation, String query) {
        // Both lists are cleared first, so a null argument leaves the adapter empty.
        primaryProviders.clear();
        secondaryProviders.clear();
        if (providersInformation != null) {
            primaryProviders.addAll(providersInformation.getProviders());
            secondaryProviders.addAll(providersInformation.getAlternativeProviders());
        }
        this.finalQuery = query;
        // Triggers the fragment's data observer, which invalidates the sticky header cache.
        notifyDataSetChanged();

    }

    public interface ItemClickListener {
    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        public PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ProviderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ContractSummary selectedProvider;

        public BoldableTextView entryText;

        public ProviderViewHolder(View view) {
            super(view);
            // The row layout must hold a BoldableTextView with id text1.
            entryText = view.findViewById(android.R.id.text1);
            view.setOnClickListener(this);
            TypedValue mTypedValue = new TypedValue();
            // Gives the row the theme's selectable background, so it shows touch feedback.
            view.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, mTypedValue, true);
            view.setBackgroundResource(mTypedValue.resourceId);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                ContractSummary provider = selectedProvider;
                // Put the chosen provider into the input field and allow continuing
                PreviousProviderPresenterImpl presenter = (PreviousProviderPresenterImpl)
                        ((DnbPreviousProviderFragment) ((ResultCallback) clickListener).target).presenter;
                presenter.selectedProvider = provider;
                DnbPreviousProviderFragment fragment = (DnbPreviousProviderFragment) presenter.view;
                // The watcher is detached while the text is set, so filling the input does not
                // start a new search; it is reattached right after.
                fragment.providerInput.removeTextChangedListener(fragment.textWatcher);
                EditText input = fragment.providerInput;
                input.setText(provider.getEntryDisplayValue(input.getContext()));
                fragment.providerInput.addTextChangedListener(fragment.textWatcher);
                // Hides the result list and shows the spacer in its place; the next button below
                // is then enabled only when a provider is recorded.
                fragment.spacer.setVisibility(View.VISIBLE);
                fragment.listContainer.setVisibility(View.GONE);
                fragment.inputLayout.setErrorEnabled(false);
                FragmentActivity activity = fragment.getActivity();
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).hideKeyboard();
                }
                ((DnbPreviousProviderFragment) presenter.view).nextButton.setEnabled(presenter.selectedProvider != null);
            }
        }
    }
}
