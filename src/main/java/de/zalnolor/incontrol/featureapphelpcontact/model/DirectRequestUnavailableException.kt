/*
 * A Throwable with no message or cause, so callers can tell it apart only by its type.
 */
package de.zalnolor.incontrol.featureapphelpcontact.model

class DirectRequestUnavailableException : Throwable()
