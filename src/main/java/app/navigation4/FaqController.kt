/*
 * Implements AppNavigator by turning each navigation request into an explicit Intent for one
 * concrete activity or for LoadAllDataService, then starting it from the given Activity, Fragment
 * or Context. Most methods use startActivityForResult, with either a caller-supplied request code
 * or a fixed one, so the caller's onActivityResult must check that same code. Several methods
 * follow the launch with overridePendingTransition to pick the enter and exit animations. Data
 * reaches the target screens through Intent extras, actions and flags, and the receivers must read
 * the literal keys with exactly the same spelling. The class holds no fields, so its methods can
 * be called in any order.
 */
package app.navigation4

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Browser
import androidx.fragment.app.Fragment
import app.consumption.CampaignStatus
import de.zalnolor.incontrol.R
import de.zalnolor.incontrol.application.MainActivity
import de.zalnolor.incontrol.application.accountmanagement.ChangePasswordActivity
import de.zalnolor.incontrol.application.accountmanagement.ForgotPasswordActivity
import de.zalnolor.incontrol.application.adjustinstallment.AdjustInstallmentActivity
import de.zalnolor.incontrol.application.basicemptyscreens.WelcomeScreenActivity
import de.zalnolor.incontrol.application.basicemptyscreens.onboarding_in_app.InAppReworkOnboardingActivity
import de.zalnolor.incontrol.application.telvivik.TelviVikActivity
import de.zalnolor.incontrol.application.telvivik.action.TelviVikData
import de.zalnolor.incontrol.application.telvivik.calculated_costs.CalculatedCostData
import de.zalnolor.incontrol.application.telvivik.current_consumption.data.CurrentConsumptionData
import de.zalnolor.incontrol.application.telvivik.forecast_consumption.ForecastConsumptionData
import de.zalnolor.incontrol.application.entry.main.EntryMainActivity
import de.zalnolor.incontrol.application.login.LoginActivity
import de.zalnolor.incontrol.application.login.registration.RegisterCustomerActivity
import de.zalnolor.incontrol.application.login.registration.vp.ActivateCustomerAccountActivity
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity
import de.zalnolor.incontrol.application.meterreadings.counterrecordedit.CounterRecordEditActivity
import de.zalnolor.incontrol.application.profilingpermission.vp.PermissionObtainApprovalActivity
import de.zalnolor.incontrol.data.LoadAllDataService
import de.zalnolor.repository.dto.installment_information.InstallmentCheckData
import de.zalnolor.repository_contract.user_data.ContractType
import extras.putScreenArguments
import app.strings.AppPreconditions
import logging.Logger
import app.screens.CounterRecordArgs
import app.screens.MeterReadingArgs
import app.navigation3.AppNavigator

