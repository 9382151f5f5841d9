/*
 * Holds an OfflineMeterReadingRepository in a public, mutable field that the constructor sets.
 */
package app.presenters;

import app.meterreading5.OfflineMeterReadingRepository;

public class ApiHolder {

    public ApiHolder(OfflineMeterReadingRepository client) {
        this.client = client;
    }
    public OfflineMeterReadingRepository client;

}
