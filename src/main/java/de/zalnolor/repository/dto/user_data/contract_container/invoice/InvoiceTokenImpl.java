/*
 * Wraps one token string, set by the constructor and returned unchanged by getToken.
 */
package de.zalnolor.repository.dto.user_data.contract_container.invoice;

import de.zalnolor.repository_contract.user_data.InvoiceToken;

public class InvoiceTokenImpl implements InvoiceToken {

    private String token;

    public InvoiceTokenImpl(String obtainToken) {
        this.token = obtainToken;
    }

    @Override
    public String getToken() {
        return token;
    }
}
