/*
 * Lazily builds one shared Gson in which every type in serializedTypes is read and written through
 * an InterfaceWrapperAdapter. Gson's default reflection handling is not used for those types. The
 * array must be complete before the first getGson call: the registration loop runs only while
 * instance is null, so types added afterwards are never registered. Assigning instance directly
 * skips the builder entirely.
 */
package app.contract.mapping;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.zalnolor.repository.persistence.InterfaceWrapperAdapter;
import de.zalnolor.repository_contract.campaign.dto.CampaignInformation;
import de.zalnolor.repository_contract.user_data.BillingPeriod;
import de.zalnolor.repository_contract.user_data.Installment;
import de.zalnolor.repository_contract.user_data.PriceData;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

import java.lang.reflect.Type;

import app.contracts2.Address2;
import app.contracts2.Contract;
import app.contract.ContractDetails;
import app.contracts2.ContractState;
import app.contracts2.Customer;
import app.contracts2.DeliveryAddress;
import app.contracts2.Meter;
import app.contracts2.UserContracts;
import consumption.ConsumptionSeries;
import consumption.ConsumptionSummary;
import costs.ConsumptionCost;
import cost.CostEntry;
import counter.CounterRecordEntry;
import telvivik.TelviVikItem;
import telvivik.TelviVikResult;
import meter.MeterReadingSource;
import installment.ConsumptionReport;
import state.StoredState;
import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;

public class GsonProvider {

    // Persisted interface types that are written through the wrapper adapter.
    public static Type[] serializedTypes = new Type[] {
            Address2.class,
            ContractDetails.class,
            BillingPeriod.class,
            Contract.class,
            CounterRecordEntry.class,
            Customer.class,
            DeliveryAddress.class,
            Installment.class,
            ConsumptionReport.class,
            Meter.class,
            PriceData.class,
            DalmeZoState.class,
            StoredState.class,
            MeterReadingSource.class,
            ContractState.class,
            UserContracts.class,
            TelviVikItem.class,
            TelviVikResult.class,
            ConsumptionSummary.class,
            ConsumptionCost.class,
            CostEntry.class,
            ConsumptionSeries.class,
            CampaignInformation.class,
            OfflineMeterReading.class
    };

    /**
     * Cached result of getGson; it stays null until the first call and is then reused.
     */
    public static Gson instance;

    public static Gson getGson(){
        // Only the first call builds the Gson; every later call returns the same object.
        if (instance == null) {
            GsonBuilder builder = new GsonBuilder();

            for (Type type : serializedTypes) {
                // registerTypeAdapter binds to the exact listed type, not its subtypes, and each
                // type gets its own adapter instance.
                builder.registerTypeAdapter(type, new InterfaceWrapperAdapter<>());
            }

            instance = builder.create();
        }
        return instance;
    }
}
