/*
 * Collects static helpers for null checks, string tests, a URL prefix rule, installment data
 * mapping and Dagger fragment injection. injectFragment ties several of them together. It finds an
 * injector provider by climbing the parent fragments, then the activity, then the application. It
 * checks the returned injector through checkNotNull before injecting.
 */
package app.strings

import android.app.Activity
import android.util.Log
import androidx.fragment.app.Fragment
import app.injection.InjectorProvider
import dagger.android.AndroidInjector
import de.zalnolor.incontrol.application.adjustinstallment.InstallmentCheckData

object AppPreconditions {

@JvmStatic
fun <T> checkRequirement(reference: T?, errorMessageTemplate: Class<T>) {
    // The message uses the class's canonical name, so a missing Foo in package app gives "app.Foo
    // must be set".
    if (reference == null) {
        throw IllegalStateException(errorMessageTemplate.canonicalName + " must be set")
    }
}

fun <T> checkNotNull(reference: T?, errorMessageTemplate: String, errorMessageArg: Any?): T {
    if (reference == null) {
        if (!errorMessageTemplate.contains("%s")) {
            throw IllegalArgumentException("errorMessageTemplate has no format specifiers")
        }
        // Exactly one %s is accepted, and the argument is then cast to Class, so an argument of
        // any other type throws ClassCastException. For injectFragment the message becomes the
        // provider class's canonical name followed by ".getInjector() returned null".
        if (errorMessageTemplate.indexOf("%s") == errorMessageTemplate.lastIndexOf("%s")) {
            val canonicalName = (errorMessageArg as Class<*>).canonicalName
            throw NullPointerException(errorMessageTemplate.replace("%s", canonicalName))
        }
        throw IllegalArgumentException("errorMessageTemplate has more than one format specifier")
    }
    return reference
}

/**
 * Returns a printable representation of `o`.
 */
fun quote(o: String?): String {
    return if (o == null) "null" else "\"" + o + "\""
}

@JvmStatic
fun injectFragment(fragment: Fragment) {
    val hasAndroidInjector = findFragmentInjector(fragment)
    if (Log.isLoggable("dagger.android.support", Log.DEBUG)) {
        Log.d("dagger.android.support", String.format("An injector for %s was found in %s", fragment.javaClass.canonicalName, hasAndroidInjector.javaClass.canonicalName))
    }

    val androidInjector: AndroidInjector<Any> = checkNotNull(
        hasAndroidInjector.injector,
        "%s.getInjector() returned null",
        hasAndroidInjector.javaClass
    )
    androidInjector.inject(fragment)
}

private fun findFragmentInjector(of: Fragment): InjectorProvider {
    var parentFragment: Fragment? = of
    // Only ancestors are checked, starting with the direct parent, so the fragment itself is never
    // returned even if it provides an injector.
    while (parentFragment?.parentFragment != null) {
        parentFragment = parentFragment.parentFragment
        if (parentFragment is InjectorProvider) {
            return parentFragment
        }
    }

    val activity: Activity? = of.activity
    if (activity is InjectorProvider) {
        return activity
    }
    // The activity is asserted non-null here, so a fragment without an activity throws
    // NullPointerException instead of the IllegalArgumentException below.
    if (activity!!.application is InjectorProvider) {
        return activity.application as InjectorProvider
    }
    throw IllegalArgumentException(String.format("No injector was found for %s", of.javaClass.canonicalName))
}

@JvmStatic
fun isNullOrEmpty(text: CharSequence?): Boolean {
    return text == null || text.isEmpty()
}

fun String?.isNullOrBlank(): Boolean {
    // Trimming removes every character at or below a space, so strings made only of control
    // characters also count as blank.
    return this == null || this.trim { it <= ' ' }.length == 0
}

// Strings that look like a URL with a path are only allowed when they start with the given prefix.
@JvmStatic
fun matches(url: String?, allowedProtocol: String?): Boolean = url!!.toString().run {
    !(this matches ".+://\\S+/\\S+".toRegex() && !startsWith(allowedProtocol!!))
}

@JvmStatic
fun toInstallmentCheckData(data: de.zalnolor.repository.dto.installment_information.InstallmentCheckData) = with(data) { InstallmentCheckData(
    contractType = contractType,
    minInstallment = minInstallment,
    maxInstallment = maxInstallment,
    currentInstallment = currentInstallment,
    recommendedInstallment = recommendedInstallment,
    totalCostInEuro = totalCostInEuro,
    openInstallmentsCount = openInstallmentsCount,
    sumOfBookedInstallmentsInTurnus = sumOfBookedInstallmentsInTurnus,
    nextInstallmentDueDate = nextInstallmentDueDate,
    isMeterReadingsUpdateAdvisable = isMeterReadingsUpdateAdvisable,
    billingCycleStart = billingCycleStart,
    billingCycleEnd = billingCycleEnd
) }
}
