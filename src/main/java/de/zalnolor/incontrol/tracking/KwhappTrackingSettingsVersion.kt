/*
 * Gives each settings version an integer value; the only constant, V1, carries 1.
 */
package de.zalnolor.incontrol.tracking

enum class KwhappTrackingSettingsVersion(val versionInt: Int) {
  V1(1),

  ;
}