class FaqController : AppNavigator {
    /**
     * Starts CounterRecordEditActivity from the fragment, so the result returns to that fragment's
     * onActivityResult under requestCode; putScreenArguments attaches the screen arguments.
     */
    override fun openForResultWith(fragment: Fragment, requestCode: Int, counterRecordArgs: CounterRecordArgs) {
        val intent = Intent(fragment.requireContext(), CounterRecordEditActivity::class.java)
        putScreenArguments(intent, counterRecordArgs)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * Opens the change-password screen; its result is delivered to the fragment under the caller's
     * requestCode.
     */
    override fun navigate(fragment: Fragment, requestCode: Int) {
        fragment.startActivityForResult(Intent(fragment.context, ChangePasswordActivity::class.java), requestCode)
    }

    /**
     * Starts EntryMainActivity without flags, so it is stacked on the current task; openStart
     * clears the task first.
     */
    override fun openSupport(activity: Activity) {
        activity.startActivity(Intent(activity, EntryMainActivity::class.java))
    }

    override fun openUri(activity: Activity, uri: Uri) {
        // ACTION_VIEW lets the system choose whichever installed app handles the URI.
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // EXTRA_APPLICATION_ID names this app as the caller, so a browser can reuse one window for
        // links coming from it.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID,
                activity.packageName
        )
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.loge(e, "Navigate to website: Activity was not found for intent " + intent.toString())
        }
    }

    /**
     * Opens the onboarding flow for a result under the fixed request code 60002; the two booleans
     * travel as extras that the receiver must read under these keys.
     */
    fun openInAppOnboarding(activity: Activity, isCustomer: Boolean, startFromMenu: Boolean) {
        val intent = Intent(activity, InAppReworkOnboardingActivity::class.java)
        intent.putExtra("arg_is_customer", isCustomer)
        intent.putExtra("arg_start_from_menu", startFromMenu)
        activity.overridePendingTransition(R.anim.fade_in, R.anim.zoom_exit)
        activity.startActivityForResult(intent, 60002)
    }

    override fun openLogin(activity: Activity, isCustomer: Boolean) {
        // Login goes through the onboarding flow with startFromMenu fixed to false.
        openInAppOnboarding(activity, isCustomer, false)
    }

    /**
     * Copies each part of campaignStatus into the TelviVik screen's own data classes, then opens
     * TelviVikActivity for a result under request code 60008.
     */
    override fun openDetails(activity: Activity, campaignStatus: CampaignStatus) {
        val telviVikData = run {
            val suggestedInstallmentCheck = campaignStatus.suggestedInstallmentCheck
            val currentConsumptionData = campaignStatus.currentConsumptionData
            // Getters that return Optional are unwrapped with orElse(null), so an absent estimate
            // or comparison reaches the new object as null rather than as an Optional.
            val currentConsumptionData1 = CurrentConsumptionData(
                    currentConsumptionData.billingCycleStartDate,
                    currentConsumptionData.dateOfLatestMeterReading,
                    currentConsumptionData.interpolatedConsumption,
                    currentConsumptionData.getEstimatedConsumption().orElse(null),
                    currentConsumptionData.contractType,
                    currentConsumptionData.getComparisionResult().orElse(null)
            )

            val forecastData = campaignStatus.telviVikForecastData
            val forecastData1 = ForecastConsumptionData(
                    forecastData.contractType,
                    forecastData.pastForecastValue,
                    forecastData.getNewForecastValue().orElse(null),
                    forecastData.getComparisionResult().orElse(null)
            )

            val calculatedCostData = campaignStatus.telviVikCalculatedCostData
            val calculatedCostData1 = CalculatedCostData(
                    calculatedCostData.monthlyPaymentsSum,
                    calculatedCostData.calculatedCost,
                    calculatedCostData.billingPeriodStart,
                    calculatedCostData.billingPeriodEnd,
                    calculatedCostData.calculatedCostInKwh,
                    calculatedCostData.getMoneyToGetBackOrPay().orElse(null),
                    calculatedCostData.isCustomer,
                    calculatedCostData.getRecommendedInstallmentReductionPerMonthInEuro().orElse(null),
                    calculatedCostData.getRecommendedInstallmentPerMonthInEuro().orElse(null),
                    calculatedCostData.installmentCheckState,
                    calculatedCostData.isRecommendationPossible
            )
            val installmentCheckData = campaignStatus.installmentCheckData
            // The fully qualified name is needed because the repository InstallmentCheckData is
            // imported under the same simple name; every field is copied one to one.
            val installmentCheck1 = de.zalnolor.incontrol.application.telvivik.action.InstallmentCheckData(
                    installmentCheckData.contractType,
                    installmentCheckData.minInstallment,
                    installmentCheckData.maxInstallment,
                    installmentCheckData.currentInstallment,
                    installmentCheckData.recommendedInstallment,
                    installmentCheckData.totalCostInEuro,
                    installmentCheckData.openInstallmentsCount,
                    installmentCheckData.sumOfBookedInstallmentsInTurnus,
                    installmentCheckData.nextInstallmentDueDate,
                    installmentCheckData.isInstallmentConsultationPossible,
                    installmentCheckData.isCustomerIsBadPayer,
                    installmentCheckData.billingCycleStart,
                    installmentCheckData.billingCycleEnd
            )

            // The last expression of run becomes telviVikData, which bundles
            // suggestedInstallmentCheck with the four converted parts.
            TelviVikData(suggestedInstallmentCheck, currentConsumptionData1, forecastData1, calculatedCostData1, installmentCheck1)
        }

        val intent = Intent(activity, TelviVikActivity::class.java)
        // The key must match exactly the string TelviVikActivity uses to read the data back.
        intent.putExtra("etxra.data.telvivik", telviVikData


        )
        activity.startActivityForResult(intent, 60008)
        // Calling overridePendingTransition right after the start applies the slide_up and
        // zoom_exit animations to this transition.
        activity.overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit)
    }

    override fun openInstallmentCheck(activity: Activity, installmentCheckData: InstallmentCheckData) {
        // Opens the installment adjustment screen for request code 40000.
        // AppPreconditions.toInstallmentCheckData converts the repository data before it is stored
        // under the extra key.
        val intent = Intent(activity, AdjustInstallmentActivity::class.java)
        intent.putExtra("extra.data.installmentCheck", AppPreconditions.toInstallmentCheckData(installmentCheckData))
        activity.startActivityForResult(intent, 40000)
        activity.overridePendingTransition(R.anim.shrink_in, R.anim.shrink_out)
    }



    override fun startForResult(fragment: Fragment, requestCode: Int) {
        // A fragment without a context or activity gets no launch at all: the method returns
        // silently before building any Intent.
        if (fragment.context == null) {
            return
        }
        if (fragment.activity == null) {
            return
        }
        val intent = Intent(fragment.context, RegisterCustomerActivity::class.java)

        // Request code 20005 selects the add-contract flow through the intent action; any other
        // code starts plain registration with no action set.
        if (requestCode == 20005) {
            intent.action = "add_contract_to_mek"
        }
        fragment.startActivityForResult(intent, requestCode)
        // The ?. skips the animation if the fragment no longer has an activity at this point.
        fragment.activity?.overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit)
    }

    /**
     * Only builds the Intent, and the caller must start it. If AddMeterReadingActivity is already
     * in the task, FLAG_ACTIVITY_CLEAR_TOP finishes every activity above it, so no duplicate is
     * left beneath the new one.
     */
    override fun buildDetailIntent(context: Context, arguments: MeterReadingArgs): Intent {
        val intent = Intent(context, AddMeterReadingActivity::class.java)
        putScreenArguments(intent, arguments)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        return intent
    }


    /**
     * Works like openTab, except that request code 20005 also passes subscriptionId under the
     * customer-number key; for any other code subscriptionId is ignored.
     */
    override fun openItem(activity: Activity, requestCode: Int, subscriptionId: Long?) {
        val intent = Intent(activity, RegisterCustomerActivity::class.java)

        //add contract to existing mek flow
        if (requestCode == 20005) {
            intent.action = "add_contract_to_mek"
            intent.putExtra("add_contract_to_mek_customer_number", subscriptionId)
        }
        activity.startActivityForResult(intent, requestCode)
        activity.overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit)
    }

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing MainActivity in the task to the front
     * instead of creating another instance; the caller starts the returned Intent.
     */
    override fun buildHomeIntent(context: Context): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        return intent
    }

    /**
     * Starts LoadAllDataService as a started service, not for a result, and passes all three
     * switches as extras.
     */
    override fun openStartupWithForceUpdate(context: Context, clearOnError: Boolean, disableApiCaching: Boolean, forceUpdate: Boolean) {
        val intent = Intent(context, LoadAllDataService::class.java)
        intent.putExtra("clearOnError", clearOnError)
        intent.putExtra("disableApiCaching", disableApiCaching)
        intent.putExtra("forceUpdate", forceUpdate)
        context.startService(intent)
    }

    /**
     * Same as openStartupWithForceUpdate but without the forceUpdate extra, so the service falls
     * back on whatever it reads for a missing key.
     */
    override fun openStartup(context: Context, clearOnError: Boolean, disableApiCaching: Boolean) {
        val intent = Intent(context, LoadAllDataService::class.java)
        intent.putExtra("clearOnError", clearOnError)
        intent.putExtra("disableApiCaching", disableApiCaching)
        context.startService(intent)

    }

    override fun openStart(activity: Activity) {
        val intent = Intent(activity, EntryMainActivity::class.java)
        // CLEAR_TASK combined with NEW_TASK empties the current task first, so EntryMainActivity
        // becomes its only activity and Back cannot return to earlier screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    override fun openSearch(activity: Activity) {
        val intent = Intent(activity, LoginActivity::class.java)
        // Resets the task the same way as openStart, but lands on LoginActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
    }

    override fun openTab(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, RegisterCustomerActivity::class.java)
        // Activity version of startForResult without the detachment checks; request code 20005
        // again selects the add-contract action.
        if (requestCode == 20005) {
            intent.action = "add_contract_to_mek"
        }
        activity.startActivityForResult(intent, requestCode)
        activity.overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit)
    }

    override fun openOverview(activity: Activity) {
        // Opens the permission approval screen for a result under the fixed request code 60001.
        activity.startActivityForResult(Intent(activity, PermissionObtainApprovalActivity::class.java), 60001
        )
    }

    override fun openCockpit(activity: Activity) {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        // Same task reset as openSearch, plus the show_after_password_recovery extra set to true.
        intent.putExtra("show_after_password_recovery", true)
        activity.startActivity(intent)
    }

    /**
     * Unlike buildDetailIntent, starts AddMeterReadingActivity right away, without CLEAR_TOP, for
     * a result under the fixed request code 10003.
     */
    override fun openItemDetail(activity: Activity, meterReadingArgs: MeterReadingArgs) {
        val intent = Intent(activity, AddMeterReadingActivity::class.java)
        putScreenArguments(intent, meterReadingArgs
        )
        activity.startActivityForResult(intent, 10003
        )
    }

    override fun openUrl(activity: Activity, url: String) {
        // Uri.parse does not validate the string. A malformed URL still reaches openUri, which
        // only logs the failure if no app accepts it.
        openUri(activity, Uri.parse(url))
    }

    
    override fun showMessage(activity: Activity, requestCode: Int, username: String) {
        val intent = Intent(activity, ForgotPasswordActivity::class.java)
        // The username is passed to ForgotPasswordActivity under the username key, and the result
        // returns under the caller's requestCode.
        intent.putExtra("username", username)
        activity.startActivityForResult(intent, requestCode)
    }


    override fun openWithCode(activity: Activity, activationEmail: String, requestCode: Int) {
        val intent = Intent(activity, ActivateCustomerAccountActivity::class.java)
        intent.putExtra("activation_email", activationEmail)
        activity.startActivityForResult(intent, requestCode)
        // The activation screen slides up with the same animation pair as the registration
        // screens.
        activity.overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit)
    }

    /**
     * Fragment version of openInstallmentCheck: the result goes to the fragment under the caller's
     * requestCode, and slide_up replaces the shrink animations. The animation is skipped when the
     * fragment has no activity.
     */
    override fun openInstallmentForResult(fragment: Fragment, installmentCheckData: InstallmentCheckData, requestCode: Int) {
        val intent = Intent(fragment.requireContext(), AdjustInstallmentActivity::class.java)
        intent.putExtra("extra.data.installmentCheck", AppPreconditions.toInstallmentCheckData(installmentCheckData))
        fragment.startActivityForResult(intent, requestCode)
        fragment.activity?.overridePendingTransition(R.anim.slide_up, R.anim.zoom_exit)
    }

    override fun openContract(activity: Activity, contractType: ContractType) {
        val intent = Intent(activity, WelcomeScreenActivity::class.java)
        // Maps the contract type to the name stored under contract_type_name. ELECTRICITY and
        // HEAT_ELECTRICITY both give "Strom", GAS gives "Gas", and any other type gives an empty
        // string.
        val contractString = when (contractType) {
            ContractType.ELECTRICITY -> "Strom"
            ContractType.GAS -> "Gas"
            ContractType.HEAT_ELECTRICITY -> "Strom"
            else -> ""
        }
        intent.putExtra("contract_type_name", contractString)
        // Started for a result under the fixed request code 60005.
        activity.startActivityForResult(intent, 60005)
    }
}
