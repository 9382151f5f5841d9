/*
 * Bundles a customer number, an Address2, optional communication data and a combined name string
 * behind the Customer interface. Absent contact data is meant to be an empty Optional rather than
 * null. The getter returns the same Optional that was passed in, and nothing changes the fields
 * after the constructor.
 */
package de.zalnolor.repository.dto.user_data.customer;

import androidx.annotation.Keep;

import java.util.Optional;

import app.contracts2.Address2;
import contracts.CommunicationData;
import app.contracts2.Customer;

@Keep
public class CustomerImpl implements Customer {

    private String customerNumber;
    private Address2 address;
    private Optional<CommunicationData> communicationData;
    private String customerNameAndPrefix;

    /**
     * Stores all arguments as given; a null Optional is not replaced by Optional.empty(), so
     * getCommunicationData would then return null.
     */
    public CustomerImpl(String customerNumber,
                        Address2 address,
                        Optional<CommunicationData> communicationData,
                        String customerNameAndPrefix) {
        this.customerNumber = customerNumber;
        this.address = address;
        this.communicationData = communicationData;
        this.customerNameAndPrefix = customerNameAndPrefix;
    }

    public Address2 getAddress() {
        return address;
    }

    @Override
    public Optional<CommunicationData> getCommunicationData() {
        return communicationData;
    }

    public String getCustomerNameAndPrefix() {
        return customerNameAndPrefix;
    }

    @Override
    public String getCustomerNumber() {
        return customerNumber;
    }
}
