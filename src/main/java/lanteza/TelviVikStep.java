/*
 * Serves as one flatMap step in two separate chains, with the constructor fixing which one through
 * mode. The seven fields are untyped and reused, so their meaning depends on mode. Mode 0 takes a
 * ConsumptionReport, checks whether the installment check may go ahead, records the report on the
 * InstallmentCheckContext, and zips current consumption data with forecast data into that context.
 * Mode 1 takes a retrofit Response and runs SavedDnbDataMapper over it with a DalmeZoRepository, a
 * state and five strings. The casts in apply must match the constructor used, or a
 * ClassCastException results.
 */
package lanteza;

import android.text.TextUtils;

import app.api.DalmeZoRepository;
import app.contracts2.Contract;
import app.installment2.InstallmentCheckContext;
import app.dnb.SavedDnbDataMapper;

import de.zalnolor.repository.dto.installment_information.SuggestedInstallmentCheck;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.Optional;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

import installment.ConsumptionReport;

import retrofit2.Response;

import io.reactivex.Single;

public final class TelviVikStep implements io.reactivex.functions.Function {

    public final Object service;

    public final int mode;
    /**
     * In mode 0 these hold the current date, the cached turnus date, the contract, the cached
     * consumption, the cached comparison and the holder. In mode 1 they hold the state and the
     * five strings.
     */
    public final Object startDate;
    public final Object checkDate;
    public final Object customer;
    public final Object contractData;
    public final Object optionalData;
    public final Object holder;

    public TelviVikStep(TelviVikDependencies dependencies, LocalDate startDate, Optional<LocalDate> checkDate,
                           Contract customer, Optional<Double> contractData,
                           Optional<Double> optionalData, InstallmentCheckContext holder) {
        this.mode = 0;
        this.service = dependencies;
        this.startDate = startDate;
        this.checkDate = checkDate;
        this.customer = customer;
        this.contractData = contractData;
        this.optionalData = optionalData;
        this.holder = holder;
    }

    /**
     * The five strings reach SavedDnbDataMapper in the same order they are given here, even though
     * customer and holder take the last two.
     */
    public TelviVikStep(DalmeZoRepository service, DalmeZoState startDate, String checkDate, String contractData,
                           String optionalData, String customer, String holder) {
        this.mode = 1;
        this.service = service;
        this.startDate = startDate;
        this.checkDate = checkDate;
        this.contractData = contractData;
        this.optionalData = optionalData;
        this.customer = customer;
        this.holder = holder;
    }


    @Override
    public final Object apply(Object o) {
        switch (mode) {
            case 0:
                {
                    TelviVikDependencies dependencies = (TelviVikDependencies) service;
                    LocalDate currentDate = (LocalDate) startDate;
                    Optional turnusDate = (Optional) checkDate;
                    Contract contract = (Contract) customer;
                    Optional consumption = (Optional) contractData;
                    Optional comparison = (Optional) optionalData;
                    InstallmentCheckContext context = (InstallmentCheckContext) holder;
                    ConsumptionReport report = (ConsumptionReport) o;
                    // Proceeds only when the report suggests a known installment check and, if a
                    // turnus date is cached, currentDate is not before that date. Without a cached
                    // date the date test is skipped.
                    boolean proceed = turnusDate.isPresent()
                            ? report.getSuggestedInstallmentCheck() != SuggestedInstallmentCheck.Unknown
                            && !currentDate.isBefore((LocalDate) turnusDate.get())
                            : report.getSuggestedInstallmentCheck() != SuggestedInstallmentCheck.Unknown;
                    if (!proceed) {
                        // The thrown error ends the Single, so loadComparison fails instead of
                        // yielding a result. Example: an Unknown suggestion ends here, and so does
                        // a current date one day before a cached turnus date.
                        throw new RuntimeException("Should not Proceed with TelviVik");
                    }
                    // The report is stored before any request is built, so the holder keeps it
                    // even if a later step fails.
                    context.installmentInfo = report;
                    TelviVikContext checkContext = dependencies.context;
                    // Current-data branch: it refreshes contract info, then syncs the summary and
                    // maps it with ForecastMapper mode 1. That mapper returns a Single, which
                    // SingleFlatMap flattens.
                    io.reactivex.Completable refresh = checkContext.repository.getContractInfo();
                    Single summary = checkContext.consumptionApi.syncAndFetchConsumptionSummary(contract.isYelloCustomer(),
                            contract.getContractNumber());
                    ForecastMapper totalMapper = new ForecastMapper(checkContext, contract, consumption, 1);
                    Single currentData = refresh.andThen(new SingleFlatMap<>(summary, totalMapper));
                    // This is the same object as checkContext, so both branches share its
                    // totalConsumption, which ForecastMapper mode 0 writes.
                    TelviVikContext costContext = dependencies.context;
                    // Forecast branch: it clears TelviVik data, syncs a fresh summary and fetches
                    // cost through ConsumptionFetcher mode 2. It then maps the cost with
                    // ForecastMapper mode 0, with the cached comparison as the supplied value.
                    io.reactivex.Completable clear = costContext.api.clearTelviVik();
                    Single costSummary = clear.andThen(costContext.consumptionApi.syncAndFetchConsumptionSummary(contract.isYelloCustomer(),
                            contract.getContractNumber()));
                    ConsumptionFetcher costFetcher = new ConsumptionFetcher(costContext, contract, 2);
                    SingleFlatMap costs = new SingleFlatMap<>(costSummary, costFetcher);
                    ForecastMapper forecastMapper = new ForecastMapper(costContext, contract, comparison, 0);
                    // zip emits the holder once both branches succeed, after ResultCombiner has
                    // written current data and forecast into it. An error in either branch fails
                    // the result.
                    return Single.zip(currentData, new io.reactivex.internal.operators.single.SingleMap<>(costs, forecastMapper),
                            new ResultCombiner(context));
                }
            default:
                {
                    DalmeZoRepository repository = (DalmeZoRepository) service;
                    DalmeZoState state = (DalmeZoState) startDate;
                    String firstValue = (String) checkDate;
                    String secondValue = (String) contractData;
                    String thirdValue = (String) optionalData;
                    String thirdValueDetail = (String) customer;
                    String fourthValue = (String) holder;
                    Response response = (Response) o;
                    // A failed response is passed through without writing any status; a successful
                    // one keeps the order's state with the given values as pending.
                    // A storage failure does not change the result; the response is returned
                    // either way.
                    try {
                        return new SavedDnbDataMapper(repository, state, firstValue, secondValue, thirdValue,
                                thirdValueDetail, fourthValue).apply(response);
                    } catch (Exception e) {
                        return response;
                    }
                }
        }
    }
}
