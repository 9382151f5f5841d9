/*
 * Adds one key and value to the user's property store when the task runs, but only if shouldAdd is
 * set and the new pair plus the stored properties stay within the size limit. After a successful
 * add it marks user data as needing sync.
 */
package app.session;

import com.helpshift.campaigns.models.PropertyValue;

import app.logging.HSLogger;

import java.util.HashMap;

public class PropertyAdder implements Runnable {

    public final UserDataStore userDataStore;
    public final String key;
    public final PropertyValue value;
    public final boolean shouldAdd;

    /**
     * The first parameter is not kept; the userDataStore argument supplies the size computation,
     * the property store and the sync manager that run uses.
     */
    public PropertyAdder(final UserDataStore owner, final boolean shouldAdd, final String key, final PropertyValue value, final UserDataStore userDataStore) {
        this.shouldAdd = shouldAdd;
        this.key = key;
        this.value = value;
        this.userDataStore = userDataStore;
    }

    @Override
    public void run() {
        // When shouldAdd is false, run does nothing at all.
        if (this.shouldAdd) {
            HashMap<String, PropertyValue> hashMap = new HashMap<String, PropertyValue>();
            hashMap.put(this.key, this.value);
            // The new pair is wrapped in a one-entry map so that computeSize measures it the same
            // way as the stored properties.
            final int intValue = this.userDataStore.computeSize(hashMap);
            // The new property plus the already stored ones must stay within the size limit
            if (intValue + this.userDataStore.computeSize(this.userDataStore.propertyStore.properties) <= 102400) {
                HSLogger.d("Helpshift_UserControl", "Add property : Key " + this.key + ", Value : " + this.value.toString(), (Throwable)null, (String[])null);
                // The sync state changes only when addProperty returns true, so a rejected add
                // triggers no sync.
                if (this.userDataStore.propertyStore.addProperty(this.key, this.value)) {
                    this.userDataStore.syncManager.updateSyncState("data_type_user", 1);
                }
            }
            else {
                HSLogger.d("Helpshift_UserControl", "Property size exceeds the maximum allowed size : Key : " + this.key, (Throwable)null, (String[])null);
            }
        }
    }
}
