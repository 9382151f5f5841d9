package app.screen.args

import android.os.Parcelable
import de.zalnolor.incontrol.application.BaseScreenViewModel
import de.zalnolor.incontrol.helpers.SchedulerProvider

class MarkerViewModel(schedulerProvider: SchedulerProvider) : BaseScreenViewModel(schedulerProvider) {


    override fun onRestoreState(parcelable: Parcelable) {
        // Throws ClassCastException if the restored state is not a ParcelableMarker.
        parcelable as ParcelableMarker
    }

}
