package participants

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ParticipantsBinding
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.interactor.GetParticipants
import com.senegence.android.senedots.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import ui.adapters.ParticipantAdapter

/**
 * Shows the participants of a task, or the members of a post, as a block added to a container:
 * a title, the total count and the first page of participants. A failed load hides the
 * container.
 */
class PlainService : KoinComponent {

    /** What the participants belong to; the value is the resource segment of its API path. */
    enum class Kind(val path: String) {
        TASK("user_tasks"),
    }

    /** The kind of content whose members are shown. */
    enum class ContentType(val path: String) {
        POST("discussions"),
    }

    private val getParticipants: GetParticipants by inject()
    private var job: Job? = null

    fun showParticipants(activity: Activity, container: ViewGroup, id: Int, kind: Kind) =
        show(activity, container, "api/${kind.path}/$id/participants")

    fun showMembers(activity: Activity, container: ViewGroup, id: Int, type: ContentType) =
        show(activity, container, "api/${type.path}/$id/participants")

    /** Stops a load still running; the block already added stays in its container. */
    fun clear() {
        job?.cancel()
        job = null
    }

    private fun show(activity: Activity, container: ViewGroup, url: String) {
        clear()
        val view = LayoutInflater.from(activity).inflate(R.layout.participants, container, false)
        val binding = ParticipantsBinding.bind(view)
        binding.participantsTitle.setTranslatedText(R.string.label_participants, -1)
        val adapter = get<ParticipantAdapter>()
        binding.participantsGrid.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.participantsGrid.adapter = adapter
        container.addView(view)
        val owner = activity as? LifecycleOwner ?: return
        job = owner.lifecycleScope.launch {
            when (val result = getParticipants.execute(url, 1, null)) {
                is ExecutionResult.Success -> {
                    binding.participantsCount.text = result.data.totalItems.toString()
                    adapter.submitList(result.data.participants)
                    container.visibility =
                        if (result.data.participants.isEmpty()) View.GONE else View.VISIBLE
                }
                else -> container.visibility = View.GONE
            }
        }
    }
}
