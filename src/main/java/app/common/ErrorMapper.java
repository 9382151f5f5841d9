package app.common;

import errors.ActivationBuilder;

/**
 * Turns an error into the code and message a screen shows for it.
 */
public interface ErrorMapper {
    ActivationBuilder map(Throwable error);
}
