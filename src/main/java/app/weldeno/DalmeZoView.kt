package app.weldeno

import app.submission.UserSubmittedData

/**
 * The host of the switch-data input: its toolbar title, and the switch monitor showing the data
 * the user submitted.
 */
interface DalmeZoView {
    fun showTitle(title: String, isCloseAction: Boolean)

    fun showDalmeZo(userSubmittedData: UserSubmittedData)
}
