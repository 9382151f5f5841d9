package app.tracking

/**
 * The tracking settings screen as its presenter holds it; the presenter's listeners reach the
 * screen through its own class.
 */
interface TrackingSettingsView
