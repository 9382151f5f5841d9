/*
 * Binds the customer registration validation-code screen to a ContractListView presenter. The
 * presenter's state sets the headline, info and detail texts, the contract number and the radio
 * group's channel options and checked id. It also decides which containers, card and buttons are
 * visible and whether the primary button is enabled. Changes arrive as dirty bits from
 * setPresenter, invalidateAll and onFieldChange; executeBindings reads and clears them and
 * re-queries only the presenter values behind the set bits. Input flows back the other way: a
 * checked radio button goes to selectContract, and the three click listeners share one onClick
 * that calls a presenter action by callback id.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickHandler;
import app.model.ContractListView;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.LinkableTextView;

import java.util.List;

public class CustomerRegistrationValidationCodeBinding extends RadioOptionsBinding implements ClickHandler.Listener {
    /**
     * Maps the two views the constructor reaches by layout id to slots 12 and 13 of the array that
     * mapBindings fills.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Inverse binding for the radio group: when the user checks a button, the checked id is passed
     * to presenter.selectContract, and with no presenter set the change is dropped.
     * executeBindings attaches it only on a pass that carries bit 0x10.
     */
    public androidx.databinding.InverseBindingListener radioGroupCheckedListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            int checkedRadioButtonId = CustomerRegistrationValidationCodeBinding.this.radioGroup.getCheckedRadioButtonId();
            ContractListView presenter = CustomerRegistrationValidationCodeBinding.this.presenter;
            if (presenter != null) {
                presenter.selectContract(checkedRadioButtonId);
            }
        }
    };
    /**
     * Pending-update bits. 0x1 means the presenter was replaced or all its properties changed;
     * 0x2, 0x4 and 0x8 are set by onFieldChange for particular property ids; 0x10 is a full rebind
     * from invalidateAll. The field starts as all ones until the constructor's invalidateAll sets
     * it to 0x10.
     */
    public long dirtyFlags = -1L;
    /**
     * Shown only while presenter.isListEmpty() is true.
     */
    public final LinearLayout detailsContainer;
    /**
     * Gone when the presenter reports hasNoContracts or isListEmpty, and visible otherwise,
     * including when no presenter is set.
     */
    public final LinearLayout noChannelContainer;
    public final LinkableTextView legalText;
    /**
     * Each listener wraps this binding in a ClickHandler with its own callback id, so every click
     * ends in onClick below.
     */
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;
    public final View.OnClickListener linkClickListener;

    static {
        viewIds.put(R.id.customerRegistrationValidationCodeFragment, 12);
        viewIds.put(R.id.customerRegistrationValidationCodeDetailListHeader, 13);
    }

    public CustomerRegistrationValidationCodeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // mapBindings collects 14 view slots from the inflated tree; slot 0 is the root
        // ScrollView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIds));
    }

    private CustomerRegistrationValidationCodeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] mBindings) {
        // Passes the views that RadioOptionsBinding keeps by slot, and reserves one local field
        // for the presenter registration made in setPresenter.
        super(bindingComponent, root, 1, (RadioGroup) mBindings[7], (TextView) mBindings[5], (TextView) mBindings[4],
                (TextView) mBindings[13], (LinearLayout) mBindings[12], (TextView) mBindings[1], (TextView) mBindings[2],
                (CardView) mBindings[8], (Button) mBindings[11], (Button) mBindings[10]);
        // Each mapped view's tag is reset to null once the view has been found; the root instead
        // gets R.id.dataBinding pointing back to this binding.
        this.radioGroup.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.subtitleView.setTag((Object)null);
        this.valueView.setTag((Object)null);
        this.captionView.setTag((Object)null);
        this.cardView.setTag((Object)null);
        ((ScrollView)mBindings[0]).setTag((Object)null);
        this.detailsContainer = (LinearLayout)mBindings[3];
        this.detailsContainer.setTag((Object)null);
        this.noChannelContainer = (LinearLayout)mBindings[6];
        this.noChannelContainer.setTag((Object)null);
        this.legalText = (LinkableTextView)mBindings[9];
        this.legalText.setTag((Object)null);
        this.primaryButton.setTag((Object)null);
        this.secondaryButton.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.primaryClickListener = (View.OnClickListener)new ClickHandler(this, 3);
        this.secondaryClickListener = (View.OnClickListener)new ClickHandler(this, 2);
        this.linkClickListener = (View.OnClickListener)new ClickHandler(this, 1);
        // Sets dirtyFlags to 0x10 and requests a rebind, so the first executeBindings pass reads
        // every presenter value and attaches the listeners.
        this.invalidateAll();
    }

    // Callback ids: 1 = legal text link, 2 = secondary button, 3 = primary button
    @Override
    public final void onClick(final int id, final View view) {
        // Id 1 calls reloadContracts, id 2 calls clearSelection and id 3 calls showEmptyState; any
        // other id, or a null presenter, does nothing.
        if (id != 1) {
            if (id != 2) {
                if (id == 3) {
                    ContractListView presenter = this.presenter;
                    if (presenter != null) {
                        presenter.showEmptyState();
                    }
                }
            } else {
                ContractListView presenter = this.presenter;
                if (presenter != null) {
                    presenter.clearSelection();
                }
            }
        } else {
            ContractListView presenter = this.presenter;
            if (presenter != null) {
                presenter.reloadContracts();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits that a later pass picks up instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ContractListView presenter = this.presenter;
        // 8 is View.GONE, and 0, used below, is View.VISIBLE.
        int goneVisibility = 8;
        int selectedChannelId;
        List channels;
        boolean detailVisible;
        boolean notMobile;
        String primaryText;
        String headline;
        String info;
        int cardVisibility;
        boolean contractNumbersEmpty;
        boolean primaryEnabled;
        int detailsVisibility;
        boolean noChannel;
        List<String> contractNumbers;
        int buttonVisibility;
        // 0x1f covers every bit an outside caller can set; when none is set, every derived value
        // keeps the default assigned in the else branch.
        if ((0x1fL & dirtyFlags) != 0L) {
            // Re-read on bit 0x1, 0x2 or 0x10. Otherwise it is 0, which the radio step ignores
            // because that step runs only on those same bits.
            if ((dirtyFlags & 0x13L) != 0L && presenter != null) {
                selectedChannelId = presenter.getSelectedIndex();
            } else {
                selectedChannelId = 0;
            }
            // The channel list is re-read on bit 0x1, 0x4 or 0x10 and reaches the radio group
            // through populateRadioGroup.
            channels = (dirtyFlags & 0x15L) != 0L && presenter != null ? presenter.getChannelOptions() : null;
            long presenterDirty = dirtyFlags & 0x11L;
            // Texts, visibilities and the contract number depend only on bit 0x1 or 0x10. With no
            // presenter, every flag reads false and the list is null.
            if (presenterDirty != 0L) {
                boolean mobileChannel;
                boolean primaryActionShown;
                if (presenter != null) {
                    mobileChannel = presenter.isSelectable();
                    detailVisible = presenter.isListEmpty();
                    primaryActionShown = presenter.isLoadingContracts();
                    contractNumbers = presenter.getContractNumbers();
                    noChannel = presenter.hasNoContracts();
                } else {
                    mobileChannel = false;
                    detailVisible = false;
                    primaryActionShown = false;
                    contractNumbers = null;
                    noChannel = false;
                }
                if (presenterDirty != 0L) {
                    long flags;
                    long extraFlags;
                    if (detailVisible) {
                        flags = dirtyFlags | 0x100L;
                        extraFlags = 67108864L;
                    } else {
                        flags = dirtyFlags | 0x80L;
                        extraFlags = 33554432L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= primaryActionShown ? 16384L : 8192L;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    long flags;
                    long extraFlags;
                    if (noChannel) {
                        flags = dirtyFlags | 0x1000L | 0x40000L | 0x100000L;
                        extraFlags = 16777216L;
                    } else {
                        flags = dirtyFlags | 0x800L | 0x20000L | 0x80000L;
                        extraFlags = 8388608L;
                    }
                    dirtyFlags = flags | extraFlags;
                }
                notMobile = !mobileChannel;
                if (detailVisible) {
                    detailsVisibility = 0;
                } else {
                    detailsVisibility = 8;
                }
                // The primary button shows the resource string while isLoadingContracts is true,
                // and the fixed literal otherwise.
                primaryText = primaryActionShown
                        ? this.primaryButton.getResources().getString(R.string.customer_registration_validation_code_primary_action)
                        : "Code erneut senden";
                // hasNoContracts chooses both the headline and the info text, picking either the
                // no-channel resource or the regular one.
                headline = this.valueView.getResources()
                        .getString(noChannel ? R.string.customer_registration_validation_code_headline_no_channel
                        : R.string.registration_verification_code_request_header);
                info = this.captionView.getResources()
                        .getString(noChannel ? R.string.customer_registration_validation_code_info_no_channel
                        : R.string.customer_registration_validation_code_info);
                // The card and the two buttons exclude each other. With hasNoContracts false, the
                // card gets 8 and both buttons get 0; with it true, the values are reversed.
                cardVisibility = noChannel ? 0 : 8;
                if (noChannel) {
                    buttonVisibility = 8;
                } else {
                    buttonVisibility = 0;
                }
                if ((dirtyFlags & 0x11L) != 0L) {
                    dirtyFlags |= notMobile ? 64L : 32L;
                }
                // A null list counts as not empty, so it later yields a null title rather than the
                // fallback text.
                if (contractNumbers != null) {
                    contractNumbersEmpty = contractNumbers.isEmpty();
                } else {
                    contractNumbersEmpty = false;
                }
                // 0x8000 marks that the first contract number may be shown, and 0x10000 that the
                // fallback text replaces it.
                if ((dirtyFlags & 0x11L) != 0L) {
                    if (contractNumbersEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                primaryText = null;
                info = null;
                headline = null;
                cardVisibility = 0;
                buttonVisibility = 0;
                notMobile = false;
                detailVisible = false;
                detailsVisibility = 0;
                contractNumbers = null;
                noChannel = false;
                contractNumbersEmpty = false;
            }
            // The primary button's enabled state is re-read on bit 0x1, 0x8 or 0x10, and is false
            // without a presenter.
            if ((dirtyFlags & 0x19L) != 0L && presenter != null) {
                primaryEnabled = presenter.isContractSelected();
            } else {
                primaryEnabled = false;
            }
        } else {
            primaryEnabled = false;
            selectedChannelId = 0;
            channels = null;
            primaryText = null;
            info = null;
            headline = null;
            cardVisibility = 0;
            notMobile = false;
            detailVisible = false;
            noChannel = false;
            contractNumbersEmpty = false;
            buttonVisibility = 0;
            detailsVisibility = 0;
            contractNumbers = null;
        }
        long detailDirty = dirtyFlags & 0x11L;
        String detailText;
        int noChannelVisibility;
        if (detailDirty != 0L) {
            boolean emailDetail;
            // The email detail string needs both a non-selectable presenter and an empty list. For
            // example, isSelectable false with isListEmpty true picks the email text, and every
            // other pair picks the mobile one.
            if (notMobile) {
                emailDetail = detailVisible;
            } else {
                emailDetail = false;
            }
            // From here noChannel also covers isListEmpty, so the no-channel container hides when
            // either is true. The card and button visibilities were already taken from the
            // presenter's own value above.
            if (detailVisible) {
                noChannel = true;
            }
            if (detailDirty != 0L) {
                dirtyFlags |= emailDetail ? 1024L : 512L;
            }
            if ((dirtyFlags & 0x11L) != 0L) {
                dirtyFlags |= noChannel ? 4194304L : 2097152L;
            }
            Resources resources;
            int detailResId;
            if (emailDetail) {
                resources = this.subtitleView.getResources();
                detailResId = R.string.customer_registration_validation_code_detail_email;
            } else {
                resources = this.subtitleView.getResources();
                detailResId = R.string.customer_registration_validation_code_detail_mobil;
            }
            detailText = resources.getString(detailResId);
            // Visible (0) only when noChannel ended up false.
            noChannelVisibility = !noChannel ? 0 : goneVisibility;
        } else {
            detailText = null;
            noChannelVisibility = 0;
        }
        String contractNumberText;
        // get(0) is reached only when 0x8000 was set in this pass, which happens only for a list
        // that is neither null nor empty.
        if ((0x8000L & dirtyFlags) != 0L && contractNumbers != null) {
            contractNumberText = contractNumbers.get(0);
        } else {
            contractNumberText = null;
        }
        long textsDirty = dirtyFlags & 0x11L;
        // An empty list replaces the title with the fixed fallback literal. On a pass without 0x1
        // or 0x10 the title is not written at all.
        if (textsDirty != 0L) {
            if (contractNumbersEmpty) {
                contractNumberText = "Leider keine Daten";
            }
        } else {
            contractNumberText = null;
        }
        if ((dirtyFlags & 0x13L) != 0L) {
            RadioGroup radioGroup = this.radioGroup;
            // check is called only when the group shows a different id than the presenter's index,
            // so an unchanged selection causes no redundant call.
            if (selectedChannelId != radioGroup.getCheckedRadioButtonId()) {
                radioGroup.check(selectedChannelId);
            }
        }
        if ((dirtyFlags & 0x15L) != 0L) {
            android.support.v4.media.RadioGroupBindingAdapter.populateRadioGroup(this.radioGroup, channels);
        }
        // Bit 0x10 comes only from invalidateAll, so the inverse listener and the three click
        // listeners are attached on a full rebind and not on every presenter change. A null
        // listener field clears the group's listener instead.
        if ((0x10L & dirtyFlags) != 0L) {
            RadioGroup radioGroup = this.radioGroup;
            androidx.databinding.InverseBindingListener checkedListener = this.radioGroupCheckedListener;
            if (checkedListener == null) {
                radioGroup.setOnCheckedChangeListener(null);
            } else {
                androidx.databinding.adapters.RadioGroupBindingAdapter.setListeners(radioGroup, null, checkedListener);
            }
            this.legalText.setOnClickListener(this.linkClickListener);
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButton.setOnClickListener(this.secondaryClickListener);
        }
        // All presenter-derived texts and visibilities are written together on bit 0x1 or 0x10,
        // and both buttons share buttonVisibility.
        if (textsDirty != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, contractNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, detailText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, headline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, info);
            this.cardView.setVisibility(cardVisibility);
            this.detailsContainer.setVisibility(detailsVisibility);
            this.noChannelContainer.setVisibility(noChannelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryButton, primaryText);
            this.primaryButton.setVisibility(buttonVisibility);
            this.secondaryButton.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            this.primaryButton.setEnabled(primaryEnabled);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any update bit is still waiting for executeBindings.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than OR-ing them, since 0x10 alone already makes
            // executeBindings refresh every value.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, final Object o, final int n2) {
        boolean changed = false;
        // Only local field 0, the presenter registered in setPresenter, is tracked. Property id 0
        // (all properties) marks everything presenter-dependent through bit 0x1.
        if (n != 0) {
            return false;
        }
        final ContractListView presenter = (ContractListView)o;
        if (n2 == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
        } else if (n2 == 26) {
            synchronized (this) {
                dirtyFlags |= 0x6L;
            }
        } else if (n2 == 3) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
        } else {
            if (n2 != 2) {
                return changed;
            }
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = true;
        // Only variable id 14 is handled and routed to setPresenter; any other id returns false.
        if (14 == n) {
            this.setPresenter((ContractListView)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public void setPresenter(final ContractListView presenter) {
        // Registering under local field 0 replaces the observed presenter, so later property
        // changes from it reach onFieldChange. Bit 0x1 then schedules a rebind of everything
        // presenter-based.
        this.updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(14);
        this.requestRebind();
    }
}
