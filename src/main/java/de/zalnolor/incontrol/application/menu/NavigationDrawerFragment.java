/*
 * Hosts the navigation drawer. onCreateView binds the views and builds the presenter from the
 * injected fields. The presenter then drives this fragment through the MenuView callbacks:
 * clearing and adding rows, showing and expanding the header, showing progress, and switching
 * contracts. A refresh is triggered on start, on back-stack changes and on three EventBus events.
 * Between onStart and onStop the presenter is registered as a broadcast receiver for two
 * sync-finished actions.
 */
package de.zalnolor.incontrol.application.menu;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.account.ContractActivator;
import app.base.FeatureToggleSource;
import app.base.ScreenCallbacks;
import app.databinding.MenuBinding;
import app.invoices.DelegatingClickListener;
import menu.ContractSwitchClickListener;
import menu.HeaderClickListener;
import app.menu2.ActionItemMenuHelper;
import app.repository.UserSettingsRepository;
import app.resources.ShareLauncherBase;
import app.resources.StringProvider;
import app.storage.dao.StorageAdapter;
import app.cysario.TrackingService;

import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.common.AppHelpSupportItemActivity;
import de.zalnolor.incontrol.common.BaseFragment;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.events.EventChangedReminder;
import de.zalnolor.incontrol.data.events.EventContractSet;
import de.zalnolor.incontrol.data.events.EventGotAppHelpSupportMessageCount;
import de.zalnolor.incontrol.data.events.EventGotHelpshiftMessage;
import de.zalnolor.incontrol.helpers.ContractMenuEntryComparator;
import de.zalnolor.incontrol.helpers.SchedulerProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * Shows navigation drawer.
 */
