package app.meterreading.scanner

/**
 * The scanner screen's presenter as the screen holds it; MeterReadingScannerState is the one
 * implementation and carries the scanner's collaborators.
 */
interface MeterReadingScannerPresenter
