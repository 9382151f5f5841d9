/*
 * Maps one step of the forecast chain for a contract, chosen by mode. Mode 0 takes a
 * ConsumptionCost and stores its kWh total in the shared context. It then builds
 * TelviVikForecastData from the contract type, the chosen consumption value, a previous value and
 * the cost, with an empty comparison result. Any other mode takes UserData and asks the
 * ConsumptionProvider for the total consumption from its meter readings and contracts. It returns
 * that Single mapped through a SolroRaMapper given the same context, contract, data and optional
 * consumption.
 */
package lanteza;

import de.zalnolor.repository.dto.consumption_and_cost.ComparisionResult;
import de.zalnolor.repository.dto.installment_information.TelviVikForecastData;
import de.zalnolor.repository_contract.user_data.ContractType;

import app.contracts2.Contract;
import app.contracts2.UserContracts;
import app.demomode.UserData;
import app.meterreading3.MeterReadingSummary;
import app.survey2.SolroRaMapper;

import costs.ConsumptionCost;

import java.util.Optional;

import java.util.List;

import io.reactivex.Single;

public final class ForecastMapper implements io.reactivex.functions.Function {
    public final int mode;
    public final TelviVikContext context;
    public final Contract contract;
    /**
     * Read in both modes: in mode 0 it takes precedence over the cost total, and in mode 1 it is
     * passed on to SolroRaMapper. If present it must hold a Double, since mode 0 casts it.
     */
    public final Optional optionalConsumption;

    public ForecastMapper(TelviVikContext context, Contract contract,
                          Optional optionalConsumption, int mode) {
        this.mode = mode;
        this.context = context;
        this.contract = contract;
        this.optionalConsumption = optionalConsumption;
    }

    @Override
    public final Object apply(Object target) {
        switch (mode) {
            case 0:
                {
                    ConsumptionCost cost = (ConsumptionCost) target;
                    Double totalConsumptionInKWh = cost.getTotalConsumptionInKwh();
                    // Writes the shared context, so other steps holding the same TelviVikContext
                    // see this total. A null total is stored as an empty Optional, not as null.
                    context.totalConsumption = Optional.ofNullable(totalConsumptionInKWh);
                    Optional.empty();

                    Optional<ComparisionResult> comparision = Optional.empty();

                    ContractType contractType = contract.getContractType();
                    // A supplied consumption wins over the cost total. Example: supplied 3200.0
                    // with a cost total of 3000.0 gives value 3200.0 and previous
                    // Optional.of(3000.0). With nothing supplied, the value is 3000.0 and previous
                    // is empty.
                    // A cost without a kWh total (one in cubic metres), with nothing supplied, gives 0.0.
                    double consumptionValue = (Double) optionalConsumption.orElse(totalConsumptionInKWh != null ? totalConsumptionInKWh : 0.0);
                    Optional previousValue = optionalConsumption.isPresent()
                            ? Optional.ofNullable(totalConsumptionInKWh) : Optional.empty();
                    final TelviVikForecastData checkPostData = new TelviVikForecastData(
                            contractType,
                            consumptionValue,
                            previousValue,
                            cost);

                    // The comparison result is always set empty here.
                    checkPostData.setComparisionResult(comparision);

                    return checkPostData;
                }
            default:
                {
                    UserData data = (UserData) target;
                    List<MeterReadingSummary> readings = data.meterReadings;
                    UserContracts userContracts = data.userContracts;
                    Single totalConsumption = context.consumptionProvider.fetchTotalConsumption(contract,
                            userContracts,
                            readings);
                    SolroRaMapper mapper = new SolroRaMapper(context, contract, data, optionalConsumption);
                    // Returns a Single rather than a value, so the caller must flatten it;
                    // TelviVikStep does this with SingleFlatMap.
                    return new io.reactivex.internal.operators.single.SingleMap<>(totalConsumption, mapper);
                }
        }
    }
}
