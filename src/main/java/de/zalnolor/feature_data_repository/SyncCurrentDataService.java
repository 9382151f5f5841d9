/*
 * Refreshes the stored data for the active contract on the service's worker thread, then announces
 * the outcome. It runs only when a contract is active and a billing period exists for it. The
 * steps in order are: optionally clear the repository, set the contract, save it to file, update
 * campaigns from the session, and record the last-login time. Failures are collected into
 * syncResult, which goes out as an extra on an ordered broadcast limited to this app's package;
 * the cleanup helper is activated after that.
 */
package de.zalnolor.feature_data_repository;

import android.app.IntentService;
import android.content.Intent;

import de.HelpSupport;
import de.zalnolor.incontrol.R;
import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.api.model.error_handling.ApiErrorException;
import de.zalnolor.incontrol.data.DataInteractor;
import de.zalnolor.incontrol.data.events.ApiEvent;
import de.zalnolor.incontrol.helpers.Activatable;

import javax.inject.Inject;

import app.repository.BillingRepository;
import app.repository.UserSettingsRepository;

import app.contracts.CampaignRepository;

import app.contracts2.Contract;
import app.contracts2.UserContracts;
import app.contracts2.UserDataRepository;

import app.time2.ServiceInjector;

import org.threeten.bp.Instant;

public class SyncCurrentDataService extends IntentService {
    public static final int DEFAULT_RESULT_CODE = 0;

    @Inject
    public UserSettingsRepository meterReadingRepository;

    @Inject
    public Activatable cleanupHelper;

    @Inject
    public DataInteractor currentDataRepository;

    @Inject
    public BillingRepository contractLookup;
    @Inject
    public HelpSupport progressReporter;
    @Inject
    public CampaignRepository notificationHandler;

    @Inject
    public UserDataRepository meterReadingSource;
    /**
     * Holds the outcome that is broadcast as an extra: null on success or when nothing was synced,
     * otherwise the API error or the throwable that stopped the sync.
     */
    public ApiEvent<ApiResponse, ApiResponse> syncResult;

    public SyncCurrentDataService() {
        // The name passed to IntentService is used to name its single worker thread, so intents
        // are handled one at a time.
        super(SyncCurrentDataService.class.getName());
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so every @Inject field is set before any intent
        // reaches onHandleIntent.
        ServiceInjector.inject(this);

        super.onCreate();
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The same instance may handle several queued intents, so an earlier failure must be
        // cleared here or it would be broadcast again.
        syncResult = null;

        Contract activeContract = currentDataRepository.getActiveContract();
        if (activeContract != null) {
            // blockingGet waits on the worker thread for the lookup. It sits outside the try
            // below, so an exception from it is not captured in syncResult. With no billing period
            // present, the broadcast still goes out with a null result.
            if(contractLookup.getOptionalBillingPeriod(activeContract.getContractNumber())
                    .blockingGet()
                    .isPresent()) {
                try {
                    // Only contracts whose isYelloContract flag is false have the repository
                    // cleared before reloading.
                    if (!activeContract.isYelloContract()) {
                        progressReporter.addBreadcrumb("API: Friends Profil laden");
                        currentDataRepository.clear();
                    }
                    //holen der aktuellen billingPeriodModel
                    progressReporter.addBreadcrumb("API: Aktuelle Rechnungsdaten laden");
                    currentDataRepository.setActiveContract(activeContract);

                    //update der meter readings
                    progressReporter.addBreadcrumb("API: Zählerstände laden");
                    currentDataRepository.saveToFile(activeContract.isYelloContract(), activeContract.getContractNumber());

                    // Campaign updates are best-effort: a null session skips them, and any
                    // exception is dropped without touching syncResult.
                    try {
                        UserContracts userData = meterReadingSource.getSessionBlocking(true);
                        if(userData != null) {
                            notificationHandler.updateCampaigns(userData);
                        }
                    } catch(Exception ignore) {
                    }

                    // Only ApiErrorException is recorded here; other throwables from this call
                    // reach the outer Throwable catch.
                    try {
                        meterReadingRepository.setLastLogin(Instant.now()).blockingAwait();
                    } catch (ApiErrorException e) {
                        syncResult = new ApiEvent<>();
                        syncResult.setApiError(e.getApiError());
                    }
                } catch (ApiErrorException e) {
                    syncResult = new ApiEvent<>();
                    syncResult.setApiError(e.getApiError());
                } catch (Throwable t) {
                    // Any non-API failure in the steps above is stored as the raw throwable.
                    syncResult = new ApiEvent<>();
                    syncResult.setThrowable(t);
                }
            }
        }

        Intent finishedIntent = new Intent(getString(R.string.event_sync_finished));
        finishedIntent.putExtra(getString(R.string.event_sync_finished_data), syncResult);
        // setPackage keeps delivery to receivers inside this app.
        finishedIntent.setPackage(getApplication().getPackageName());
        // Ordered with no required permission, so receivers get the result one after another.
        sendOrderedBroadcast(finishedIntent, null);

        // Runs after the broadcast whatever the outcome; the null check guards against the helper
        // not being injected.
        if (cleanupHelper != null) {
            cleanupHelper.activate();
        }
    }
}
