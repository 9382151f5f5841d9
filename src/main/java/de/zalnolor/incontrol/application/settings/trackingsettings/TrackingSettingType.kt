/*
 * Four tracking setting kinds, one named for each tracking service.
 */
package de.zalnolor.incontrol.application.settings.trackingsettings

enum class TrackingSettingType {
    CRASHLYTICS,
    FIREBASE_ANALYTICS,
    ADJUST,
    QUATATO
}
