/*
 * Screen view model whose initialize only checks that its argument is a ParcelableMarker, throwing
 * ClassCastException otherwise.
 */
package app.screen.args

import android.os.Parcelable
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.helpers.SchedulerProvider
import ui.event.ParcelableMarker

class MarkerViewModel(schedulerProvider: SchedulerProvider) : BaseScreenViewModel<Parcelable, Any>(schedulerProvider) {


    override fun initialize(parcelable: Parcelable) {
        parcelable as ParcelableMarker
    }

}
