/*
 * Single-method source of the current Customer; CustomerProviderImpl can return null.
 */
package app.repository2;

import app.contracts2.Customer;

public interface CustomerProvider {
    Customer getCustomer();
}
