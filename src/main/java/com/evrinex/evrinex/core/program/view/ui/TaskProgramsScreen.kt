/*
 * Shows the user's task programs in a list and opens the tapped one in its own screen. onCreate
 * inflates the binding, sets up the header and list, subscribes to the view model's state and only
 * then asks it to refresh. Loaded states replace the adapter's programs, error states show a long
 * toast, and loading states change nothing. The adapter's click callback leads to openProgram,
 * which starts TaskProgramScreen with the program attached.
 */
package com.evrinex.evrinex.core.program.view.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import databinding.TaskProgramsBinding
import app.program.viewmodel.ProgramsViewModel
import util.observe
import com.evrinex.core.program.refactor.model.TaskProgram
import com.evrinex.evrinex.core.common.view.ui.BaseActivity
import com.senegence.android.senedots.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.ProgramsState
import adapter.ProgramsAdapter

class TaskProgramsScreen : BaseActivity() {

  private lateinit var binding: TaskProgramsBinding
  private val viewModel: ProgramsViewModel by viewModel()

  /**
   * Lazy, so the color is resolved on first use in setupHeader, after the activity has a usable
   * context.
   */
  private val textColor by lazy { ContextCompat.getColor(this, R.color.n900) }

  /**
   * Built on first access in setupRecyclerView; each tapped item is passed to openProgram.
   */
  private val adapter: ProgramsAdapter by lazy {
    ProgramsAdapter {
      openProgram(program = it)
    }
  }

  private fun handleEvent(state: ProgramsState) {
    when (state) {
      is ProgramsState.ProgramsLoaded -> {
        adapter.setPrograms(programs = state.programs)
      }

      is ProgramsState.ProgramsError -> {
        Toast.makeText(
          this,
          state.error,
          Toast.LENGTH_LONG,
        ).show()
      }

      // Nothing is shown while loading; the list keeps whatever it last displayed.
      ProgramsState.ProgramsLoading -> Unit
    }
  }

  override fun isScreenViewPending(): Boolean = true

  private fun setupViews() {
    setupHeader()
    setupRecyclerView()
  }

  private fun openProgram(program: TaskProgram) {
    val intent = Intent(this, TaskProgramScreen::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // The cast picks the Parcelable overload of putExtra, and TaskProgramScreen has to read the
    // same key.
    intent.putExtra("task_program_extra", program as android.os.Parcelable)

    startActivity(intent)
  }

  private fun setupRecyclerView() {
    binding.body.recycler.adapter = adapter
  }

  private fun setupHeader() {
    setupToolbar(binding.header, false)
    binding.header.setBackgroundColor(Color.WHITE)
    binding.title.setTextColor(textColor)
    binding.title.setTitle(R.string.label_your_programs, -1)
  }

  private fun observeViewModel() {
    viewModel.state.observe(this) { handleEvent(it) }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // binding is lateinit, so it has to be assigned here, before setupViews touches it.
    binding = TaskProgramsBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupViews()
    observeViewModel()
    // Refresh comes after the observer is registered, so the states it produces reach handleEvent.
    viewModel.refresh()
  }
}
