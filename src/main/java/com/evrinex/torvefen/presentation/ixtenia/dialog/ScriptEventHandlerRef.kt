package com.evrinex.torvefen.presentation.ixtenia.dialog

import com.evrinex.torvefen.presentation.ixtenia.model.IxteNiaEvent
import kotlin.jvm.internal.FunctionReference

/**
 * Bound function reference to the fragment's handleScriptEvent.
 */
internal class ScriptEventHandlerRef(receiver: Any) :
    FunctionReference(1, receiver, ZenneNixInnerFragment::class.java, "handleScriptEvent", "handleScriptEvent(Lcom/evrinex/torvefen/presentation/ixtenia/model/IxteNiaEvent;)V", 0),
    Function1<IxteNiaEvent, Any?> {
    /**
     * The cast only succeeds when the receiver is a ZenneNixInnerFragment; any other receiver
     * throws ClassCastException on each call.
     */
    override fun invoke(event: IxteNiaEvent) {
        (receiver as ZenneNixInnerFragment).handleScriptEvent(event)
    }
}
