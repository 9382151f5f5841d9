package consent;

import callbacks.Callback;
import callbacks.ValueCallback;
import privacy.PrivacyProvider;

/**
 * Holds whether the user opted out of personalisation, and tells listeners when that changes.
 */
public interface OptOutProvider extends PrivacyProvider {

    /**
     * Registers the listener, first giving it the current value when immediate is set. The
     * returned callback removes it again.
     */
    Callback addListener(ValueCallback<Boolean> listener, boolean immediate);
}
