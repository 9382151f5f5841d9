/*
 * Shows a data-bound banner that its BannerView view model drives through the BannerNavigator
 * callbacks. The view model is bound into the layout in onCreateView and started again on every
 * resume. openDetails makes the banner visible, while openFallback and navigateBack hide it.
 * openLink opens ServiceRampDownDetailsActivity with an optional link, and navigateBack also
 * reports to a host activity that implements BannerListener.
 */
package de.zalnolor.incontrol.application.serviceapi.rampdowninfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.banner.BannerListener;
import app.banner.BannerNavigator;
import app.banner.BannerView;
import app.databinding.ServiceRampDownBannerBinding;
import app.strings.AppPreconditions;

import de.zalnolor.incontrol.R;

public class ServiceRampDownBannerFragment extends Fragment implements BannerNavigator {

    public BannerView viewModel;

    @Override
    public void onAttach(Context context) {
        // viewModel is read in onCreateView and onResume, so it has to be set by then. This call
        // is the first step of onAttach, ahead of super.
        AppPreconditions.injectFragment(this);
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        ServiceRampDownBannerBinding binding = DataBindingUtil.inflate(inflater, R.layout.service_ramp_down_banner, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // start() runs on every resume, not only the first, so it runs again after the user
        // returns from the details activity.
        viewModel.start();
    }

    @Override
    public void openDetails() {

        // Show the banner
        View fragmentView = getView();
        // getView() is null before onCreateView and after onDestroyView, and then nothing happens.
        // Visibility is set only if the banner is not already visible.
        if (fragmentView != null && fragmentView.getVisibility() != View.VISIBLE) {
            fragmentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openLink(String link) {
        Intent intent = new Intent(getActivity(), ServiceRampDownDetailsActivity.class);
        // With a null link no extra is put, and the details activity's containsKey check then
        // skips presenter.onLink.
        if (link != null) {
            intent.putExtra(ServiceRampDownDetailsActivity.DETAILS_MESSAGE, link);
        }
        startActivity(intent);
    }

    @Override
    public void openFallback() {
        final View fragmentView = getView();
        if (fragmentView != null) {
            // GONE also removes the banner from layout, so it takes no space, unlike INVISIBLE.
            fragmentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void navigateBack() {
        final View fragmentView = getView();
        if (fragmentView != null) {
            fragmentView.setVisibility(View.GONE);
        }

        final FragmentActivity activity = getActivity();
        // A host that does not implement BannerListener gets no callback, but the banner is still
        // hidden.
        if (activity != null && activity instanceof BannerListener) {
            BannerListener listener = (BannerListener) activity;
            listener.onAction(this);
        }
    }

}
