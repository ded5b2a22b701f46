/*
 * Builds a tappable notification popup with an icon, a text and an action label, placed at the
 * bottom centre of a caller-supplied parent. show() only inflates and binds an invisible popup;
 * repositionPopup() must be called to attach it, position it once its size is known, and fade and
 * slide it in. Tapping the popup dismisses it first, then calls the listener. dismissPopup fades
 * and slides the popup out and removes it 500 ms later. Only the most recently inflated popup is
 * tracked.
 */
package com.evrinex.evrinex.core.common.customs.views

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import app.binding.NotificationBinding
import app.util.DrawableUtils
import com.senegence.android.senedots.R

class NotificationPopupView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle)

    private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Holds the latest popup from show(); it stays null until show() gets a non-null parent.
     */
    private var popupView: View? = null

    interface OnPopupClickListener {
        fun onPopupClicked()
    }

    fun show(
        parentViewGroup: ViewGroup?,
        notificationIcon: Int,
        notificationText: String?,
        notificationAction: String?,
        onPopupClickedListener: OnPopupClickListener
    ) = apply {
        // A null parent leaves everything unchanged; apply still returns this for chaining.
        if (parentViewGroup != null) {
            // Inflating against the parent without attaching gives the popup layout params of the
            // parent's type, while repositionPopup does the attaching.
            popupView = this.inflater.inflate(R.layout.layout_notification_toast_view, parentViewGroup, false)

            popupView?.let { popupView ->
                val binding = NotificationBinding.bind(popupView)

                // The popup stays invisible until repositionPopup fades it in.
                this.popupView?.alpha = 0f
                this.popupView?.elevation = 4f

                binding.notificationIcon.setImageResource(notificationIcon)
                binding.notificationText.text = notificationText
                binding.notificationAction.text = notificationAction

                binding.root.setOnClickListener {
                    dismissPopup(parentViewGroup)
                    onPopupClickedListener.onPopupClicked()
                }
            }
        }
    }

    private fun dismissPopup(parentViewGroup: ViewGroup) {
        popupView?.let { popupView ->
            popupView.isClickable = false

            ViewCompat.animate(popupView).alpha(0f).setDuration(300L)
            popupView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom))

            // Waits 500 ms so the 300 ms fade can finish before the view is detached.
            Handler(Looper.getMainLooper()).postDelayed({ parentViewGroup.removeView(popupView) }, 500)
        }
    }

    fun repositionPopup(parentViewGroup: ViewGroup) {
        popupView?.let { popupView ->
            parentViewGroup.removeView(popupView)
            popupView.isClickable = true

            // Width and height are only known after layout, so positioning waits for the next
            // layout pass, and the listener removes itself so it runs only once.
            popupView.viewTreeObserver?.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        popupView.viewTreeObserver?.removeOnGlobalLayoutListener(this)

                        val popupHeight = popupView.height
                        val popupWidth = popupView.width

                        // For example, a 1080 × 1920 parent and a 600 × 150 popup with 16 dp = 48
                        // px give x = 240 and y = 1920 − 150 − 48 = 1722.
                        val positionX = ((parentViewGroup.width / 2) - (popupWidth / 2))
                        val positionY = parentViewGroup.height - popupHeight - DrawableUtils.dpToPx(16)

                        // The cast requires the parent to give its children margin layout params.
                        val localLayoutParams = popupView.layoutParams as ViewGroup.MarginLayoutParams
                        localLayoutParams.leftMargin = positionX
                        localLayoutParams.topMargin = positionY
                        popupView.layoutParams = localLayoutParams

                        popupView.invalidate()
                        ViewCompat.animate(popupView).alpha(1f).setDuration(400L)

                        val slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
                        popupView.startAnimation(slideUpAnimation)
                    }
                }
            )

            // Adding the popup triggers the layout pass that fires the listener above.
            parentViewGroup.addView(this.popupView)
        }
    }
}
