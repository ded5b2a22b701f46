package com.evrinex.torvefen.ext

import android.view.View
import com.evrinex.evrinex.core.common.customs.listeners.SafeClickListener

/**
 * Taps that follow the last handled one within a second are dropped, so a double tap runs the
 * action once. The other names below are the same listener.
 */
fun View.setDebouncedClickListener(action: () -> Unit) {
    setOnClickListener(SafeClickListener { action() })
}

fun View.setThrottledClickListener(action: () -> Unit) = setDebouncedClickListener(action)

fun View.setOnDebouncedClickListener(action: () -> Unit) = setDebouncedClickListener(action)

fun View.setOnDebouncedClick(action: () -> Unit) = setDebouncedClickListener(action)

fun View.setDebouncedClick(action: () -> Unit) = setDebouncedClickListener(action)

fun View.onDebouncedClick(action: () -> Unit) = setDebouncedClickListener(action)
