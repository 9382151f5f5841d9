/*
 * Supplies the app's own version name and code by asking the package manager about the running
 * application's package.
 */
package de.zalnolor.incontrol.android_common

import android.app.Application
import app.resources.BasicPackageInfo
import app.resources.PackageInfoProvider

class AndroidPackageInfoResolver(private val application: Application) :
    PackageInfoProvider {

    private val packageManager by lazy {
        application.packageManager
    }

    override val packageInfo2: BasicPackageInfo
        get() {
            val applicationId = application.packageName
            // This runs again on every read of the property, and flags 0 asks for no optional
            // details.
            val packageInfo = packageManager.getPackageInfo(applicationId, 0)
            return BasicPackageInfo(packageInfo.versionName, packageInfo.versionCode)
        }
}
