/*
 * Adds the Mandant and User-Agent headers to every outgoing request, plus TESTENV when the
 * environment defines one, before handing the request down the OkHttp chain.
 */
package de.zalnolor.incontrol.api

import app.resources.PackageInfoProvider
import app.resources.StringProvider
import de.zalnolor.incontrol.R
import environment.AppApiEnvironment
import okhttp3.Interceptor
import okhttp3.Response

class RequestPreparationInterceptor(
    private val appApiEnvironment: AppApiEnvironment,
    private val stringResolver: StringProvider,
    private val packageInfoResolver: PackageInfoProvider
) : Interceptor {

    /**
     * Built on first use and reused after that, for example "MyApp Android/2.1(21)" for app name
     * MyApp, version 2.1 and code 21.
     */
    private val userAgent: String by lazy {
        val appName = stringResolver.getString(R.string.app_name)

        val packageInfo = packageInfoResolver.packageInfo2
        val versionName = packageInfo.versionName
        val versionCode = packageInfo.versionCode

        "$appName Android/$versionName($versionCode)"
    }

    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request().newBuilder()
            .header("Mandant", appApiEnvironment.mandant)
            .header("User-Agent", userAgent)
            .apply {
                // The header is left out entirely when testEnv is null.
                appApiEnvironment.testEnv?.let {
                    header("TESTENV", it)
                }
            }
            .build()

        return chain.proceed(request)
    }
}
