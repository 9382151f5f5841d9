/*
 * Static helpers that turn remote contract data into repository types: payment statuses into
 * installments, remote prices into PriceData, and a contract-kind string into a ContractType.
 */
package app.contract.mapping;

import de.zalnolor.incontrol.api.model.userdata.RemotePriceData;
import de.zalnolor.repository_contract.user_data.ContractType;
import de.zalnolor.repository_contract.user_data.Installment;
import de.zalnolor.repository_contract.user_data.PriceData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import app.invoice.PaymentStatus;
import mappers.ContractItemMapper;
import mappers.ForecastErrorMapper;

public class ContractMapper {

    public static ArrayList<Installment> toInstallments(List<PaymentStatus> items) {
        // The result is collected into an explicit ArrayList to match the return type; a null list
        // is not tolerated here.
        return items.stream().map(ContractItemMapper.TO_INSTALLMENT).collect(Collectors.toCollection(ArrayList::new));
    }

    public static List<PriceData> toPriceData(List<RemotePriceData> items) {
        // A null input yields the immutable Collections.emptyList(), so callers must not add to
        // that result.
        return items == null ? Collections.emptyList() : items.stream().map(ForecastErrorMapper.TO_PRICE_DATA).collect(Collectors.toList());
    }

    public static ContractType toContractType(String invoice) {
        if (invoice == null) return ContractType.UNKNOWN;

        // Matching is case-insensitive, so "GAS" and "Gas" both give GAS; null and any unlisted
        // string give UNKNOWN.
        switch (invoice.toLowerCase()) {
            case "waermestrom": return ContractType.HEAT_ELECTRICITY;
            case "gas": return ContractType.GAS;
            case "strom": return ContractType.ELECTRICITY;
            default: return ContractType.UNKNOWN;
        }
    }
}
