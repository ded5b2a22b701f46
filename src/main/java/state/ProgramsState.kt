/*
 * Loading, loaded and error states of a task program list, with the error as text.
 */
package state

import com.evrinex.core.program.refactor.model.TaskProgram

sealed class ProgramsState {
    object ProgramsLoading : ProgramsState()
    data class ProgramsLoaded(val programs: List<TaskProgram>) : ProgramsState()
    data class ProgramsError(val error: String) : ProgramsState()
}
