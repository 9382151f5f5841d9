/*
 * Logs in before each test, then takes ApiService from the running app, and checks one value of
 * each parsed body in order. User data comes first, then a meter reading is saved and must come
 * back in the reading list. The order matters because the list is only checked after the save.
 */
package app.api2;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import de.zalnolor.incontrol.api.model.invoice.BillingDataResponse;
import de.zalnolor.incontrol.api.model.meterreading.CustomerMeterReadingsRequest;
import de.zalnolor.incontrol.api.model.meterreading.RemoteMeterReading;
import de.zalnolor.incontrol.api.model.meterreading.SaveMeterReadingEntryCustomer;
import de.zalnolor.incontrol.api.model.userdata.UserDataResponse;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;
import testsupport.RunningApp;

/**
 * The app API round trip through the component's ApiService, signed in: user data, a meter reading saved
 * and listed back, and the invoices: the running app's API layer pointed at the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceRoundTripTest {

    /**
     * The running app is a class rule, so it is set up once for the whole class rather than for
     * each test.
     */
    @ClassRule
    public static final RunningApp running = new RunningApp();

    private ApiService api;

    @Before
    public void start() {
        // The login runs before the service is bound, so the service is obtained only once the
        // user is signed in.
        running.logIn("anna@example.org", "Kwh-Test-1");
        api = running.bound(ApiService.class);
    }

    @Test
    public void userDataReadingAndInvoices() {
        UserDataResponse userData = api.getUserData().fetchCachedOrNetwork().blockingGet().body();
        assertEquals("400100100", userData.getContracts().get(0).getContractNumber());

        SaveMeterReadingEntryCustomer reading = new SaveMeterReadingEntryCustomer("1EMH0012345678",
                SaveMeterReadingEntryCustomer.Category.Strom, "2026-11-01", null, null, false, 1L, false,
                Collections.singletonList(new SaveMeterReadingEntryCustomer.MeterReadingEntry("1-1:1.8.0", 16720.0)));
        // The save is judged by the API code in the response body, not by the HTTP status alone.
        assertEquals("1011", api.putCustomerMeterReadings("400100100", reading).blockingGet().body().getApiCode());

        Response<List<RemoteMeterReading>> readings = api.getCustomerMeterReadings("400100100")
                .fetchCachedOrNetwork(new CustomerMeterReadingsRequest()).blockingGet();
        // Index 0 must hold the date just saved, written back with a time of day of zero, so the
        // new reading is listed first.
        assertEquals("2026-11-01T00:00:00", readings.body().get(0).getActualDate());

        List<BillingDataResponse> invoices = api.getBillingData("800100100").fetchCachedOrNetwork().blockingGet().body();
        // The invoice checked is the second to last one, found by counting back from the list's
        // size.
        assertEquals("R-2026-001", invoices.get(invoices.size() - 2).billingPeriod.getInvoiceNumber());
    }
}
