/*
 * Hosts a three-page ViewPager whose pages are views already inside the pager in the layout,
 * looked up by the tags "0", "1" and "2" instead of being created by the adapter. A Pagination
 * view follows the pager, and the next button gets a RelocationRedirectListener. An
 * EventContractSet event empties the child back stack, and each resume sets the tracker's screen
 * name.
 */
package de.zalnolor.incontrol.application.relocation;

import app.cysario.TrackingService;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.databinding.PaginationBinding;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.common_ui.views.Pagination;
import de.zalnolor.incontrol.data.events.EventContractSet;

import app.links.UrlGenerator;

import org.greenrobot.eventbus.Subscribe;

import ui.relocation.RelocationRedirectListener;

public class RelocationWizardFragment extends BaseFragment {

    public ViewPager pager;
    public Pagination pagination;

    public UrlGenerator contractsProvider;

    public TrackingService tracker;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        PaginationBinding binding = (PaginationBinding) DataBindingUtil
                .inflate(inflater, R.layout.relocation_wizard, container, false);
        pager = binding.pager;
        pagination = binding.pagination;

        binding.nextButton.setOnClickListener(new RelocationRedirectListener(this));
        // With three pages, a limit of 2 keeps every page within reach of the current one; from
        // page 0, both pages 1 and 2 are retained.
        pager.setOffscreenPageLimit(2);
        pager.setAdapter(new WizardPagerAdapter());
        pagination.attachToViewPager(pager);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(EventContractSet event) {
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, and with a null name this pops every
        // entry on the child back stack.
        getChildFragmentManager().popBackStack(null, 1);
    }

    public class WizardPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the existing child tagged with the position as a string, so position 1 finds
            // the view tagged "1"; nothing is added to the container.
            return pager.findViewWithTag(String.valueOf(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return object.equals(view);
        }

        /**
         * Left empty because the adapter never added these views, so they stay in the layout.
         */
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        tracker.setScreenName("MoveWithExampleCo");
    }
}
