/*
 * Enumerates the two action item kinds, NONE and ADD_INVOICE.
 */
package de.zalnolor.incontrol.application.headerbar.action_items

enum class ActionItemType {
	NONE,
	ADD_INVOICE,
}
