/*
 * A loaded task program, or no access to it.
 */
package state

import com.evrinex.core.program.refactor.model.TaskProgram

sealed class ProgramState {
    data class ProgramLoaded(val program: TaskProgram) : ProgramState()
    object ProgramNoAccess : ProgramState()
}
