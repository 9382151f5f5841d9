/*
 * Singleton factory whose invoke() builds a new RoundRectOutlineProvider through its constructor.
 */
package de.zalnolor.incontrol.application.meterreadings.list.ui

import app.meterreadings.list.RoundRectOutlineProvider

object OutlineBottomRadiusWithTopOffset : Function0<RoundRectOutlineProvider>
		by ::RoundRectOutlineProvider
