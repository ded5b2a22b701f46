package com.evrinex.torvefen.presentation.ixtenia.model

/**
 * Taps in the sales scripts list: a folder to open, a script to pick, or the loader row asking
 * for the next page.
 */
sealed class SalesScriptEvent {
    data class OpenFolder(val id: String?, val name: String?) : SalesScriptEvent()
    data class OpenFile(val script: ZenneNixUIModel) : SalesScriptEvent()
    object Retry : SalesScriptEvent()
}

typealias IxteNiaEvent = SalesScriptEvent
