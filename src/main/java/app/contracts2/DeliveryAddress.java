/*
 * Plain getters for the supply address's parts, plus a preformatted street line and the contract
 * account number.
 */
package app.contracts2;

/**
 * The address that a contract supplies.
 */
public interface DeliveryAddress {
    String getCountryCode();

    String getZipCode();

    String getCity();

    String getDistrict();

    String getStreet();

    String getHouseNumber();

    String getFormattedStreet();

    String getContractAccountNumber();
}
