/*
 * Maps the last presentation time to true when it lies more than 30 days before now.
 */
package app.demomode

import app.functions.ThrowingFunction
import org.threeten.bp.LocalDateTime

class LastPresentationDateMapper(val demoModeProvider: DemoModeViewDataProvider) :
    ThrowingFunction<LocalDateTime, Boolean> {

    override fun apply(lastPresentationDateTime: LocalDateTime): Boolean {
        // A time exactly 30 days ago yields false, because isBefore is strict.
        return lastPresentationDateTime.isBefore(demoModeProvider.localDateWrapper.nowWithTime().minusDays(30))
    }

}
