/*
 * Wraps a single zip code as an Address2 value, set once in the constructor.
 */
package de.zalnolor.repository.dto.user_data.customer;

import androidx.annotation.Keep;

import app.contracts2.Address2;

@Keep
public class AddressImpl implements Address2 {

    private String zipCode;

    /**
     * The value is stored unchecked, so it may be null.
     */
    public AddressImpl(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getZipCode() {
        return zipCode;
    }
}
