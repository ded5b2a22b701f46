package com.evrinex.evrinex.core.ncenter.view

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView

/**
 * The colour the screen paints its toolbar and actions with: the configured accent colour.
 */
internal val NCenterScreen.color: Int
    get() = accentColor

/**
 * Shows the translation of the string resource, pluralized for quantity; -1 means no
 * pluralization.
 */
internal fun TranslatableCompatTextView.setText(@StringRes resId: Int, quantity: Int) =
    setTranslatedText(resId, quantity)

/**
 * Redraws count rows from start.
 */
internal fun RecyclerView.Adapter<*>.t(start: Int, count: Int) = notifyItemRangeChanged(start, count)
