/*
 * Restores saved properties when run. Each internal file that qualifies by name is deserialized,
 * and if it holds a PropertiesManager it is applied to the current runtime session, paired with a
 * properties object chosen by its URL.
 */
package app.dorbelia;

import com.quatato.utils.PropertiesManager;

import java.io.File;

import properties.BaseTouchpointProperties;
import properties.InteractionProperties;

public class PropertiesLoadTask implements Runnable {
    public final LocalFileStorage owner;

    public PropertiesLoadTask(LocalFileStorage owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        for (File file : owner.context.getFilesDir().listFiles()) {
            // A file qualifies if its name is exactly BaseTouchpointProperties or starts with
            // InteractionProperties_. For example, InteractionProperties_home qualifies, and
            // BaseTouchpointProperties_1 does not.
            if (file.getName().startsWith("InteractionProperties_") || file.getName().equals("BaseTouchpointProperties")) {
                // Files that fail to read come back as null and are skipped by the instanceof
                // check.
                Object value = owner.readFile(file.getName());
                if (value instanceof PropertiesManager) {
                    PropertiesManager propertiesManager = (PropertiesManager) value;
                    // The session is fetched again for each file, so each manager is applied to
                    // whichever session is current at that moment.
                    RuntimeSession session = InteractionManager.getInstance().getSession();
                    // An empty URL selects base touchpoint properties. Any other value is passed
                    // to InteractionProperties.
                    if (propertiesManager.getUrl().equals("")) {
                        session.applyProperties(propertiesManager, new BaseTouchpointProperties("", session.application,
                                session.storage, session.client, session.settings, true));
                    } else {
                        session.applyProperties(propertiesManager, new InteractionProperties(propertiesManager.getUrl(),
                                session.application, session.storage, session.client, session.settings, true));
                    }
                }
            }
        }
    }
}
