/*
 * Signs the user out remotely, ends the help-support session, then clears local data, reporting a
 * LogoutUseCaseResult. invoke chains these as one Completable turned into a Single emitting
 * LogoutSuccess. Errors from the remote or help-support logout become LogoutFailure, while cleanup
 * errors are logged and swallowed, so success is still reported.
 */
package de.zalnolor.incontrol.usecases

import android.content.Context
import app.api2.ApiService
import auth.AuthRepository
import de.HelpSupport
import de.zalnolor.incontrol.helpers.SchedulerProvider
import io.reactivex.Completable
import logging.Logger
import app.meterreading5.OfflineMeterReadingRepository
import menu2.ShareLauncher
import app.repository.ContractRepository
import app.repository.TariffRepository
import app.repository.UserSettingsRepository
import app.repository.DalmeZoRepository
import app.contracts2.UserDataRepository
import io.reactivex.Single
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException

class LogoutUserUseCase(
    private val applicationContext: Context,
    private val authRepository: AuthRepository,
    private val schedulerProvider: SchedulerProvider,
    private val appHelpSupporter: HelpSupport,
    private val preferencesRepository: UserSettingsRepository,
    private val contractRepository: ContractRepository,
    private val reminderNotificationManager: ShareLauncher,
    private val userDataRepository: UserDataRepository,
    private val appApiRepository: ApiService,
    private val dalmeZoRepository: DalmeZoRepository,
    private val offlineMeterReadingRepository: OfflineMeterReadingRepository,
    private val telviVikRepository: TariffRepository,
) {

    /**
     * Cold: nothing runs until subscription, and results arrive on the computation scheduler.
     */
    operator fun invoke(): Single<LogoutUseCaseResult> {
        // Both schedulers are io, so the blockingAwait calls below run off the caller's thread; a
        // failed remote logout skips every later step.
        return authRepository.logout()
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.ioScheduler)
            .andThen(Completable.fromRunnable {
                appHelpSupporter.logout()
            })
            .andThen(Completable.fromRunnable {
                // One try covers all steps, so the first throwing step skips the rest, yet the
                // chain still emits LogoutSuccess.
                try {
                    preferencesRepository.setPersonalData(null).blockingAwait()
                    clearContractData()
                    preferencesRepository.resetUserSettings().blockingAwait()
                    appApiRepository.clearCache().blockingAwait()
                    userDataRepository.clearSession()
                    dalmeZoRepository.clearDalmeZo()
                    offlineMeterReadingRepository.clearAll().blockingAwait()
                    telviVikRepository.resetTariffs().blockingAwait()
                } catch (e: Exception) {
                    Logger.error(e, "Failed to clear local user data after logout, continuing anyway")
                }
            })
            .toSingle(LogoutSuccessCallable)
            .onErrorReturn {
                // Every error maps to LogoutFailure; only those that are neither
                // CancellationException nor IOException are logged first.
                when (it) {
                    is CancellationException -> LogoutUseCaseResult.LogoutFailure
                    is IOException -> LogoutUseCaseResult.LogoutFailure
                    else -> {
                        Logger.error(it, "Logout failed")
                        LogoutUseCaseResult.LogoutFailure
                    }
                }
            }
            .observeOn(schedulerProvider.computationScheduler)
    }

    /**
     * Blocking. For each stored contract it calls the launcher with the contract number, makes
     * that contract active and clears the preferences session; with contracts A and B that is
     * active A, clear, active B, clear, then active null. An empty Optional gives an empty list,
     * leaving only the final reset.
     */
    fun clearContractData() {
        reminderNotificationManager.let { launcher ->
            contractRepository.getOptionalContracts().blockingGet().orElse(emptyList()).forEach { contract ->
                launcher.openUrl(applicationContext, contract.contractNumber)
                preferencesRepository.setActiveContractNumber(contract.contractNumber).blockingAwait()
                preferencesRepository.clearSession().blockingAwait()
            }
        }
        preferencesRepository.setActiveContractNumber(null).blockingAwait()
        userDataRepository.clearSession()
    }

    /** The same as [invoke]. */
    fun logout() = invoke()

    /**
     * Supplies LogoutSuccess once the whole Completable completes.
     */
    object LogoutSuccessCallable : Callable<LogoutUseCaseResult> {
        override fun call() = LogoutUseCaseResult.LogoutSuccess
    }

    sealed class LogoutUseCaseResult {
        object LogoutSuccess : LogoutUseCaseResult()
        object LogoutFailure : LogoutUseCaseResult()
    }
}
