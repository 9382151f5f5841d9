/*
 * Builds the user data DTO from the app API answer by walking each response list once and keeping
 * its order. toUserContracts sends contracts through map, DalmeZo statuses through ReadingUtils
 * and unsupported entries into UnsupportedContract, while orEmpty and withoutNulls turn null lists
 * into empty ones and drop null entries.
 */
package app.contract.mapping;

import app.contracts2.Contract;
import app.contracts2.UnsupportedContract;
import app.contracts2.UserContracts;
import app.di3.HomeUiState;
import app.meterreading.ReadingUtils;

import contract.model.RemoteContract;

import de.zalnolor.incontrol.api.model.userdata.RemoteDalmeZoStatus;
import de.zalnolor.incontrol.api.model.userdata.RemoteUnsupportedContract;
import de.zalnolor.incontrol.api.model.userdata.UserDataResponse;
import de.zalnolor.repository.dto.user_data.UserDataImpl;
import de.zalnolor.repository_contract.user_data.DalmeZoState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

/**
 * Maps the app API's user data answer to the user's contracts: each remote contract, the customer,
 * the supplier switch states, the unsupported contracts and the address lists. Missing lists become
 * empty ones and null entries are skipped. The contract mapping of ContractContainerMapper, with the
 * user data around it.
 */
public class UserDataMapper extends ContractContainerMapper {

    public final HomeUiState homeUiState;

    public UserDataMapper(HomeUiState homeUiState) {
        this.homeUiState = homeUiState;
    }

    /**
     * Static and stateless; toUserContracts uses it for every non-null contract.
     */
    public static Contract map(RemoteContract remote) {
        return ContractContainerMapper.toContractContainer(remote);
    }

    /**
     * Each part goes into a new ArrayList; e.g. contracts [a, null, b] give two Contract entries,
     * a then b.
     */
    public UserContracts toUserContracts(UserDataResponse response) {
        List<Contract> contracts = new ArrayList<>();
        for (RemoteContract remote : orEmpty(response.getContracts())) {
            if (remote != null) {
                contracts.add(map(remote));
            }
        }
        List<DalmeZoState> states = new ArrayList<>();
        for (RemoteDalmeZoStatus status : orEmpty(response.getDalmeZoStatuses())) {
            if (status != null) {
                states.add(ReadingUtils.toDalmeZoState(status));
            }
        }
        List<UnsupportedContract> unsupported = new ArrayList<>();
        for (RemoteUnsupportedContract remote : orEmpty(response.getUnsupportedContracts())) {
            if (remote != null) {
                // The four texts are passed on unchecked, so each may be null.
                unsupported.add(new UnsupportedContract(remote.getMenuEntryTitle(), remote.getMenuEntryDescription(),
                        remote.getTitle(), remote.getMessage()));
            }
        }
        // The customer is handed to toCustomer as it comes, null included, and a missing DSC link
        // becomes an empty Optional.
        return new UserDataImpl(contracts, ContractContainerMapper.toCustomer(response.getCustomer()), states,
                withoutNulls(response.getActiveContractCorrespondenceEmailAddress()),
                withoutNulls(response.getPaperCommunicationContracts()), unsupported,
                Optional.ofNullable(response.getDscLinkOut()));
    }

    /**
     * For null this returns the immutable shared empty list, which is enough here since it is only
     * iterated.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list != null ? list : Collections.emptyList();
    }

    /**
     * Always returns a new list; e.g. ["a", null] gives ["a"], and null gives [].
     */
    private static List<String> withoutNulls(List<String> list) {
        List<String> result = new ArrayList<>();
        for (String value : orEmpty(list)) {
            if (value != null) {
                result.add(value);
            }
        }
        return result;
    }
}
