package messages

import android.content.Context
import android.widget.Toast

/**
 * Shows presenter messages as toasts.
 */
object MessageHelper {

    /**
     * duration is Toast.LENGTH_SHORT or Toast.LENGTH_LONG. A null or empty message shows nothing.
     */
    @JvmStatic
    fun show(context: Context, message: String?, duration: Int) {
        if (message.isNullOrEmpty()) return
        Toast.makeText(context, message, duration).show()
    }

    /**
     * Shows the items, one a line, in one long toast.
     */
    @JvmStatic
    fun showItems(context: Context, items: MutableList<*>?) {
        val text = items.orEmpty().filterNotNull().joinToString("\n")
        show(context, text, Toast.LENGTH_LONG)
    }
}
