package app.dalmezo;

import org.threeten.bp.LocalDateTime;

/**
 * One row of DalmeZoStatusEntity: the status answer as JSON, the contract account number and order
 * id it belongs to, and when it was stored.
 */
public class ErrorResponse {

    public LocalDateTime createdAt;
    public String json;
    public long id;
    public String orderId;
    public String contractAccountNumber;

    public ErrorResponse(String json, String contractAccountNumber, String orderId, LocalDateTime createdAt) {
        this.json = json;
        this.contractAccountNumber = contractAccountNumber;
        this.orderId = orderId;
        this.createdAt = createdAt;
    }
}
