/*
 * Shared callback for password reset requests that does nothing.
 */
package app.accountmanagement;

import de.zalnolor.repository_contract.accounts.PasswordResetInformation;

import io.reactivex.functions.BiConsumer;

/**
 * Ignores the result of a password reset request.
 */
public final class PasswordResetConsumer implements BiConsumer<PasswordResetInformation,
        Throwable>
{
    public static final PasswordResetConsumer INSTANCE = new PasswordResetConsumer();

    /**
     * Both arguments are ignored, so neither a result nor an error reaches the screen through this
     * consumer.
     */
    @Override
    public void accept(PasswordResetInformation information, Throwable throwable)
    {
    }
}
