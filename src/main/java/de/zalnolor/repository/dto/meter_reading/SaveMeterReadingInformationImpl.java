/*
 * Records the outcome of a save check: whether saving is possible, an API code and a status
 * message, all set by the constructor. getApiCode is its only getter.
 */
package de.zalnolor.repository.dto.meter_reading;

public class SaveMeterReadingInformationImpl implements SaveMeterReadingInformation {

    private boolean savePossible;
    private String apiCode;
    private String statusMessage;

    public SaveMeterReadingInformationImpl(boolean savePossible, String apiCode, String statusMessage) {
        this.savePossible = savePossible;
        this.apiCode = apiCode;
        this.statusMessage = statusMessage;
    }

    @Override
    public String getApiCode() {
        return apiCode;
    }
}
