/*
 * Callbacks a presenter uses to drive the main screen: dialogs, loading state, content,
 * navigation, badges and error displays. It extends BaseView and ErrorHandlerProvider. Its
 * showMessage matches ErrorHandlerProvider's signature, so one implementation serves both.
 */
package app.base;

import android.os.Bundle;

import de.zalnolor.incontrol.application.menu.BadgeType;
import de.zalnolor.incontrol.application.menu.MenuItem;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.repository_contract.user_data.ContractType;

import org.threeten.bp.LocalDate;

import errors.ActivationBuilder;
import app.contracts2.UserContracts;

public interface ScreenCallbacks extends BaseView, ErrorHandlerProvider {
  void checkApiHealth();

  void showNetworkError();

  void showRating();

  void showTutorial();

  void requestPermission();

  void setLoadingVisible(boolean refreshing);

  void showContractType(ContractType contract);

  /**
   * The flags are positional, so swapping two boolean arguments still compiles.
   */
  void updateMenuBadges(boolean showMeterReading,
                        boolean yearlyNotificationCount,
                        boolean showNewContract,
                        boolean showDalmeZo,
                        boolean invoice);

  void finishFlow();

  void updateTitle(String title, boolean centered);

  void setRefreshing(boolean refreshing);

  /**
   * ApiErrorDispatcher calls this for save-meter-reading errors that did not already match 2002 or
   * 410.
   */
  void showMaintenance();

  void showPlaceholder();

  void showWelcomeBack();

  void showWelcome();

  /** Opens the non-customer onboarding in place of the main screen. */
  void showFriendsOnboarding();

  void refreshToken();

  void showMessage(String fallback);

  void showVersionBreak(String storeUrl, String minimumVersion);

  void showContent();

  void openHelp();

  void hideKeyboard();

  void closeDrawer();

  void resetForm();

  void openMenuItem(MenuItem menuItem, Bundle recovery);

  void showNews();

  void showPrivacy();

  void showLicenses();

  /**
   * ApiErrorDispatcher reaches this only after an error has passed the 2002, 410, meter-reading
   * and 601 checks.
   */
  void handleApiEvent(ApiEvent<?, ?> error);

  /**
   * ApiErrorDispatcher calls this for code 2002 and passes the wrapper's message.
   */
  void showSessionExpired(String message);

  void showApiError(ActivationBuilder error);

  void onMenuItemSelected(MenuItem id);

  void hideContent();

  void showSubscription();

  void showSplash();

  void openSettings();

  void scrollToTop();

  /**
   * ApiErrorDispatcher calls this for code 410.
   */
  void showAccessDenied();

  void showMeterReadingDialog(int readingValue, int installmentMonth);

  public void showBadge(BadgeType badge);

  void showInformation(String header, String body);
}
