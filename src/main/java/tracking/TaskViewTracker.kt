package tracking

import android.os.Bundle
import com.evrinex.core.analytics.repository.EvrinexAnalytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Logs a "task_view" event each time the tracked screen shows a task, with the screen's class name.
 */
class TaskViewTracker(private val view: TaskTrackingView) : KoinComponent {

    private val analytics: EvrinexAnalytics by inject()

    fun onTaskViewed() {
        analytics.logEvent("task_view", Bundle().apply {
            putString("screen_class", view.javaClass.simpleName)
        })
    }
}
