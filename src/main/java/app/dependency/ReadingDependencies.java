/*
 * Groups four collaborators in one holder whose public final fields are set once by the
 * constructor and are not checked or changed here.
 */
package app.dependency;

import de.zalnolor.incontrol.data.DataInteractor;

import app.repository.UserSettingsRepository;

import app.meterreading.view.MeterReadingView2;

import app.cysario.TrackingService;

public class ReadingDependencies {
    public final DataInteractor dataSource;
    public final UserSettingsRepository apiClient;
    public final MeterReadingView2 repository;
    public final TrackingService useCase;

    /**
     * Arguments map by position: the DataInteractor goes to dataSource, the UserSettingsRepository
     * to apiClient, the MeterReadingView2 to repository and the TrackingService to useCase.
     */
    public ReadingDependencies(DataInteractor dataInteractor, UserSettingsRepository meterReadingServiceProvider,
                        MeterReadingView2 meterReadingRepositoryProvider, TrackingService trackingService) {
        this.dataSource = dataInteractor;
        this.apiClient =  meterReadingServiceProvider;
        this.repository = meterReadingRepositoryProvider;
        this.useCase = trackingService;
    }
}
