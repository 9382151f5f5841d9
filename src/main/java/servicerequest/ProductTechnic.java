package servicerequest;

import java.util.List;
import java.util.Map;

/**
 * The technical details sent with a service request: app name and version, operating system
 * platform and version, and free metadata.
 */
public interface ProductTechnic {

    String getAppName();

    String getAppVersion();

    List<Map<String, String>> getMetaData();

    String getPlatform();

    String getVersion();
}
