/*
 * Singleton factory whose invoke() builds a new RectOutlineProvider through its no-argument
 * constructor.
 */
package de.zalnolor.incontrol.application.meterreadings.list.ui

import app.meterreadings.list.RectOutlineProvider

object OutlineWithTopOffset : Function0<RectOutlineProvider>
		by ::RectOutlineProvider
