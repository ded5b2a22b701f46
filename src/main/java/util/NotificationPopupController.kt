package util

import android.content.Context
import android.view.ViewGroup
import com.evrinex.evrinex.core.common.customs.views.NotificationPopupView

/**
 * Owns the reload popup of a screen: attach prepares it on the screen's container, show brings it
 * up and dismissPopup takes it down again.
 */
class NotificationPopupController {

    private var popupView: NotificationPopupView? = null
    private var parent: ViewGroup? = null
    private var shownChild: android.view.View? = null

    fun attach(
        context: Context,
        parent: ViewGroup,
        icon: Int,
        message: String?,
        action: String?,
        listener: NotificationPopupView.OnPopupClickListener
    ) {
        this.parent = parent
        popupView = NotificationPopupView(context).show(parent, icon, message, action, listener)
    }

    fun show() {
        val container = parent ?: return
        dismissPopup()
        val before = container.childCount
        popupView?.repositionPopup(container)
        if (container.childCount > before) shownChild = container.getChildAt(container.childCount - 1)
    }

    fun dismissPopup() {
        shownChild?.let { parent?.removeView(it) }
        shownChild = null
    }
}
