/*
 * Callback through which a view receives an error already converted to an ActivationBuilder.
 */
package app.meterreading2;

import errors.ActivationBuilder;

public interface ErrorDisplay {

    void displayError(ActivationBuilder activation);
}
