package com.evrinex.evrinex.core.common.firebase

import android.app.Notification
import android.app.PendingIntent
import androidx.core.app.NotificationCompat

// Short names the push service uses for NotificationCompat's builder and big-text style.

internal fun NotificationCompat.Builder.u(icon: Int): NotificationCompat.Builder = setSmallIcon(icon)

internal fun NotificationCompat.Builder.s(priority: Int): NotificationCompat.Builder = setPriority(priority)

internal fun NotificationCompat.Builder.g(channelId: String): NotificationCompat.Builder = setChannelId(channelId)

internal fun NotificationCompat.Builder.h(argb: Int): NotificationCompat.Builder = setColor(argb)

internal fun NotificationCompat.Builder.k(title: CharSequence?): NotificationCompat.Builder = setContentTitle(title)

internal fun NotificationCompat.Builder.j(text: CharSequence?): NotificationCompat.Builder = setContentText(text)

internal fun NotificationCompat.Builder.i(intent: PendingIntent?): NotificationCompat.Builder = setContentIntent(intent)

internal fun NotificationCompat.Builder.m(intent: PendingIntent?): NotificationCompat.Builder = setDeleteIntent(intent)

internal fun NotificationCompat.Builder.b(): Notification = build()

internal fun NotificationCompat.BigTextStyle.h(text: CharSequence?): NotificationCompat.BigTextStyle = bigText(text)
