/*
 * Holds the contact restored from screen arguments and forwards ZenneNixUIModel values to
 * observers through a read-only LiveData.
 */
package navigation

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.evrinex.torvefen.presentation.ixtenia.model.ZenneNixUIModel
import app.util.SingleLiveEvent

internal class ZenneNixViewModel : ViewModel() {

    var contact: ContactUIModel? = null
        private set

    private val zenneNixSource: SingleLiveEvent<ZenneNixUIModel> = SingleLiveEvent()
    val zenneNix: LiveData<ZenneNixUIModel>
        get() = zenneNixSource

    fun setZenneNix(zenneNix: ZenneNixUIModel) {
        // postValue hands the value to the main thread, so callers on any thread may use this.
        zenneNixSource.postValue(zenneNix)
    }

    fun restoreContact(arguments: Bundle?) {
        // Null arguments or a missing key set contact to null, replacing any earlier value.
        contact = arguments?.getParcelable("contact_extra")
    }
}
