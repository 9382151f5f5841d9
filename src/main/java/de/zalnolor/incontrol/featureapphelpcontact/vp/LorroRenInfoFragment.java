/*
 * Shows two buttons wired to listeners that get this fragment. The presenter drives the fragment
 * through the FaqLayoutView methods: which buttons show, which number to dial, and when to open
 * the form. The fragment never reads its own arguments; it only passes them to the form that
 * showLoading opens.
 */
package de.zalnolor.incontrol.featureapphelpcontact.vp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.ErrorScreenBinding;
import app.lorroren.FaqInfoCloseClickListener;
import app.lorroren.FaqInfoContactClickListener;
import app.strings.AppPreconditions;
import app.zensara.FaqLayoutView;
import app.zensara.LoadingView;

import de.zalnolor.incontrol.R;

/**
 * The contact preview: a button that calls support and one that opens the contact form. Its
 * arguments are handed on to the form.
 */
public class LorroRenInfoFragment extends Fragment implements FaqLayoutView {

    public LoadingView presenter;
    public ErrorScreenBinding binding;

    @Override
    public void onAttach(final Context context) {
        // Done before super.onAttach, so presenter is set before onViewCreated calls it.
        AppPreconditions.injectFragment(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_faq_contact_info, container, false);
        binding.primaryButton.setOnClickListener(new FaqInfoCloseClickListener(this));
        binding.secondaryButton.setOnClickListener(new FaqInfoContactClickListener(this));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.hideLoading();
    }

    @Override
    public void setSectionVisibility(final boolean firstVisible, final boolean secondVisible) {
        // Each button is shown or gone by its own flag, and a gone button takes no space in the
        // layout.
        binding.primaryButton.setVisibility(firstVisible ? View.VISIBLE : View.GONE);
        binding.secondaryButton.setVisibility(secondVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * A customer with a contract calls the contract support line.
     */
    @Override
    public void showFailure() {
        dial(R.string.support_contract_phone_number);
    }

    /**
     * Everyone else calls the sales line for customers.
     */
    @Override
    public void showSuccess() {
        dial(R.string.sales_contact_customers_phone);
    }

    /**
     * Opens the contact form in this fragment's place.
     */
    @Override
    public void showLoading() {
        final LorroRenFormFragment form = new LorroRenFormFragment();
        // The same bundle is passed on, so the form's onViewCreated finds the breadcrumb, topic
        // key and extras that FaqActivity.showContact put there.
        form.setArguments(getArguments());
        // The form goes into this fragment's container and onto the back stack, so Back from the
        // form returns to this preview.
        getParentFragmentManager().beginTransaction()
                .replace(((View) requireView().getParent()).getId(), form)
                .addToBackStack(null)
                .commit();
    }

    private void dial(final int number) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still starts
        // the call. The string is parsed as a whole URI, so the resource must carry its scheme.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(getString(number))));
    }
}
