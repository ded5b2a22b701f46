/*
 * Shows a temporary confirmation banner with an icon, an optionally tinted icon background and a
 * label inside a caller-supplied parent. The banner slides and fades in, starts animating out
 * after 3000 ms, and is removed 500 ms after that. The showing flag ignores new requests until
 * removal clears it. The banner is the lazily inflated binding root, added to the given parent
 * rather than to this LinearLayout.
 */
package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import app.binding.ActionConfirmationBinding
import app.util.DrawableUtils
import app.util.colorFilter

class ActionConfirmationPopupView : LinearLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    private var showing = false

    private val binding: ActionConfirmationBinding by lazy {
        ActionConfirmationBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    private fun animateOut(parentViewGroup: ViewGroup): Boolean {
        ViewCompat.animate(binding.root).alpha(0f).setDuration(300L)
        ViewCompat.animate(binding.root).translationY(0f).setDuration(300L)

        // Removal runs 500 ms later so the 300 ms fade and slide can finish first; the Boolean
        // only reports whether the post was queued.
        return binding.root.postDelayed({ removeFromParent(parentViewGroup) }, 500)
    }

    private fun removeFromParent(parentViewGroup: ViewGroup) {
        parentViewGroup.removeView(binding.root)
        showing = false
    }

    fun showPopup(
        parentViewGroup: ViewGroup,
        actionIcon: Int,
        actionIconBackgroundColor: Int?,
        actionLabel: String?
    ) {
        // While a banner is on screen, further calls do nothing and are not queued.
        if (showing) return

        showing = true

        val binding = this.binding
        // Inflating against this LinearLayout gives the root margin-capable layout params, which
        // this cast relies on.
        val localLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // For example, a 150 px tall banner with 4 dp = 12 px slides down by 162 px.
        val translateY = localLayoutParams.height + DrawableUtils.dpToPx(4f)
        // Detaches the root first, so adding it again below does not fail if it is still attached
        // to this parent.
        parentViewGroup.removeView(binding.root)
        binding.icon.setImageResource(actionIcon)
        binding.actionText.text = actionLabel
        binding.iconBackground.colorFilter = actionIconBackgroundColor?.colorFilter()
        localLayoutParams.leftMargin = 0
        // Starts the banner one banner-height below the parent's top, and the translation moves it
        // further down.
        localLayoutParams.topMargin = localLayoutParams.height
        binding.root.setLayoutParams(localLayoutParams)
        binding.root.invalidate()
        ViewCompat.animate(binding.root).alpha(1f).setDuration(400L)
        ViewCompat.animate(binding.root).translationY(translateY.toFloat()).setDuration(300L)
        parentViewGroup.addView(binding.root)
        // After 3000 ms the exit animation starts, which eventually clears showing.
        Handler(Looper.getMainLooper()).postDelayed({ animateOut(parentViewGroup) }, 3000)
    }
}
