package widgetlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.ListAdapter
import adapter.WidgetDiffCallback
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.vh.BannerWidgetVH
import com.senegence.android.senedots.R

/**
 * The banner widgets of the home header. Both callbacks must be set before the first row is
 * created. Widgets other than banners get an empty row.
 */
class WidgetsAdapter : ListAdapter<Widget, BannerWidgetVH>(WidgetDiffCallback()) {

    lateinit var onBannerClicked: (String, String?) -> Unit

    /**
     * Set by the host to take lifecycle observers from the rows. Banner rows report only their
     * lifecycle owner, so none is handed over yet.
     */
    lateinit var onLifecycleReady: (LifecycleObserver) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerWidgetVH =
        BannerWidgetVH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_widget_banner, parent, false),
            onBannerClicked,
        ) { }

    override fun onBindViewHolder(holder: BannerWidgetVH, position: Int) {
        (getItem(position) as? Widget.BannerWidget)?.let(holder::bindBannerWidget)
    }
}
