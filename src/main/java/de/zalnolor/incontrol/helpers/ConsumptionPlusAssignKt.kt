package de.zalnolor.incontrol.helpers

/**
 * Casts the receiver to am.a_2; any other implementation throws ClassCastException.
 */
operator fun cm.a_2.plusAssign(disposable: am.b_2?) {
    (this as am.a_2).b(disposable)
}
