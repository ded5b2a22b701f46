/*
 * Shows a page in a fullscreen dialog: onCreate picks the theme, onCreateView inflates the popup
 * layout, and onViewCreated fills the title, close button and web view from the arguments.
 */
package app.widget.popup

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.senegence.android.senedots.R

/**
 * Full screen dialog that loads the page at "yanbal_popup_url_extra", with the title from
 * "yanbal_popup_title_extra" and a close button.
 */
class WebViewPopupFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the dialog is built after onCreate; a later call would not affect its
        // window.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_web_view_popup, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.popup_title).text = arguments?.getString("yanbal_popup_title_extra")
        view.findViewById<ImageView>(R.id.popup_close).setOnClickListener { dismiss() }
        view.findViewById<WebView>(R.id.popup_web_view).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // A plain client keeps link navigation inside this web view instead of handing it to
            // another app.
            webViewClient = WebViewClient()
            // With no url argument nothing is loaded; a missing title leaves the title text empty.
            arguments?.getString("yanbal_popup_url_extra")?.let { loadUrl(it) }
        }
    }
}
