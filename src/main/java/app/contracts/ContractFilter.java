/*
 * Java predicates that match an element against the stored string. The kind decides which element
 * type is cast to and which of its fields is compared. Several kinds run the same comparison: 1
 * and 2, then 4, 5 and 7, then 8, 9 and every code from 11 up.
 */
package app.contracts;

import app.contracts2.Contract;
import app.meterreading3.ServerMeterReading;

import contract.model.RemoteContract;

import de.zalnolor.repository.dto.offline_meter_reading.OfflineMeterReading;
import de.zalnolor.repository_contract.user_data.Installment;

import java.util.function.Predicate;

public final class ContractFilter implements Predicate {
    public final String value;
    public final int kind;

    public ContractFilter(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override
    public final boolean test(Object obj) {
        // The match string stored by the constructor. It is the same for every element tested.
        String obj2 = this.value;
        switch (this.kind) {
            case 0:
                // Only kind 0 calls equals on the stored value. A null contract number on the
                // element gives false here, while the other kinds call equals on the element's
                // field.
                return obj2.equals(((Contract) obj).getContractNumber());
            case 1:
                return ((ServerMeterReading) obj).getId().equals(obj2);
            case 2:
                return ((ServerMeterReading) obj).getId().equals(obj2);
            case 3:
                return ((Installment) obj).getInvoiceNumber().equals(obj2);
            case 4:
                return ((OfflineMeterReading) obj).getContractNumber().equals(obj2);
            case 5:
                return ((OfflineMeterReading) obj).getContractNumber().equals(obj2);
            case 6:
                {
                    OfflineMeterReading reading = (OfflineMeterReading) obj;
                    // Kind 6 requires both the ERROR state and the contract number. A reading in
                    // any other state is rejected even when its number matches.
                    return reading.getState() == OfflineMeterReading.State.ERROR
                            && reading.getContractNumber().equals(obj2);
                }
            case 7:
                return ((OfflineMeterReading) obj).getContractNumber().equals(obj2);
            case 8:
                return ((Contract) obj).getContractNumber().equals(obj2);
            case 9:
                return ((Contract) obj).getContractNumber().equals(obj2);
            case 10:
                return ((RemoteContract) obj).getContractNumber().equals(obj2);
            default:
                return ((Contract) obj).getContractNumber().equals(obj2);
        }
    }
}
