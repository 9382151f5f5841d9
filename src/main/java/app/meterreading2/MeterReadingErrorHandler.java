/*
 * Routes a failed load either to a warning log or to a displayed error.
 */
package app.meterreading2;

import de.zalnolor.incontrol.api.model.error_handling.TwoMeterReadingsNeededException;

import app.logging.Logger;
import app.common.ErrorMapper;

public class MeterReadingErrorHandler {

    public final ErrorMapper errorMapper;

    public MeterReadingErrorHandler(final ErrorMapper errorMapper) {
        this.errorMapper = errorMapper;
    }

    /**
     * TwoMeterReadingsNeededException is only logged as a warning and never reaches the view. Any
     * other error is mapped by errorMapper, shown through the view, and then logged as an error.
     */
    public void handleError(final Throwable error, final ErrorDisplay view){
        if (error instanceof TwoMeterReadingsNeededException) {
            Logger.warn(error, "SubViewErrorHandler was called with less than 2 meter readings");
        } else {
            view.displayError(this.errorMapper.map(error));
            Logger.error(error);
        }
    }
}
