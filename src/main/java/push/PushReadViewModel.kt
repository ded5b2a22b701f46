package push

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrinex.core.firebase.intercator.MarkPushAsReadUseCase
import kotlinx.coroutines.launch

/**
 * Marks an opened push as read. The result is not shown: a failure leaves the push unread on the
 * server.
 */
class PushReadViewModel(private val markAsRead: MarkPushAsReadUseCase) : ViewModel() {

    fun markRead(uuid: String) = viewModelScope.launch {
        markAsRead(uuid)
    }
}
