/*
 * Builds activity and broadcast PendingIntents with FLAG_UPDATE_CURRENT, so an existing matching
 * PendingIntent is kept and takes the new intent's extras.
 */
@file:JvmName("PendingIntentsKt")

package de.zalnolor.incontrol.helpers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

fun createActivityPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent {
    // FLAG_IMMUTABLE exists from API 23 (M); on older versions no extra flag is added.
    val flagImmutableOrNot = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
    return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or flagImmutableOrNot)
}

fun createBroadcastPendingIntent(context: Context, requestCode: Int, intent: Intent): PendingIntent {
    val flagImmutableOrNot = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
    return PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or flagImmutableOrNot)
}
