/*
 * Serializable wrapper exposing one invoice token string.
 */
package de.zalnolor.repository_contract.user_data;

import java.io.Serializable;

public interface InvoiceToken extends Serializable {
    String getToken();
}
