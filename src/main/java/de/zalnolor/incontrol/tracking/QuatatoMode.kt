/*
 * Two-valued enum that separates a user mode from an admin mode.
 */
package de.zalnolor.incontrol.tracking

enum class QuatatoMode { USER, ADMIN }
