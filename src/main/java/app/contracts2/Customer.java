package app.contracts2;

import contracts.CommunicationData;

import java.util.Optional;

/**
 * The contract partner: customer number, postal address and how to reach them.
 */
public interface Customer {
    String getCustomerNumber();

    Address2 getAddress();

    Optional<CommunicationData> getCommunicationData();

    String getCustomerNameAndPrefix();
}
