/*
 * Shared BiConsumer callbacks for single-value requests, one instance per expected result type,
 * chosen by kind: 0 for activation information, 1 for providers and anything else for an invoice
 * token. The value is cast and then dropped; nothing is stored or reported.
 */
package app.accountmanagement;

import de.zalnolor.repository.dto.dnb.ProvidersInformation;
import de.zalnolor.repository_contract.accounts.AccountActivationInformation;
import de.zalnolor.repository_contract.user_data.InvoiceToken;

import io.reactivex.functions.BiConsumer;

/**
 * Ignores the result of a request; only checks the type of the received value.
 */
public final class ActivationConsumer implements BiConsumer<Object, Throwable>
{
    public static final ActivationConsumer activationResult = new ActivationConsumer(0);

    public static final ActivationConsumer providersResult = new ActivationConsumer(1);

    public static final ActivationConsumer invoiceTokenResult = new ActivationConsumer(2);

    public final int kind;

    public ActivationConsumer(int kind)
    {
        this.kind = kind;
    }

    /**
     * On an error the value argument is null, and casting null does not throw; a value of the
     * wrong type makes the cast throw ClassCastException.
     */
    @Override
    public void accept(Object argument, Throwable throwable)
    {
        switch (this.kind) {
            case (0):
                AccountActivationInformation activationInfo = (AccountActivationInformation)
                        argument;
                break;
            case (1):
                ProvidersInformation providersInfo = (ProvidersInformation) argument;
                break;
            default:
                InvoiceToken token = (InvoiceToken) argument;
        }
    }
}
