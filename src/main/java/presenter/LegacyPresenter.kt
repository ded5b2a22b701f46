package presenter

import com.google.gson.JsonParser
import contract.ViewContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import java.io.IOException

/**
 * Base of the legacy MVP presenters: the view is held between attach and detach, and every request
 * runs on the IO dispatcher and answers on the main thread, only while a view is attached.
 */
abstract class LegacyPresenter<V : ViewContract> {

    protected var view: V? = null
    protected var scope: CoroutineScope = MainScope()

    fun attach(view: V) {
        this.view = view
        scope = MainScope()
    }

    fun detach() {
        view = null
        scope.cancel()
    }

    /**
     * A failed answer goes to onErrorCode with its HTTP code and the message of its error body;
     * apart from 401 it also goes to onError. No answer at all goes to onError only.
     */
    protected fun <T> request(call: () -> Call<T>, onSuccess: (T?) -> Unit) {
        scope.launch {
            val response = try {
                withContext(Dispatchers.IO) { call().execute() }
            } catch (e: IOException) {
                view?.onError(e.message)
                return@launch
            } catch (e: RuntimeException) {
                view?.onError(e.message)
                return@launch
            }
            if (response.isSuccessful) {
                onSuccess(response.body())
            } else {
                val body = withContext(Dispatchers.IO) { response.errorBody()?.string() }
                val message = runCatching { JsonParser.parseString(body).asJsonObject.get("message").asString }.getOrNull()
                    ?: body?.takeIf { it.isNotBlank() } ?: response.message()
                view?.onErrorCode(message, response.code())
                if (response.code() != 401) view?.onError(message)
            }
        }
    }
}
