/*
 * Declares access to basic package information: version name and code.
 */
package app.resources

interface PackageInfoProvider {
    val packageInfo2: BasicPackageInfo
}
