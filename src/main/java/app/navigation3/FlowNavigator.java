/*
 * Declares screen-opening calls for many flows; no implementation appears here. Calls take an
 * Activity, FragmentActivity or Fragment as the starting point, plus flow-specific ids, texts and
 * ints. Three methods return values instead of opening anything: getScreenName, isAllowed and
 * canOpen.
 */
package app.navigation3;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Optional;

import java.util.ArrayList;

/**
 * Opens the designated screen for the selected option
 */
public interface FlowNavigator {
    /**
     * Optional parameters here and in openTariff and showDialog mark values a caller may leave
     * absent; pass Optional.empty() rather than null.
     */
    void openMultiSelect(Activity activityContext, ArrayList<Integer> selectedIds, ArrayList<Integer> disabledIds, ArrayList<Integer> hiddenIds, ArrayList<Integer> selectedIds2, Optional<Integer> extra, int selectionMode, int heading, int paymentMethodSelectionMode, int paymentMethodHeading, int paymentMethodHint, int footer);
    void openSelection(Activity activityContext, int selectionMode, ArrayList<Integer> selectedIds, ArrayList<Integer> selectedIds2, ArrayList<String> extra);
    void openExternal(Activity activityContext, String disabledIds, String hiddenIds);
    /**
     * One of four calls that take an int requestCode, along with openDialogWith, openNotice and
     * showDialog.
     */
    void openDeepLink(Activity activityContext, String disabledIds, String hiddenIds, String disabledIds2, String extra, int requestCode);
    void openBooking(Activity activityContext, int heading, String footer, String navigateUpTo, String referredUrlName, String selectedIds, String hiddenIds2, int paymentMethodHeading);
    void openSimple(Fragment screenFragment, String selectedIds, String navigateUpTo, int selectionMode);
    /**
     * Fragment-based calls like this one start from the given fragment instead of an activity.
     */
    void showErrorDialog(Fragment screenFragment, int hiddenIds);
    void openMeterReading(Activity activityContext, String selectedIds, String deviceUrl, boolean hiddenIds, int navigateUpTo);
    void openContractDetail(Activity activityContext, String contractId, String selectedIds, String navigateUpTo, String displayPeriodLabel, int referredUrlName);
    void openTariff(Activity activityContext, String contractId, Optional<String> value, Optional<Integer> deviceUrl, String contractId2, String disabledIds, int navigateUpTo);
    void openTrigger(Fragment screenFragment, int selectedIds);
    void openSetup(Activity activityContext, int navigateUpTo);
    void openDialogTarget(Fragment screenFragment, String code, String selectedIds2, int navigateUpTo);
    void openDialogWith(Activity activityContext, boolean selectedIds, int deviceUrl, int accountRate, String mailToAddress, int requestCode);
    void openDocument(Fragment screenFragment, String documentId);
    void openCheckout(Fragment screenFragment, String contractId, String selectedIds, String code, String disabledIds, int navigateUpTo);
    void openSettings(Activity activityContext, int selectionMode, boolean disabledIds);
    void openCode(Activity activityContext, String deviceId, String displayPeriodLabel, int selectionMode);
    void openPartner(Activity activityContext, String selectedIds, String id);
    void showNewerMeterReadingDialog(Activity activityContext, String selectedIds, String thesis);
    void openLink(Activity activityContext, String deviceId, String displayPeriodLabel);
    void openTutorial(Activity activityContext, String deviceId, String displayPeriodLabel);
    void openRating(Activity activityContext, int defaultValue, int selectedIds, int contractCount, String error, String heading);
    void openSummary(Activity activityContext, String contractId, String phoneNumberText, String fastEraseRectangleList, String disabledIds, String disabledIds2, String selectedIds, String selectedIds2, String thesis, int navigateUpTo);
    void showDialog(Activity activityContext, String contractId, Optional<String> selectedIds, Optional<Integer> contractCount, Optional<String> disabledIds, Optional<String> selectedIds2, String error, Optional<String> disabledIds2, String heading, int requestCode);
    void openAddress(Fragment screenFragment, String street, String zipCode, String disabledIds2, String point, int navigateUpTo);
    void openMail(Activity activityContext, String contractId, String id, String phone);
    void openNotice(Activity activityContext, int ID, String title, String message, String rawQuery, String rawQuery2, int requestCode);
    void openPicker(Fragment screenFragment, int selectionMode);
    void openFeedback(Fragment screenFragment, Boolean selectedIds);
    void openOwnPayment(Fragment screenFragment);
    void openInfo(Activity activityContext, String displayPeriodLabel, String copyToRef, String referredUrlName, String inactiveMessage, int navigateUpTo);
    /**
     * Requires a FragmentActivity, as openLogout does, rather than a plain Activity.
     */
    void openBackStack(FragmentActivity activityContext);
    void openLogout(FragmentActivity applicationContext);
    String getScreenName();
    void openList(Activity activityContext, ArrayList<String> items);
    /**
     * Returns a boolean for the given selection mode without needing an Activity, unlike canOpen.
     */
    boolean isAllowed(int selectionMode);
    /**
     * Returns a boolean for the given device id and label, evaluated from the given activity.
     */
    boolean canOpen(Activity activityContext, String deviceId, String displayPeriodLabel);
}
