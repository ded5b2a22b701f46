package com.evrinex.evrinex.core.common.view.ui

import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.senegence.android.senedots.R

/**
 * Resolves the n500 colour resource through the view's context as a packed ARGB int.
 */
@ColorInt
fun View.n500Color(): Int = ContextCompat.getColor(context, R.color.n500)
