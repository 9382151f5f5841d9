package app.base;

import app.installment2.InstallmentCheckInput;

import org.threeten.bp.LocalDate;

/**
 * The home screen as its presenter (MainReceiver) and the actions that presenter runs drive it,
 * beside the callbacks of ScreenCallbacks.
 */
public interface BaseView {
  void refreshContracts();

  void showDashboard();

  void showSettings();

  void showTerms();

  void showUpdateDialog();

  void showEmptyState();

  void showAddMeterReading();

  void showSnackbar(String parameterValue);

  void setSelectedDate(LocalDate date);

  void showInstallmentCheck(InstallmentCheckInput contractData);

  void navigateBack();

  void logout();

  void dismissDialog();

  void reloadData();

  void showContent2();

  void showOffline();

  void showRetry();

  void showSurvey();
}
