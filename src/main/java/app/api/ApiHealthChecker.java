/*
 * Reports the backend's health: checkApiHealth asks the ApiService for a health check on the I/O
 * scheduler and turns each response into a Single built by HealthCheckCallback. That callback is
 * given this checker, the response and an ApiCheckMapper, so it can reach the public flags. The
 * five getters read those flags straight back, so they show whatever was last written to the
 * fields. ApiCheckMapper copies an ApiCheckResponse result into an ApiHealthCheckInformationImpl.
 */
package app.api;

import adapters.BoundMapper;

import bralatix.Converter;

import app.api2.ApiService;
import app.repository.ApiHealthService;
import app.repository.UserSettingsRepository;

import de.zalnolor.incontrol.api.model.ApiCheckResponse;
import de.zalnolor.incontrol.api.model.ApiResponse;
import de.zalnolor.incontrol.data.events.ApiEventHealth;
import de.zalnolor.incontrol.helpers.SchedulerProvider;
import de.zalnolor.repository.dto.ApiHealthCheckInformation;
import de.zalnolor.repository.dto.ApiHealthCheckInformationImpl;

public class ApiHealthChecker implements ApiHealthService {
   public final UserSettingsRepository healthStatusStore;
   public final ApiService apiClient;
   /**
    * Supplies the I/O scheduler that checkApiHealth subscribes on.
    */
   public final SchedulerProvider schedulers;
   /**
    * These starting values are what the getters return until the fields are assigned: both APIs
    * available, no downtime, OAuth not available, customer registration open.
    */
   public boolean customerApiAvailable = true;
   public boolean friendApiAvailable = true;
   public boolean downtime = false;
   public boolean oauthAvailable = false;
   public boolean customerRegistrationAvailable = true;

   public ApiHealthChecker(UserSettingsRepository healthStatusStore, ApiService apiClient, SchedulerProvider schedulers) {
      this.healthStatusStore = healthStatusStore;
      this.apiClient = apiClient;
      this.schedulers = schedulers;
   }

   @Override
   public io.reactivex.Single<ApiHealthCheckInformation> checkApiHealth() {
      // subscribeOn moves the request onto the I/O scheduler. A failed request ends the Single
      // before flatMap runs, so no callback is ever built for it.
      return this.apiClient.checkApiHealth().subscribeOn(this.schedulers.getIoScheduler()).flatMap(response -> io.reactivex.Single.create(new HealthCheckCallback(this, response, new ApiCheckMapper(null), ApiEventHealth.class, ApiResponse.class)));
   }

   @Override
   public boolean isAvailable() {
      // Reports friendApiAvailable; the customer flag is reported by isAlive.
      return this.friendApiAvailable;
   }

   @Override
   public boolean isAlive() {
      return this.customerApiAvailable;
   }

   @Override
   public boolean isReady() {
      return this.oauthAvailable;
   }

   @Override
   public boolean isCached() {
      // Reports the downtime flag.
      return this.downtime;
   }

   @Override
   public boolean isCustomerRegistrationActive() {
      return this.customerRegistrationAvailable;
   }

   public static class ApiCheckMapper implements Converter {
      /**
       * The callback argument is ignored, which is why checkApiHealth can pass null.
       */
      public ApiCheckMapper(HealthCheckCallback callback) {
      }

      @Override
      public Object convert(Object t) {
         // Any input other than an ApiCheckResponse makes this cast throw, and a null result field
         // throws on the first read below.
         ApiCheckResponse response = (ApiCheckResponse)t;
         boolean isAvailable = response.result.isCustomerApiAvailable;
         boolean isFriendApiAvailable = response.result.isFriendApiAvailable;
         boolean isDown = response.result.isDowntime;
         boolean isOauthAvailable = response.result.isOauthAvailable;
         boolean isRegistrationAvailable = response.result.isCustomerRegistrationAvailable;
         String registrationUrl = response.result.registrationUrl;
         String customerRegistrationDisabledMessage = response.result.customerRegistrationDisabledMessage;
         String statusMessage = response.getStatusMessage();
         // The argument order differs from the read order: OAuth comes before downtime, and the
         // disabled message before the registration URL. It must match the
         // ApiHealthCheckInformationImpl constructor.
         return new ApiHealthCheckInformationImpl(isAvailable, isFriendApiAvailable, isOauthAvailable, isDown, isRegistrationAvailable, customerRegistrationDisabledMessage, registrationUrl, statusMessage);
      }
   }
}
