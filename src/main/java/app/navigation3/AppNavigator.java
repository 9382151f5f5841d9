/*
 * Declares the navigation calls between app screens; no implementation appears here, so these
 * signatures are the whole contract. Most calls take an Activity, Context or Fragment to start
 * from plus screen-specific arguments. buildDetailIntent and buildHomeIntent instead return an
 * Intent for the caller to start itself.
 */
package app.navigation3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import de.zalnolor.repository.dto.installment_information.InstallmentCheckData;
import de.zalnolor.repository_contract.user_data.ContractType;

import app.consumption.CampaignStatus;
import app.screens.CounterRecordArgs;
import app.screens.MeterReadingArgs;

/**
 * Navigation between the screens of the app.
 */
public interface AppNavigator {

    void openStartupWithForceUpdate(Context context, boolean isRerouteToNews, boolean shouldClearTop, boolean shouldClearTask);

    void openStart(Activity activity);

    void openLogin(Activity activity, boolean forward);

    void openCockpit(Activity activity);

    void openOverview(Activity activity);

    void openContract(Activity activity, ContractType type);

    void openSupport(Activity activity);

    void openStartup(Context activity, boolean isRerouteToNews, boolean shouldClearTask);

    void openUrl(Activity activity, String url);

    void showMessage(Activity activity, int title, String message);

    void openItem(Activity activity, int id, Long extra);

    void openTab(Activity activity, int tab);

    void openItemDetail(Activity activity, MeterReadingArgs contractArg);

    /**
     * Returns the Intent without starting it, so the caller decides when and how it is launched.
     */
    Intent buildDetailIntent(Context context, MeterReadingArgs contractArg);

    void openDetails(Activity activity, CampaignStatus status);

    Intent buildHomeIntent(Context context);

    void openUri(Activity activity, Uri uri);

    void openSearch(Activity activity);

    void openWithCode(Activity activity, String typeCategory, int contractOwner);

    /**
     * Like openForResultWith, openInstallmentForResult and startForResult, this takes a Fragment
     * and an int code rather than an Activity.
     */
    void navigate(Fragment fragment, int requestCode);

    void openForResultWith(Fragment fragment, int requestCode,
                           CounterRecordArgs connection);

    void openInstallmentForResult(Fragment fragment, InstallmentCheckData contract,
                                  int requestCode);

    void openInstallmentCheck(Activity activity, InstallmentCheckData contract);

    void startForResult(Fragment fragment, int expected);
}
