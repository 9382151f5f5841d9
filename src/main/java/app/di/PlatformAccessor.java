/*
 * Interface through which an implementor exposes its TrackingService via getPlatformService.
 */
package app.di;

import app.cysario.TrackingService;

public interface PlatformAccessor {
  TrackingService getPlatformService();
}
