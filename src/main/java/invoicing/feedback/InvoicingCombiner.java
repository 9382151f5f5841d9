/*
 * Combines two values into one for RxJava zip operators, with the behaviour chosen by a type code.
 * Code 0 pairs an InvoicingState with a SolroRaInfo, code 1 returns an empty string, and any other
 * code maps two Booleans to an OcrPermissionState. The three public constants are the shared
 * instances for these codes.
 */
package invoicing.feedback;

import androidx.core.util.Pair;

import app.solrora.SolroRaInfo;

import installment.ConsumptionReport;
import consumption.ConsumptionSeries;

import de.zalnolor.incontrol.application.invoicing.InvoicingState;
import de.zalnolor.repository_contract.OcrPermissionState;

import io.reactivex.functions.BiFunction;

public final class InvoicingCombiner implements BiFunction {
    public static final InvoicingCombiner EMPTY_STRING_COMBINER = new InvoicingCombiner(1);
    public static final InvoicingCombiner INVOICING_PAIR_COMBINER = new InvoicingCombiner(0);
    public static final InvoicingCombiner OCR_PERMISSION_COMBINER = new InvoicingCombiner(2);
    public final int type;

    public InvoicingCombiner(int i) {
        this.type = i;
    }

    @Override // io.reactivex.functions.BiFunction
    public final Object apply(Object obj, Object obj2) {
        int i = this.type;
        if (i == 0) {
            return new Pair<>((InvoicingState) obj, (SolroRaInfo) obj2);
        }
        if (i == 1) {
            // The casts still throw ClassCastException on inputs of other types, even though the
            // result is always the empty string.
            ConsumptionReport consumptionReport = (ConsumptionReport) obj;
            ConsumptionSeries consumptionSeries = (ConsumptionSeries) obj2;
            return "";
        }
        // First flag false gives UNSPECIFIED and the second is never read; (true, true) gives
        // SPECIFIED_ALLOW and (true, false) gives SPECIFIED_DENY.
        return ((Boolean) obj).booleanValue() ? ((Boolean) obj2).booleanValue() ? OcrPermissionState.SPECIFIED_ALLOW : OcrPermissionState.SPECIFIED_DENY : OcrPermissionState.UNSPECIFIED;
    }
}
