/*
 * Signals that a newer meter reading has already been stored.
 */
package de.zalnolor.incontrol.application.syvivo.profile.activity

class NewerMeterReadingStoredException : RuntimeException()
