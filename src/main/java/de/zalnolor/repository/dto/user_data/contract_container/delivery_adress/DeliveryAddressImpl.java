/*
 * Holds the parts of a delivery address and a contract account number, all set once by the
 * constructor, and builds a one-line street string from the street and house number.
 */
package de.zalnolor.repository.dto.user_data.contract_container.delivery_adress;

import androidx.annotation.Keep;

import app.contracts2.DeliveryAddress;

@Keep
public class DeliveryAddressImpl implements DeliveryAddress {

    private String countryCode;
    private String zipCode;
    private String city;
    private String district;
    private String street;
    private String houseNumber;
    private String contractAccountNumber;

    public DeliveryAddressImpl(String countryCode, String zipCode, String city, String district, String street, String houseNumber, String contractAccountNumber) {
        this.countryCode = countryCode;
        this.zipCode = zipCode;
        this.city = city;
        this.district = district;
        this.street = street;
        this.houseNumber = houseNumber;
        this.contractAccountNumber = contractAccountNumber;
    }

    @Override
    public String getCity() {
        return this.city;
    }

    public String getContractAccountNumber() {
        return this.contractAccountNumber;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public String getDistrict() {
        return this.district;
    }

    /**
     * Starts from an empty string, appends the street, then a space and the house number. The
     * house number is dropped when the street is null, and a null street gives "". For example,
     * "Main" with house number "5" gives "Main 5", and with a null house number it gives "Main".
     */
    @Override
    public String getFormattedStreet() {
        String mFormattedStreet = "";

        if (street != null) {
            mFormattedStreet = (mFormattedStreet + street);

            if (houseNumber != null) {
                mFormattedStreet = mFormattedStreet + " " + houseNumber;
            }
        }

        return mFormattedStreet;
    }

    public String getHouseNumber() {
        return this.houseNumber;
    }

    public String getStreet() {
        return this.street;
    }

    @Override
    public String getZipCode() {
        return this.zipCode;
    }

}
