/*
 * Binds the onboarding screen to OnboardingFragmentViewModel: a ViewPager2 shows the view model's
 * pages, a Pagination follows the pager, and two buttons route clicks back to the view model. Page
 * state flows both ways. executeBindings pushes the currentPage LiveData into the pager, and a
 * page-change listener writes the pager position back into currentPage. dirtyFlags records why a
 * rebind is needed: bit 1 means currentPage changed, bit 2 means the view model was replaced, and
 * bit 4 means full invalidation. executeBindings uses these bits to skip work and does one-time
 * wiring only on bit 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.application.onboarding.OnboardingFragmentViewModel;
import de.zalnolor.incontrol.common.StateMessageView;
import de.zalnolor.incontrol.common_ui.views.Pagination;
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent;
import ui.PaginationPagerBinder;
import ui.ViewClickBindings;
import ui.ViewPagerPageListener;
import ui.adapter.AdapterDefaults;
import ui.adapter.ItemAdapter;
import app.onboarding.BackAction;
import app.ui.NonNullLiveData;
import app.callback.ClickHandler;

import java.util.List;

public class FragmentOnboardingBindingImpl extends OnboardingBinding implements ClickHandler.Listener  {

    /**
     * Only the message view is looked up by id, at slot 5. Slot 0 is the root, and slots 1 to 4
     * (pager, pagination, next and skip buttons) are filled by mapBindings from the layout's
     * binding tags.
     */
    public static final SparseIntArray VIEW_IDS;
    public final View.OnClickListener loginClickListener;
    public final View.OnClickListener skipClickListener;
    /**
     * Reads viewModel when it fires, not when it is created, so it updates whichever view model is
     * current. It does nothing while the view model or its currentPage is null.
     */
    public InverseBindingListener pageChangeListener;
    /**
     * Bits accumulate through |= between passes. executeBindings copies and clears them in one
     * locked step, so a change flagged during a pass is kept for the next one.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.message_view, 5);
    }

    public FragmentOnboardingBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, VIEW_IDS));
    }

    private FragmentOnboardingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 reserves one observed-field slot; slot 0 holds the currentPage LiveData registered
        // in executeBindings.
        super(dataBindingComponent, view, 1, (Pagination) objArr[2], (ViewPager2) objArr[1], (Button) objArr[3], (StateMessageView) objArr[5], (Button) objArr[4]);
        this.pageChangeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                ViewPager2 viewPager = FragmentOnboardingBindingImpl.this.viewPager;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager2");
                int currentItem = viewPager.getCurrentItem();
                OnboardingFragmentViewModel model = viewModel;
                if (model != null) {
                    NonNullLiveData<Integer> nonNullLiveData = model.currentPage;
                    if (nonNullLiveData != null) {
                        nonNullLiveData.setValue(currentItem);
                    }
                }
            }
        };
        this.dirtyFlags = -1L;
        pagination.setTag(null);
        viewPager.setTag(null);
        nextButton.setTag(null);
        ((ConstraintLayout) objArr[0]).setTag(null);
        skipButton.setTag(null);
        view.setTag(R.id.dataBinding, this);

        // Ids 1 and 2 pick the branch in onClick. executeBindings wires these listeners on a flag-4
        // pass, so they must be assigned before V0 runs.
        this.loginClickListener = new ClickHandler(this, 1);
        this.skipClickListener = new ClickHandler(this, 2);

        // Sets only bit 4. That bit also passes masks 7 and 6, so the first pass reads the page
        // and the pages as well as doing the one-time wiring.
        invalidateAll();
    }

    @Override
    public final void onClick(int view, View v) {
        // Id 1 comes from loginClickListener, which is set on nextButton, and id 2 comes from
        // skipClickListener on skipButton. With a null view model, or any other id, the click is
        // ignored.
        switch (view) {
            case 1:
                OnboardingFragmentViewModel model = this.viewModel;
                if (model != null) {
                    model.tracker.track(KwhappFirebaseEvent.InitialOnboarding_login_tap);
                    model.authRepository.resetUserState();
                    model.postScreenUiEvent(BackAction.INSTANCE);
                    return;
                }
                return;
            case 2:
                OnboardingFragmentViewModel registrationModel = this.viewModel;
                if (registrationModel != null) {
                    registrationModel.startMekRegistration();
                    return;
                }
                return;
        }
    }

    @Override
    public void executeBindings() {
        List list;
        int page = 0;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OnboardingFragmentViewModel model = this.viewModel;
        // Mask 7 matches any change. The LiveData registration follows the current view model, and
        // page becomes 0 through safeUnbox when the LiveData or its value is null. Example: with
        // flags 1 (page change only), mask 6 fails, so list stays null and the adapter is not
        // touched.
        if ((flags & 7) != 0) {
            NonNullLiveData<Integer> nonNullLiveData = model != null ? model.currentPage : null;
            updateLiveDataRegistration(0, nonNullLiveData);
            page = ViewDataBinding.safeUnbox(nonNullLiveData != null ? nonNullLiveData.getValue() : null);
            // The pages property must already be initialized; otherwise an
            // UninitializedPropertyAccessException is thrown here.
            if ((flags & 6) != 0 && model != null) {
                list = model.pages;
                if (list == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("pages");
                    throw null;
                }
            } else {
                list = null;
            }
        } else {
            list = null;
        }
        // Runs only on bit 4. It posts a PaginationPagerBinder unless the pagination is already
        // attached, registers a ViewPagerPageListener wrapping pageChangeListener, and sets both
        // click listeners. Example: with flags 2, from setVariable alone, this block is skipped
        // but pages and page are still reloaded.
        if ((flags & 4) != 0) {
            Pagination pagination1 = pagination;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pagination1, "pagination");
            if (!pagination1.attached) {
                pagination1.post(new PaginationPagerBinder(pagination1, R.id.boarding_pager));
            }
            ViewPager2 viewPager1 = viewPager;
            InverseBindingListener listener = this.pageChangeListener;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager1, "viewPager2");
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(listener, "bindingListener");
            viewPager1.registerOnPageChangeCallback(new ViewPagerPageListener(listener));
            ViewClickBindings.setOnClickListener(nextButton, loginClickListener);
            ViewClickBindings.setOnClickListener(skipButton, skipClickListener);
        }
        if ((flags & 6) != 0) {
            ViewPager2 viewPager12 = viewPager;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager12, "viewPager2");
            // list must be non-null here. It stays null when the view model is null, and this
            // check then throws, so setVariable has to run before a pass carrying bit 2 or 4
            // executes.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "pages");
            RecyclerView.Adapter adapter = viewPager12.getAdapter();
            ItemAdapter dabirva;
            // An existing ItemAdapter is reused and only its items are replaced. Any other
            // adapter type throws IllegalStateException.
            if (adapter == null) {
                int defaultValue = AdapterDefaults.DEFAULT_VALUE;
                dabirva = new ItemAdapter();
                dabirva.submitList(list);
                viewPager12.setAdapter(dabirva);
            } else if (adapter instanceof ItemAdapter) {
                dabirva = (ItemAdapter) adapter;
                dabirva.submitList(list);
            } else {
                throw new IllegalStateException("Required an instance of Dabirva but was " + adapter);
            }
        }
        // The compare breaks the loop. After a swipe, the listener writes the new position into
        // currentPage, bit 1 schedules this pass, and the pager already shows that page, so
        // setCurrentItem is skipped. The false argument jumps without smooth scrolling.
        if ((flags & 7) != 0) {
            ViewPager2 viewPager13 = viewPager;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewPager13, "viewPager2");
            if (viewPager13.getCurrentItem() != page) {
                viewPager13.setCurrentItem(page, false);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the currentPage LiveData registered in executeBindings.
                return onChangeCurrentPage((NonNullLiveData<Integer>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCurrentPage(NonNullLiveData<Integer> nonNullLiveData, int fieldId) {
        // Only fieldId 0 marks the page as changed; any other field id sets no bit and returns
        // false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 25 carries the view model. Setting it marks bit 2, notifies property observers and
        // schedules a pass. Any other id returns false and changes nothing.
        if (25 == variableId) {
            viewModel = (OnboardingFragmentViewModel) variable;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            notifyPropertyChanged(25);
            requestRebind();
            return true;
        }

        return false;
    }
}
