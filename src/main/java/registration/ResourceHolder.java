package registration;

import android.content.Context;

/**
 * Provides the context used by the registration manager to resolve string resources
 */
public class ResourceHolder {

    /**
     * Read directly by the registration manager to look up the channel type strings.
     */
    public Context context;


    public ResourceHolder(Context context){
        this.context = context;
    }

}
