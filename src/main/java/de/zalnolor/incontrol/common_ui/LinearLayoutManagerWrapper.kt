package de.zalnolor.incontrol.common_ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWrapper : LinearLayoutManager {

    /**
     * The context is ignored here. Only orientation and reverseLayout are passed to the
     * superclass.
     */
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(orientation, reverseLayout) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}

    override fun M0(): Boolean {
        return false
    }
}
