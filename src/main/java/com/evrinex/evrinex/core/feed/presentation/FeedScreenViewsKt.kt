package com.evrinex.evrinex.core.feed.presentation

import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView

/**
 * Shows the translation of the string resource, pluralized for quantity; -1 means no
 * pluralization.
 */
internal fun TranslatableCompatTextView.setLocalizedText(@StringRes resId: Int, quantity: Int) =
    setTranslatedText(resId, quantity)

/** ActionBar.setDisplayShowTitleEnabled under its short name. */
internal fun ActionBar.m(showTitle: Boolean) = setDisplayShowTitleEnabled(showTitle)

/** RecyclerView.scrollToPosition under its short name. */
internal fun RecyclerView.i1(position: Int) = scrollToPosition(position)
