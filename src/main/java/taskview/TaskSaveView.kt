package taskview

/**
 * Told by the unit views while a unit result is being saved or submitted.
 */
interface TaskSaveView {
    fun onLoadingStarted()
    fun onSavingStarted()

    /**
     * isText is true for a text save, which keeps the current views.
     */
    fun onSaveFinished(isText: Boolean)
    fun onSaveSuccess()
    fun onError(message: String?)
}
