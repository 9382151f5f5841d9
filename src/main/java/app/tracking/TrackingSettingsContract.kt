package app.tracking

/**
 * The tracking settings presenter as the screen has it injected; the screen works with
 * [TrackingSettingsPresenter] itself.
 */
interface TrackingSettingsContract
