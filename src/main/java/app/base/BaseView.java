package app.base;

import app.installment2.InstallmentCheckInput;

import org.threeten.bp.LocalDate;

/**
 * The home screen as its presenter (MainReceiver) and the actions that presenter runs drive it,
 * beside the callbacks of ScreenCallbacks.
 */
public interface BaseView {
  void refresh();

  void refreshContracts();

  void showDashboard();

  void showSettings();

  void showTerms();

  void showUpdateDialog();

  void showEmptyState();

  void showAddMeterReading();

  void showContractEnded();

  void showSnackbar(String parameterValue);

  void setSelectedDate(LocalDate date);

  void showInstallmentCheck(InstallmentCheckInput contractData);

  void showHelpSupport(String accountData, boolean online);

  void showErrorResource(int messageRes);

  void showErrorRes(int messageRes);

  void onWelcomeDataLoaded();

  void navigateBack();

  void finishLogout();

  void logout();

  void dismissDialog();

  void reloadData();

  void showContent2();

  void showOffline();

  void showRetry();

  void showSurvey();
}
