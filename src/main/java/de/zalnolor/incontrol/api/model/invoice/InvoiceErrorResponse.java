/*
 * Adds a Result list of meter reading entries to the shared response fields, which ApiResponse's
 * constructor takes as a status code and a message.
 */
package de.zalnolor.incontrol.api.model.invoice;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import de.zalnolor.incontrol.api.model.ApiResponse;

import java.util.List;

/**
 * Extension of ApiResponse to allow clients to parse invoice API errors.
 */
@Keep
public class InvoiceErrorResponse extends ApiResponse {

    private static final long serialVersionUID = 5528981235314213846L;

    @SerializedName("Result")
    public List<InvoiceErrorResponseMeterReading> result;

    /**
     * Gson can build instances through this no-argument constructor before it fills the fields.
     */
    public InvoiceErrorResponse() {
        super();
    }
    public InvoiceErrorResponse(String statusCode, String message, List<InvoiceErrorResponseMeterReading> result) {
        super(statusCode, message);

        this.result = result;
    }


}
