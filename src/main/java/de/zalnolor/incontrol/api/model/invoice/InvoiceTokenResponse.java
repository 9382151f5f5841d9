/*
 * Reads an invoice PDF token from the Result object of an ApiResponse-shaped reply.
 */
package de.zalnolor.incontrol.api.model.invoice;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.ApiResponse;

import java.io.Serializable;

/**
 * Json response carrying an invoice PDF token.
 */
@Keep
public class InvoiceTokenResponse extends ApiResponse {
    private static final long serialVersionUID = -8832258359724117953L;

    @SerializedName("Result")
    public InvoiceTokenResult result;

    /**
     * The class is static nested, so Gson can create it without an outer instance. The result
     * field stays null when the reply has no Result.
     */
    @Keep
    public static class InvoiceTokenResult implements Serializable {

        private static final long serialVersionUID = 5472836414444166885L;
        @SerializedName("RechnungsPdfToken")
        public String token;
    }
}
