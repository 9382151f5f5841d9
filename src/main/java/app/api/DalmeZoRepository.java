/*
 * Reads pending welcome monitor state from the DalmeZoStatusPendingProcessingEntity table, fetches
 * gas or electricity provider lists, and submits DNB data for an order. getPendingState runs a
 * LIMIT 1 query, keeps the row only if ENTITY_FILTER accepts it, wraps it in an Optional and maps
 * it to a state, with a fallback on error. getProviders picks the gas or electricity endpoint and
 * flat-maps the response through PROVIDERS_INFORMATION; the nested mappers turn a ProviderResponse
 * into name and alias lists of id/text summaries. saveDnbData builds a form map from the non-empty
 * inputs, maps the response through SavedDnbDataMapper, and lets SAVE_RESULT decide completion.
 * DalmeZoStateMapper turns one stored row into a DalmeZoStatusImpl.
 */
package app.api;

import android.text.TextUtils;

import holders.ValueHolder;
import errors.ActivationBuilder;
import app.contracts.ReadingMapper;
import app.database.AppUpdateChecker;
import campaign.CampaignApi;
import app.dnb.SavedDnbDataMapper;
import app.mapping.Mapper;
import io.reactivex.internal.operators.maybe.MaybeToSingle;
import io.reactivex.internal.operators.maybe.MaybeFilterSingle;
import app.api2.ApiService;
import ok.ContractSummary;
import app.providers.ContractSummaryImpl;
import io.reactivex.Completable;
import io.reactivex.Single;
import androidx.room.RoomSQLiteQuery;
import app.dalmezo.DalmeZoStatusPendingProcessingEntity;
import app.welcomedb.DalmeZoQuery;
import app.dalmezo.DalmeZoStatusDao;

import de.zalnolor.incontrol.api.model.presupplier.Provider;
import de.zalnolor.incontrol.api.model.presupplier.ProviderResponse;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository.dto.dnb.ProvidersInformation;
import de.zalnolor.repository.dto.dnb.ProvidersInformationImpl;
import de.zalnolor.repository.dto.user_data.welcome_monito_status.DalmeZoStatusImpl;
import de.zalnolor.repository_contract.user_data.ContractType;
import de.zalnolor.repository_contract.user_data.DalmeZoState;
import de.zalnolor.repository_contract.user_data.DalmeZoStatusCode;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.Optional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.threeten.bp.LocalDateTime;

/**
 * Welcome monitor state is read from the local database, while provider lists and DNB data go
 * through the API. All of this work is subscribed on scheduler.getIoScheduler().
 */
public class DalmeZoRepository implements CampaignApi {

    public final SchedulerProvider scheduler;
    /**
     * Used here only for its Room database, from which getPendingState takes the status DAO.
     */
    public final AppUpdateChecker database;
    public final ApiService api;

    public DalmeZoRepository(
            AppUpdateChecker database,
            ApiService api,
            SchedulerProvider scheduler
    ) {
        this.database = database;
        this.api = api;
        this.scheduler = scheduler;
    }

    @Override
    public Single<Optional<DalmeZoState>> getPendingState(String identifier) {
        // The cast expects the database to return this DAO type. The DAO is then handed to
        // DalmeZoQuery, which runs the bound query.
        DalmeZoStatusDao dao = (DalmeZoStatusDao) database.getDatabase().dalmeZoStatusDao();

        // One identifier is matched against both orderId and contractNumber, so either value finds
        // the row. With LIKE, a % or _ inside the identifier acts as a wildcard. There is no ORDER
        // BY, so when several rows match, SQLite decides which row LIMIT 1 keeps.
        String query = "SELECT * FROM DalmeZoStatusPendingProcessingEntity WHERE orderId LIKE ? " +
                " OR contractNumber LIKE ? LIMIT 1";

        // Two placeholders are declared, one for each ? in the SQL, and bind indexes start at 1.
        RoomSQLiteQuery boundQuery = RoomSQLiteQuery.acquire(query, 2);

        // A null identifier is bound as SQL NULL. LIKE NULL never matches, so the query then
        // returns no row.
        if (identifier == null)
            boundQuery.bindNull(1);
        else
            boundQuery.bindString(1, identifier);

        // The second placeholder gets the same value as the first, so order id and contract number
        // are tested with the identical string.
        if (identifier == null)
            boundQuery.bindNull(2);
        else
            boundQuery.bindString(2, identifier);

        // fromCallable defers the query until subscription. The row, or the exception the callable
        // throws, becomes the Single's result.
        Single entity = Single.fromCallable(new DalmeZoQuery(dao, boundQuery));
        Single scheduledEntity = entity.subscribeOn(scheduler.getIoScheduler());
        ReadingMapper entityFilter = ReadingMapper.ENTITY_FILTER;
        // Turns the Single into a Maybe that is empty when ENTITY_FILTER rejects the row.
        MaybeFilterSingle filtered = new MaybeFilterSingle<>(scheduledEntity, entityFilter);
        // The default value is null, so an empty Maybe becomes a NoSuchElementException error
        // rather than a value. That error then goes to EMPTY_STATE_ON_ERROR below.
        MaybeToSingle single = new MaybeToSingle<>(filtered, null);
        DomainMapper optionalEntity = DomainMapper.OPTIONAL_ENTITY;
        io.reactivex.internal.operators.single.SingleMap optional =
                new io.reactivex.internal.operators.single.SingleMap<>(single, optionalEntity);
        ResultMapper welcomeState = ResultMapper.WELCOME_STATE;
        io.reactivex.internal.operators.single.SingleMap state =
                new io.reactivex.internal.operators.single.SingleMap<>(optional, welcomeState);
        DomainMapper emptyOnError = DomainMapper.EMPTY_STATE_ON_ERROR;
        // Any failure in the chain reaches EMPTY_STATE_ON_ERROR, whose result is emitted instead.
        // This covers a query error, a filtered-out row, or an exception from OPTIONAL_ENTITY or
        // WELCOME_STATE.
        return state.onErrorReturn(emptyOnError);
    }

