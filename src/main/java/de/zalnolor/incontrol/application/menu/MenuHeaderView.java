/*
 * Builds the collapsible contract-switch header of the menu. Each addContractItem call adds one
 * row per new contract number, fills the header title and icon from the checked contract, and
 * merges that contract's badge into mostUrgentBadge. The chevron is shown only when more than one
 * contract has been added. Toggling the chevron and then calling animateExpansion opens or closes
 * expandableContent and reports the new state to the MenuPresenter. That presenter comes from
 * setActionListener, which has to be called before any expansion runs.
 */
package de.zalnolor.incontrol.application.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractMenuItemBinding;

import de.zalnolor.incontrol.R;

import app.invoices.DelegatingClickListener;

import app.menu.MenuHeader;
import menu.MenuHeaderClickListener;
import app.menu.MenuHeaderItemViewData;

import java.util.ArrayList;

import animation.CollapseAnimation;
import animation.ExpandAnimation;

public class MenuHeaderView extends RelativeLayout implements MenuHeader {

  public static final int DEFAULT_BADGE_INDEX = 0;

  /**
   * Contract numbers already shown. They are used to skip repeated calls for the same contract and
   * to decide whether the chevron is needed.
   */
  public final ArrayList<String> contractIds = new ArrayList<String>();
  /**
   * Raw tariff names, kept in the same order as contractIds, so that repeated names can be
   * numbered.
   */
  public final ArrayList<String> contractNames = new ArrayList<>();
  /**
   * Stays DISABLED until a contract with a more urgent badge is added.
   */
  public BadgeType mostUrgentBadge = BadgeType.DISABLED;

  public ViewGroup headerContainer;
  public TextView titleView;
  public ContractSwitchIconView contractSwitchIcon;
  public AnimatedChevron chevron;
  public LinearLayout expandableContent;
  public LinearLayout itemContainer;

  public MenuPresenter actionListener;
  /**
   * Used only in edit mode; otherwise the constructor overwrites it from a resource. Zero or less
   * switches to a height-based duration in expand and collapse.
   */
  public int animationDuration = 1000;

  public MenuHeaderView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    // In the layout preview nothing is inflated, so every view field stays null.
    if (!this.isInEditMode()) {
      AbstractMenuItemBinding binding =
          DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.menu_header, this, true);
      headerContainer = binding.container;
      titleView = binding.label;
      contractSwitchIcon = binding.switchIcon;
      chevron = binding.chevron;
      expandableContent = binding.topLayout;
      itemContainer = binding.bottomLayout;

