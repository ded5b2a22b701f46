package badge.ui

import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Sets how the items of each line are placed along the main axis (a JustifyContent value).
 */
internal fun FlexboxLayoutManager.R2(justifyContent: Int) {
    this.justifyContent = justifyContent
}
