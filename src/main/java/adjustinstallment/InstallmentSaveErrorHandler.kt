package adjustinstallment

import android.content.Context
import app.common.ErrorMapper
import app.logging.Logger

/**
 * Handles an installment save that failed: the error, mapped to the code and message a screen
 * shows, goes to the installment screen that the context is, and is logged.
 */
class InstallmentSaveErrorHandler(val errorMapper: ErrorMapper) {

    fun handle(error: Throwable, context: Context) {
        (context as InstallmentScreen).displayError(errorMapper.map(error))
        Logger.error(error)
    }
}
