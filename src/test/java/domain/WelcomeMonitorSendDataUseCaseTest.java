package domain;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import campaign.CampaignApi;
import de.zalnolor.repository_contract.user_data.DalmeZoState;
import io.reactivex.Completable;
import java.lang.reflect.Proxy;
import org.junit.Test;

/** C6: the MaLo ID screen's send: a MaLo ID replaces the meter number; the previous provider goes along. */
public class WelcomeMonitorSendDataUseCaseTest {
    private Object[] sent;

    private final CampaignApi api = (CampaignApi) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{CampaignApi.class}, (proxy, method, args) -> {
                sent = new Object[]{args[1], args[2], args[3], args[4], args[5]};
                return Completable.complete();
            });

    private final DalmeZoState state = (DalmeZoState) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{DalmeZoState.class}, (proxy, method, args) -> null);

    private final WelcomeMonitorSendDataUseCase useCase = new WelcomeMonitorSendDataUseCase(api);

    @Test
    public void maloIdGoesOutWithoutTheMeterNumber() {
        Object result = useCase.invoke(state, "12345678901", "Z-77", "K-1", "prov-9", "Stadtwerke").blockingFirst();
        assertSame(WelcomeMonitorSendDataUseCase.State.Loading.INSTANCE, result);
        assertArrayEquals(new Object[]{null, "K-1", "prov-9", "Stadtwerke", "12345678901"}, sent);
    }

    @Test
    public void meterNumberAloneIsSent() {
        useCase.invoke(state, "", "Z-77", "", "", null).blockingFirst();
        assertArrayEquals(new Object[]{"Z-77", "", "", null, ""}, sent);
    }
}
