/*
 * Turns one upstream value into the next RxJava source for a contract, with the step chosen by
 * mode. Mode 0 reads the user contracts out of an Optional and asks the api for a consumption
 * summary. Mode 1 passes a summary to the cache store to get a consumption report. Any other mode
 * asks the api for cost from a UserData's contracts. TelviVikManager chains modes 0 and 1 in that
 * order, and TelviVikStep uses mode 2.
 */
package lanteza;

import java.util.Optional;

import app.contracts2.Contract;
import app.contracts2.UserContracts;
import app.demomode.UserData;

import consumption.ConsumptionSummary;

public final class ConsumptionFetcher implements io.reactivex.functions.Function {
    public final int mode;
    public final TelviVikContext context;
    public final Contract contract;

    public ConsumptionFetcher(TelviVikContext context, Contract contract, int mode) {
        this.mode = mode;
        this.context = context;
        this.contract = contract;
    }

    @Override
    public final Object apply(Object o) {
        switch (mode) {
            case 0:
                {
                    // optional.get() throws if the Optional is empty, so mode 0 needs a present
                    // value.
                    Optional optional = (Optional) o;
                    return context.api.getConsumptionSummary((UserContracts) optional.get(),
                            contract.getContractNumber(), contract.isYelloCustomer(), false);
                }
            case 1:
                return context.cacheStore.getConsumptionReport(contract.getContractNumber(),
                        contract.isYelloCustomer(), (ConsumptionSummary) o);
            default:
                {
                    UserData data = (UserData) o;
                    return context.api.getTelviVikCost(
                            data.userContracts,
                            contract.getContractNumber(),
                            contract.isYelloCustomer(),
                            false);
                }
        }
    }
}
