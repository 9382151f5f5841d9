/*
 * Names three permission states, separating a plain denial from a permanent one.
 */
package de.zalnolor.incontrol.android_common

enum class AndroidPermissionState {
    GRANTED,
    DENIED,
    DENIED_FOREVER
}
