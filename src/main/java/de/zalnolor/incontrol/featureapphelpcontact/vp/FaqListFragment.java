/*
 * Shows a list of FAQ entries in a RecyclerView, with a divider drawable between rows, and passes
 * user actions on to other objects. The order of setup is onAttach, then onCreate, which builds
 * the adapter and registers this fragment as the adapter's result listener, then onCreateView,
 * which inflates the binding, then onViewCreated, which attaches the adapter and, when arguments
 * exist, hands the "FAQId" value to the presenter. Results coming back from the adapter go to the
 * presenter through onResult. The presenter calls showEntries to fill the list and showEntry to
 * open an entry on the host.
 */
package de.zalnolor.incontrol.featureapphelpcontact.vp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.AbstractRecyclerListBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.featureapphelpcontact.model.FaqEntry;

import app.zensara.FaqEntryCallback;
import app.zensara.FaqEntryListView;
import app.zensara.FaqSearchView;
import app.zensara.ResultCallback;

import app.strings.AppPreconditions;

import app.lorroren.FaqEntryAdapter;

import java.util.List;

public class FaqListFragment extends Fragment implements
        FaqEntryListView,
        ResultCallback
{

    /**
     * This class never assigns the presenter, yet onViewCreated (when arguments exist) and
     * onResult dereference it, so it must already be set by then.
     */
    public FaqEntryCallback presenter;
    /**
     * Stays null when the host context does not implement FaqSearchView; showEntry then throws a
     * NullPointerException.
     */
    public FaqSearchView listener;
    public AbstractRecyclerListBinding binding;
    public FaqEntryAdapter adapter;

    @Override
    public void onAttach(final Context context)
    {
        // Runs before super.onAttach and before the listener lookup, so whatever it sets up is in
        // place for the rest of the lifecycle.
        AppPreconditions.injectFragment(this);

        if (context instanceof FaqSearchView)
        {
            listener = (FaqSearchView)context;
        }
        super.onAttach(context);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance in onCreate, so the adapter and its entries outlive a
        // view that is destroyed and rebuilt.
        adapter = new FaqEntryAdapter();

        adapter.showContractEntry = false;
        // Clicks in the adapter report back through this fragment's onResult.
        adapter.listener = this;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_list, container, false);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The 1 is the vertical orientation constant. The context comes from container, so a null
        // container throws here.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(container.getContext(), 1);
        final Drawable vertical_divider = getResources().getDrawable(R.drawable.list_divider_with_padding, container.getContext().getTheme());
        // When the drawable cannot be loaded, the decoration keeps its default divider.
        if (vertical_divider != null)
        {
            dividerItemDecoration.setDrawable(vertical_divider);
        }
        binding.recyclerView.addItemDecoration(dividerItemDecoration);

        return binding.getRoot();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is attached here rather than in onCreateView, so a new view gets the same
        // adapter and keeps its entries.
        binding.recyclerView.setAdapter(adapter);

        if (getArguments() != null)
        {
            // A bundle without the "FAQId" key yields 0, and that value is still passed on.
            long id = getArguments().getLong("FAQId");

            presenter.onEntryDeleted(id);
        }
    }

    @Override
    public void showEntries(List<FaqEntry> entries)
    {
        adapter.setEntries(entries);
    }

    @Override
    public void onResult(Object result)
    {
        // The result must be a FaqEntry, otherwise the cast throws ClassCastException.
        presenter.onEntryChanged((FaqEntry)result);
    }

    @Override
    public void showEntry(FaqEntry entry)
    {
        listener.showEntryPreview(entry);
    }
}
