package com.evrinex.torvefen.presentation.ixtenia.dialog

import com.evrinex.torvefen.presentation.ixtenia.model.ZenneNixState
import kotlin.jvm.internal.FunctionReference

/**
 * Bound function reference to the fragment's handleScriptState.
 */
internal class ScriptStateHandlerRef(receiver: Any) :
    FunctionReference(1, receiver, ZenneNixInnerFragment::class.java, "handleScriptState", "handleScriptState(Lcom/evrinex/torvefen/presentation/ixtenia/model/ZenneNixState;)V", 0),
    Function1<ZenneNixState, Any?> {
    /**
     * The cast only succeeds when the receiver is a ZenneNixInnerFragment; any other receiver
     * throws ClassCastException on each call.
     */
    override fun invoke(state: ZenneNixState) {
        (receiver as ZenneNixInnerFragment).handleScriptState(state)
    }
}
