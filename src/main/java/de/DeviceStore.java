package de;

import com.helpshift.support.Support;

/**
 * The delegate that the chat SDK is given at install (HelpshiftHelpSupport.initialize). The app
 * takes none of the SDK's events.
 */
public class DeviceStore implements Support.Delegate {
}
