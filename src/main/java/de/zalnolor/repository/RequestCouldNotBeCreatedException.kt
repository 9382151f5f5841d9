/*
 * Exception type with no message or cause of its own.
 */
package de.zalnolor.repository

class RequestCouldNotBeCreatedException : Exception()