      // A tap on the header bar goes to MenuHeaderClickListener, which is given this view.
      headerContainer.setOnClickListener(new MenuHeaderClickListener(this));
      animationDuration = getResources().getInteger(R.integer.animation_header_rollout);
    }
  }

  public final String getLocalizedString(int resId) {
    return getResources().getString(resId);
  }

  /**
   * Keeps the most urgent contract switch badge seen so far.
   * Order of urgency: ERROR, WARNING, NOTIFICATION, DISABLED.
   */
  private void setMostUrgentContractSwitchBadge(BadgeType badge) {

    // Example: WARNING and then NOTIFICATION leaves WARNING, and a later ERROR replaces it. A
    // lower badge never overwrites a higher one, and only addContractItem resets the field.
    switch (badge) {
      case ERROR:
        mostUrgentBadge = BadgeType.ERROR;
        break;
      case WARNING:
        if (mostUrgentBadge != BadgeType.ERROR) {
          mostUrgentBadge = BadgeType.WARNING;
        }
        break;
      case NOTIFICATION:
        if (mostUrgentBadge != BadgeType.ERROR && mostUrgentBadge != BadgeType.WARNING) {
          mostUrgentBadge = BadgeType.NOTIFICATION;
        }
        break;
      case DISABLED:
        if (mostUrgentBadge != BadgeType.ERROR && mostUrgentBadge != BadgeType.WARNING && mostUrgentBadge !=
            BadgeType.NOTIFICATION) {
          mostUrgentBadge = BadgeType.DISABLED;
        }
        break;
    }
  }

  /**
   * Adds an entry for the given contract unless it is already shown.
   *
   * @param data The data to display.
   */
  public void addContractItem(final MenuHeaderItemViewData data, View.OnClickListener listener) {
    // The reset runs only before the first contract is added, so the first contract's badge always
    // starts the merge from DISABLED.
    if (contractIds.isEmpty()) {
      mostUrgentBadge = BadgeType.DISABLED;
    }

    // A contract number seen before only updates chevron visibility, and no row is added.
    if (!contractIds.contains(data.contractNumber)) {
      MenuHeaderItem itemView = new MenuHeaderItem(getContext(), null, 0);
      String name = data.tariffName;
      boolean expired = data.isExpiredContract;
      // Counts earlier rows that have the same tariff name. Three "Strom" contracts show as
      // "Strom", "Strom 1" and "Strom 2".
      int doubles = 0;
      for (String contractName : contractNames) {
        if (contractName.equals(name)) {
          doubles++;
        }
      }
      // A null tariff name starts the title as an empty string.
      StringBuilder contractName = new StringBuilder(name == null ? "" : name);
      if (doubles > 0) {
        contractName.append(" ").append(doubles);
      }
      // The expired suffix comes after the number, as in "Strom 1 (beendet)".
      if (expired) {
        contractName.append(" (beendet)"); // XXX: localization
      }
      name = contractName.toString();
      String sub;
      // Only the UNSUPPORTED type greys out the title and subtitle.
      boolean enabled = (data.contractType != MenuContract.MenuView.ContractType.UNSUPPORTED);
      itemView.titleView.setText(name);
      itemView.titleView.setEnabled(enabled);

      // Subtitle choice: a supported customer contract shows its number, or the fallback text,
      // plus the address on a second line if there is one. An unsupported customer contract shows
      // its condition text, or an empty string. A non-customer contract shows the unknown-provider
      // text.
      if (data.isCustomerContract) {
        if (data.contractType != MenuContract.MenuView.ContractType.UNSUPPORTED) {
          if (data.contractNumber != null) {
            sub = String.format(getLocalizedString(R.string.contract_number_row_template), data.contractNumber);
          } else {
            sub = getLocalizedString(R.string.contract_number_row_fallback);
          }
          if (data.address != null && !data.address.isEmpty()) {
            sub = String.format("%s\n%s", sub, data.address);
          }
        } else {
          sub = data.unsupportedCondition != null ? data.unsupportedCondition : "";
        }
      } else {
        sub = getLocalizedString(R.string.unknown_provider);
      }

      itemView.subtitleView.setText(sub);
      itemView.subtitleView.setEnabled(enabled);
      itemView.setIsExpired(data.isExpiredContract);
      itemView.setType(data.contractType);
      itemView.setYelloCustomer(data.isCustomerContract);
      itemView.setBadgeType(data.badgeType);
      itemView.setChecked(data.isChecked);
      itemView.setTag(data.contractNumber);

      // The checked contract sets the header title, using the numbered and suffixed name, and the
      // switch icon. Its row gets no click listener of its own.
      if (data.isChecked) {
        boolean myExpired = data.isExpiredContract;
        MenuContract.MenuView.ContractType myType = data.contractType;
        boolean myCustomer = data.isCustomerContract;
        // Create Header from selected contract
        titleView.setText(name);
        headerContainer.setVisibility(View.VISIBLE);
        contractSwitchIcon.setCustomer(myCustomer);
        contractSwitchIcon.setContractIcon(myType);
        contractSwitchIcon.setExpired(myExpired);
        contractSwitchIcon.setActivated(true);
      } else {
        // Rows that are not checked pass their taps through DelegatingClickListener to the
        // listener from the caller.
        itemView.setOnClickListener(new DelegatingClickListener(this, listener));
      }

      itemContainer.addView(itemView);
      // The raw tariff name is stored, not the numbered one, so later counts compare the names as
      // they came in.
      contractIds.add(data.contractNumber);
      contractNames.add(data.tariffName);

      // Only contracts added for the first time affect the badge.
      setMostUrgentContractSwitchBadge(data.badgeType);

    }

    // This runs even for duplicates. With zero or one contract the chevron is GONE, which also
    // blocks collapse and expansion from the fragment.
    chevron.setVisibility(contractIds.size() <= 1 ? GONE : VISIBLE);
  }

  /**
   * Collapses the header.
   */
  public void collapse() {
    // Toggling before animating means animateExpansion sees the chevron unchecked and collapses.
    if (chevron.getVisibility() == VISIBLE && chevron.isChecked()) {
      chevron.toggle();
      animateExpansion();
    }
  }

  /**
   * Reads the chevron state that the caller has just toggled. The main switch icon is hidden while
   * the list is open.
   */
  public void animateExpansion() {
    if (chevron.isChecked()) {
      contractSwitchIcon.mainIcon.setVisibility(INVISIBLE);
      expand(expandableContent, animationDuration);
    } else {
      contractSwitchIcon.mainIcon.setVisibility(VISIBLE);
      collapse(expandableContent, animationDuration);
    }
    actionListener.setHeaderExpanded(chevron.isChecked());
  }

  private void expand(View v, int duration) {
    // Measures the content at the parent's exact width with unbounded height to get its full open
    // height.
    v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    final int targetHeight = v.getMeasuredHeight();

    // Setting the height to zero before making the view visible means the animation starts from a
    // closed state.
    v.getLayoutParams().height = 0;
    v.setVisibility(View.VISIBLE);
    Animation a = new ExpandAnimation(v, targetHeight);
    if (duration > 0) {
      a.setDuration(duration);
    } else {
      // Fallback duration is the height in dp used as milliseconds: 300 px at density 2 gives 150
      // ms.
      a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
    }
    v.startAnimation(a);
  }

  private void collapse(final View v, int duration) {
    // Starts from the height of the last measure pass, which is the height of the open content.
    final int initialHeight = v.getMeasuredHeight();

    Animation a = new CollapseAnimation(v, initialHeight);
    if (duration > 0) {
      a.setDuration(duration);
    } else {
      a.setDuration((int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density));
    }
    v.startAnimation(a);
  }

  @Override
  public void setActionListener(MenuPresenter actionListener) {
    this.actionListener = actionListener;
  }
}
