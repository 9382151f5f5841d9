/*
 * Logs a Firebase shown event for each selected page of the installment check pager, mapping
 * positions 0 to 3 to the page 1 to 4 events.
 */
package app.telvivik

import androidx.viewpager2.widget.ViewPager2
import app.cysario.TrackingService
import de.zalnolor.incontrol.tracking.KwhappFirebaseEvent

/**
 * Tracks which pages have been shown
 */
class TelviVikPageTracker(val tracker: TrackingService) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        // Any position above 3 throws, so the pager must hold at most four pages.
        val event = when (position) {
            0 -> KwhappFirebaseEvent.InstallmentCheck_page1_shown
            1 -> KwhappFirebaseEvent.InstallmentCheck_page2_shown
            2 -> KwhappFirebaseEvent.InstallmentCheck_page3_shown
            3 -> KwhappFirebaseEvent.InstallmentCheck_page4_shown
            else -> throw IllegalArgumentException("unexpected page index: ${position}")
        }

        tracker.trackFirebaseEvent(event)
    }
}
