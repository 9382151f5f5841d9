/*
 * View action carrying the DalmeZoState for a scheduled background update.
 */
package app.entry.action

import de.zalnolor.repository_contract.user_data.DalmeZoState

internal data class ScheduleWelcomeStateBackgroundUpdate(
    val state: DalmeZoState
) : EntryViewAction()
