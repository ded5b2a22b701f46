package com.evrinex.evrinex.bundleComment.view.ui

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.smoothScrollToPosition under its short name. */
internal fun RecyclerView.q1(position: Int) = smoothScrollToPosition(position)