    @Override
    public Single<ProvidersInformation> getProviders(String identifier, boolean isGasProvider) {
        Single dnbGasElectricityProviderMap;

        // The flag alone picks the endpoint, and identifier is passed unchanged to either one.
        if (isGasProvider) {
            dnbGasElectricityProviderMap = api.dnbGetGasProviderList(identifier)
                    .subscribeOn(scheduler.getIoScheduler());
        } else {
            dnbGasElectricityProviderMap = api.dnbGetElectricityProviderList(identifier)
                    .subscribeOn(scheduler.getIoScheduler());
        }

        ResultMapper providersInformation = ResultMapper.PROVIDERS_INFORMATION;
        // PROVIDERS_INFORMATION yields a further Single for each response, which is why this is a
        // flat map.
        return new SingleFlatMap<>(dnbGasElectricityProviderMap, providersInformation);
    }

    @Override
    public Completable saveDnbData(
            DalmeZoState dalmeZoState,
            String counter,
            String previousSupplierCustomerNumber,
            String previousSupplierId,
            String referenceMonth,
            String gasMeteringPoint
    ) {
        // A raw map keyed by the form field names below. AuftragsId is always put, even when
        // getOrderId returns null; the other four keys are added only when their value is not
        // empty.
        HashMap keyValueDnbGasElectricityProvider = new HashMap();

        keyValueDnbGasElectricityProvider.put("AuftragsId", dalmeZoState.getOrderId());

        // TextUtils.isEmpty treats null and "" alike, so either one leaves the key out instead of
        // sending an empty field.
        if (!TextUtils.isEmpty(counter)) {
            keyValueDnbGasElectricityProvider.put("Zaehlernummer", counter);
        }
        if (!TextUtils.isEmpty(previousSupplierCustomerNumber)) {
            keyValueDnbGasElectricityProvider.put(
                    "KundennummerBeiVorversorger",
                    previousSupplierCustomerNumber
            );
        }
        if (!TextUtils.isEmpty(previousSupplierId)) {
            keyValueDnbGasElectricityProvider.put("VorversorgerServiceId", previousSupplierId);
        }
        if (!TextUtils.isEmpty(gasMeteringPoint)) {
            keyValueDnbGasElectricityProvider.put("MaloId", gasMeteringPoint);
        }
        // The endpoint follows dalmeZoState.isGasContract(), not the arguments.
        // referenceMonth is not put in the map; it reaches only SavedDnbDataMapper, along with the
        // other values.
        return (dalmeZoState.isGasContract()
                ? api.saveDnbGasData(keyValueDnbGasElectricityProvider)
                : api.saveDnbElectricityData(keyValueDnbGasElectricityProvider))
                .subscribeOn(scheduler.getIoScheduler())
                .map(
                    new SavedDnbDataMapper(
                        this,
                        dalmeZoState,
                        counter,
                        previousSupplierCustomerNumber,
                        previousSupplierId,
                        referenceMonth,
                        gasMeteringPoint
                )
        ).flatMapCompletable(DomainMapper.SAVE_RESULT);
    }

    /**
     * Converts each Provider into a ContractSummaryImpl holding its id and display text, keeping
     * the list order. An empty list gives an empty result, and a null list throws
     * NullPointerException in the loop.
     */
    public static class ProviderListMapper implements Mapper<ArrayList<ContractSummary>, List<Provider>> {

        @Override
        public ArrayList<ContractSummary> map(List<Provider> providers) {
            ArrayList<ContractSummary> contractSummaries = new ArrayList<>();

            for (Provider provider: providers) {
                // ab.first and ab.second only hold the id and text until they are passed to the
                // ContractSummaryImpl constructor.
                ActivationBuilder ab = new ActivationBuilder(7);
                ab.first = provider.getId();
                // toString is called on the display value, so a provider whose display value is
                // null throws NullPointerException here.
                ab.second = provider.getEntryDisplayValue().toString();
                ContractSummaryImpl cs = new ContractSummaryImpl(ab.first, ab.second);
                contractSummaries.add(cs);
            }
            return contractSummaries;
        }

    }

