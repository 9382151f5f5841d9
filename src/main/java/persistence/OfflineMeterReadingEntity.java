package persistence;

import org.threeten.bp.LocalDateTime;

/**
 * One offline meter reading stored as JSON, keyed by the reading's id.
 */
public class OfflineMeterReadingEntity {
    public final String json;
    public final String meterReadingId;
    public final LocalDateTime createdAt;

    public OfflineMeterReadingEntity(String json, String meterReadingId, LocalDateTime createdAt) {
        this.json = json;
        this.meterReadingId = meterReadingId;
        this.createdAt = createdAt;
    }

    public String getJson() {
        return json;
    }
}