public class NavigationDrawerFragment extends BaseFragment implements FragmentManager.OnBackStackChangedListener,
    MenuContract.MenuView {

  /**
   * This field and the ones down to trackingService must be assigned before onCreateView, which
   * hands them to the presenter; loginFlowHelper is dereferenced there.
   */
  public DataInteractor dataInteractor;

  public SchedulerProvider schedulerProvider;

  public MenuContractEntry contractEntry;

  public FeatureToggleSource loginFlowHelper;

  public UserSettingsRepository preferencesRepository;

  public StorageAdapter storageAdapter;

  public StorageAdapter secondaryStorageAdapter;

  public ActionItemMenuHelper actionItemMenuHelper;

  public ContractMenuEntryComparator contractMenuEntryComparator;

  public StringProvider stringProvider;

  public ContractActivator contractActivator;

  public ShareLauncherBase uriLauncher;

  public TrackingService trackingService;

  /**
   * Null until onCreateView has run; only onBackStackChanged and the help-count handler check for
   * that.
   */
  public MenuPresenter presenter;

  public FrameLayout progressOverlay;
  public LinearLayout itemContainer;
  public View headerClickArea;
  public MenuHeaderView headerView;

  /**
   * Must be set before addItemView is called, because each row compares its id against it to pick
   * the selected layout.
   */
  public int selectedItemId;

  @Override
  public void hideHeader() {
    headerView.setVisibility(View.GONE);
  }

  @Override
  public void showHeader() {
    headerView.setVisibility(View.VISIBLE);
  }

  @Override
  public void addItemView(MenuContract.MenuView.MenuItem menuItem, boolean enabled, BadgeType badgeType) {
    // A detached fragment adds no row and raises no error.
    FragmentActivity activity = getActivity();
    if (activity == null) {
      return;
    }

    final int titleResId = menuItem.getTitleResId();

    final int iconResId = menuItem.getIconRes();

    final boolean isSelected = selectedItemId == menuItem.getId();

    View.OnClickListener listener = new DelegatingClickListener(this, menuItem);
    // Only the contract item gets a content description; all other rows have it cleared to null.
    final String contentDescription = menuItem.getId() == MenuContract.MenuView.MenuItem.CONTRACT.getId()
        ? getString(R.string.element_locator_contract_data)
        : null;

    // Inflating with attachToRoot false returns the row itself, so it can be cast and set up
    // before it is added.
    MenuItemView item = (MenuItemView) LayoutInflater.from(activity).inflate(isSelected ? R.layout.menu_item_view_selected
        : R.layout.menu_item_view, itemContainer, false);

    item.setTitleText(titleResId);
    item.setClickable(true);
    item.setOnClickListener(listener);
    item.setMenuBadgeType(badgeType);
    item.setIcon(iconResId);
    item.setEnabled(enabled);
    // Activated mirrors the selection so the state drawables match the chosen layout.
    item.setActivated(isSelected);
    item.setContentDescription(contentDescription);

    itemContainer.addView(item);
  }

  @Override
  public void clearItems() {
    itemContainer.removeAllViews();
  }

  @Override
  public void expandHeader(boolean animate) {
    MenuHeaderView view = headerView;
    // Expands only when the chevron is visible (more than one contract) and the list is closed.
    // Toggling first makes animateExpansion open it.
    if (view.chevron.getVisibility() == View.VISIBLE && !view.chevron.isChecked()) {
      view.chevron.toggle();
      view.animateExpansion();
    }
  }

  @Override
  public void showNoAppError() {
    Toast.makeText(requireContext(), R.string.uri_laucher_no_suitable_app, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    FragmentActivity activity = getActivity();
    if (activity != null) {
      // Registered here and removed in onDetach, so the listener lives only while the fragment is
      // attached.
      activity.getSupportFragmentManager().addOnBackStackChangedListener(this);
    }
  }

  @Override
  public void onBackStackChanged() {
    // Back-stack changes can arrive before onCreateView has created the presenter.
    if (presenter != null) {
      presenter.refresh();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    MenuBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_navigation_drawer, container, false);

    itemContainer = binding.container;
    progressOverlay = binding.contentFrame;

    headerView = binding.headerView;

    headerClickArea = binding.imprintLayout;
    // Both click listeners receive this fragment.
    headerClickArea.setOnClickListener(new HeaderClickListener(this));

    View contractLinkContainer = binding.topLayout;
    contractLinkContainer.setOnClickListener(new ContractSwitchClickListener(this));

    // A host activity that is an AppHelpSupportItemActivity supplies the initial message count.
    // The presenter starts with help messages only when that count is above zero.
    int messageCount = 0;
    if (getActivity() instanceof AppHelpSupportItemActivity) {
      messageCount = ((AppHelpSupportItemActivity) getActivity()).messageCount;
    }

    // The host activity must implement ScreenCallbacks, or the cast throws. onStart also needs the
    // presenter to be a BroadcastReceiver.
    presenter = new app.menu.MenuPresenter(
        (ScreenCallbacks) getActivity(),
        this,
        headerView,
        preferencesRepository,
        dataInteractor,
        progressHandler,
        messageCount > 0,
        storageAdapter,
        contractMenuEntryComparator,
        secondaryStorageAdapter,
        stringProvider,
        uriLauncher,
        schedulerProvider,
        contractEntry,
        loginFlowHelper.isUpgradeCampaignEnabled(),
        actionItemMenuHelper,
        contractActivator
    );

    return binding.getRoot();
  }

  @Override
  public void onDetach() {
    super.onDetach();

    FragmentActivity activity = getActivity();
    if (activity != null) {

      activity.getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }
  }

  @Subscribe
  public void onEvent(EventChangedReminder event) {
    // Runs on the thread that posted the event and assumes the presenter already exists.
    presenter.refresh();
  }

  @Override
  public void onStart() {
    super.onStart();
    // When errorHandler is not active, the header click area stays hidden for this start.
    if (!errorHandler.isActive()) {
      headerClickArea.setVisibility(View.GONE);
    }

    presenter.refresh();

    IntentFilter filter = new IntentFilter(getString(R.string.event_sync_finished));
    // Priority only affects where this receiver is placed when the sync-finished action is sent as
    // an ordered broadcast.
    filter.setPriority(1);

    IntentFilter filter2 = new IntentFilter(getString(R.string.event_welcome_state_sync_finished));

    Activity activity = getActivity();
    if (activity != null) {
      // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
      // not reach it.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        activity.registerReceiver((BroadcastReceiver) presenter, filter, Context.RECEIVER_NOT_EXPORTED);
        activity.registerReceiver((BroadcastReceiver) presenter, filter2, Context.RECEIVER_NOT_EXPORTED);
      } else {
        activity.registerReceiver((BroadcastReceiver) presenter, filter);
        activity.registerReceiver((BroadcastReceiver) presenter, filter2);
      }
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (getActivity() != null) {
      // One unregister call removes both filters, because the same receiver object was registered
      // twice.
      getActivity().unregisterReceiver((BroadcastReceiver) presenter);
    }
  }

  @Override
  public void setProgressVisible(boolean visible) {
    // The row container is disabled while the overlay shows.
    progressOverlay.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    progressOverlay.setEnabled(false);
    itemContainer.setEnabled(!visible);
  }

  @Override
  public void setSelectedItemId(int selectedItemId) {
    this.selectedItemId = selectedItemId;
  }

  @Override
  public void onContractSwitched() {
    // Blocks the calling thread until the settings are cleared, so subscribers to EventContractSet
    // never see the old values.
    preferencesRepository.clearAll().blockingAwait();
    EventBus.getDefault().post(new EventContractSet());
  }

  @Subscribe
  public void onEvent(EventGotHelpshiftMessage event) {
    presenter.refresh();
  }

  /**
   * Delivered on the main thread. The presenter is checked for null because the count can arrive
   * before onCreateView.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventGotAppHelpSupportMessageCount event) {
    if (presenter != null) {
      presenter.setHasHelpMessages(event.getMessageCount() > 0);
      presenter.refresh();
    }
  }

  @Override
  public String getTitle() {
    // The title is a fixed string, not a resource.
    return "Hauptmen\u00fc";
  }
}
