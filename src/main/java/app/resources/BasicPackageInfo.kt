/*
 * Holds an app version name, which may be null, and a version code.
 */
package app.resources

data class BasicPackageInfo(val versionName: String?, val versionCode: Int)
