package app.base

import android.content.Intent

import io.reactivex.Completable

/**
 * The home screen's presenter as MainActivity holds it; MainReceiver implements it.
 */
interface MainPresenter {
    fun showTutorialIfNeeded()

    fun refreshData()

    fun refreshBadgeCount()

    fun handleDeepLink(intent: Intent?)

    fun observeBadgeState(): Completable

    fun syncMeterReadingData()
}
