/*
 * Passes both strings to ActivationBuilder along with the fixed value 5.
 */
package app.common2;

import errors.ActivationBuilder;

public class DefaultSixCounter extends ActivationBuilder {

    public DefaultSixCounter(String propertyCode, String orderId) {
        super(propertyCode, orderId, 5);
    }

}
