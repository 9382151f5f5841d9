package de.zalnolor.incontrol.application

import de.zalnolor.incontrol.application.ViewModelFragment.Companion.parentViewModels

/**
 * The first of this fragment's parent view models (see parentViewModels) that is a [T]. Throws
 * NoSuchElementException when none of them is.
 */
inline fun <reified T> ViewModelFragment<*, *, *, *>.findInstanceInParentViewModels(): T =
    parentViewModels().filterIsInstance<T>().first()