    /**
     * Builds ProvidersInformationImpl from a ProviderResponse by running nameResults and
     * aliasResults separately through one ProviderListMapper. The name list is passed as the first
     * constructor argument and the alias list as the second.
     */
    public static class ProvidersInformationMapper implements Mapper {

        @Override
        public Object map(Object o1) {
            ProviderResponse response = (ProviderResponse) o1;

            // The holder keeps the mapped lists between steps. The result reads the name list back
            // from binder.first and takes the alias list from the local, which is the same list
            // object stored in binder.second.
            ValueHolder binder = new ValueHolder(10);
            ProviderListMapper listMapper = new ProviderListMapper();

            List nameResults = response.nameResults;
            binder.first = listMapper.map(nameResults);

            List aliasResults = response.aliasResults;
            ArrayList<ContractSummary> aliases = listMapper.map(aliasResults);
            binder.second = aliases;

            return new ProvidersInformationImpl(
                    (ArrayList) binder.first,
                    aliases
            );
        }
    }

    /**
     * Flattens a stored entity into DalmeZoStatusImpl. The constructor is positional, so
     * the argument order, not the local names, decides which value lands in which field.
     */
    public static class DalmeZoStateMapper implements Mapper<DalmeZoState, DalmeZoStatusPendingProcessingEntity> {

        @Override
        public DalmeZoState map(DalmeZoStatusPendingProcessingEntity entity) {
            // Each local is read from an entity column with an unrelated name; buttonText, for
            // example, feeds customerNumber, and orderId is read from contractNumber.
            String customerNumber = entity.buttonText;
            String accountNumber = entity.buttonUrl;
            String orderId = entity.contractNumber;
            ContractType contractType = entity.contractType;

            String contractNumber;
            // A null contractType throws NullPointerException at this switch. Any type other than
            // the three listed yields an empty label; for example GAS gives "Gas" and
            // HEAT_ELECTRICITY gives "Wärmestrom".
            switch (contractType) {
                case ELECTRICITY:
                    contractNumber = "Strom";
                    break;
                case GAS:
                    contractNumber = "Gas";
                    break;
                case HEAT_ELECTRICITY:
                    contractNumber = "W\u00e4rmestrom";
                    break;
                default:
                    contractNumber = "";
                    break;
            }

            String replacementContractNumber = entity.customerId;
            // The int column dayUntilDelivery is passed in the statusStep position.
            int statusStep = entity.dayUntilDelivery;

            LocalDateTime startDate = entity.startDate;
            // installmentValue may be null and is wrapped in an Optional; startDate is passed on as
            // stored.
            Optional optionalEndDate = Optional.ofNullable(entity.installmentValue);

            // The three boolean flags are read in one order but passed in another: isDnbRequired,
            // then isBwaRequired, then isActivatedMonitor.
            boolean isActivatedMonitor = entity.missingCostumerId;
            boolean isDnbRequired = entity.missingMeterNumber;
            boolean isBwaRequired = entity.missingPreviousProvider;

            String correctionText = entity.meterNumber;
            String correctionDescriptionContractInformationStep = entity.notificationBody;
            String correctionDescriptionOverviewStep = entity.notificationTitle;
            String correctionDescriptionAppointmentStep = entity.orderId;
            String correctionDescriptionActivationStep = entity.plusProductDescription;
            String correctionDescriptionEndFailureStep = entity.plusProductTitle;
            String errorMessage = entity.processState;
            String errorCode = entity.productName;
            String errorDescription = entity.providerId;
            String errorDisplayType = entity.providerName;
            String contractURL = entity.screenTitle;

            DalmeZoStatusCode errorMessageNumber = entity.statusCode;
            String firstSteps = entity.statusDescription;
            String flow = entity.statusText;
            String lastSteps = entity.statusTitle;
            // maloId and missingMaloId fill the last two constructor positions.
            String id = entity.maloId;
            boolean isOptedOut = entity.missingMaloId;
            // Twenty-eight positional arguments, with processState first and the contract-type
            // label third. Many neighbouring parameters are Strings, so a value shifted by one
            // position still compiles; check the positions whenever a column is added or moved.
            DalmeZoStatusImpl status = new DalmeZoStatusImpl(
                    errorMessage,
                    orderId,
                    contractNumber,
                    errorMessageNumber,
                    lastSteps,
                    flow,
                    firstSteps,
                    correctionDescriptionOverviewStep,
                    correctionDescriptionContractInformationStep,
                    startDate,
                    optionalEndDate,
                    accountNumber,
                    customerNumber,
                    correctionDescriptionEndFailureStep,
                    correctionDescriptionActivationStep,
                    correctionDescriptionAppointmentStep,
                    isDnbRequired,
                    isBwaRequired,
                    isActivatedMonitor,
                    errorCode,
                    statusStep,
                    contractURL,
                    correctionText,
                    errorDisplayType,
                    errorDescription,
                    replacementContractNumber,
                    id,
                    isOptedOut
            );

            return status;
        }
    }
}
