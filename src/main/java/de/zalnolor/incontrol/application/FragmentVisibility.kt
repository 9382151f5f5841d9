package de.zalnolor.incontrol.application

/**
 * Defines if a fragment should be shown or not
 */
enum class FragmentVisibility {

    /**
     * View is visible
     */
    SHOWING,

    /**
     * View is invisible
     */
    NOT_SHOWING
}
