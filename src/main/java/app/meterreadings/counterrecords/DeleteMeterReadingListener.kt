/*
 * Dialog confirm handler that dismisses the dialog and deletes the existing reading held by the
 * activity's presenter. An offline reading is deleted through the offline repository, and any
 * other reading through the server repository. Both chains work on the IO scheduler, switch to the
 * main thread for their callbacks, and are added to the presenter's disposables.
 */
package app.meterreadings.counterrecords

import android.content.DialogInterface
import app.meterreading.view.HideLoadingRunnable
import app.meterreading.view.HideProgressConsumer
import app.meterreading.view.HideProgressRunnable
import app.meterreading.view.MeterReadingRefreshConsumer
import app.meterreading.view.ShowSuccessRunnable
import app.meterreading3.ExistingLocalMeterReading
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingActivity
import de.zalnolor.incontrol.application.meterreadings.addmeterreading.AddMeterReadingPresenter
import io.reactivex.android.schedulers.AndroidSchedulers

class DeleteMeterReadingListener(
    private val activity: AddMeterReadingActivity
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, ignored: Int) {
        di.dismiss()

        // Delete meter reading

        val presenter = activity.presenter as AddMeterReadingPresenter
        // The presenter must be an AddMeterReadingPresenter holding an ExistingLocalMeterReading.
        // Otherwise the cast throws ClassCastException or the check throws IllegalStateException.
        val existing = presenter.meterReading as? ExistingLocalMeterReading ?: throw IllegalStateException()
        presenter.disposables.add(
            if (existing.offline) {
                presenter.offlineMeterReadingRepository.deleteReading(existing.id)
                    .subscribeOn(presenter.schedulerProvider.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(MeterReadingRefreshConsumer(presenter))
                    .doFinally(HideProgressRunnable(presenter))
                    .subscribe(ShowSuccessRunnable(presenter))
            } else {
                // Server-side deletion logs a help entry before the call; the list is loaded again on
                // the result 101 (MainActivity).
                presenter.helpSupporter.addBreadcrumb("API: Zählerstand löschen")
                // For a server reading, HideProgressConsumer runs on subscribe and
                // HideLoadingRunnable in doFinally. Success does nothing further here, and a
                // failure only records a breadcrumb with the error message.
                presenter.meterReadingsRepository.deleteMeterReading(existing.id)
                    .subscribeOn(presenter.schedulerProvider.ioScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(HideProgressConsumer(presenter))
                    .doFinally(HideLoadingRunnable(presenter))
                    .subscribe({}, { error ->
                        presenter.helpSupporter.addBreadcrumb("API: Zählerstand löschen fehlgeschlagen: ${error.message}")
                    })
            }
        )
    }
}
