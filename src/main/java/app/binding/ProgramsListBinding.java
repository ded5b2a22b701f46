/*
 * Binds a LinearLayout root holding one RecyclerView, programs_list. bind throws a
 * NullPointerException with that id's resource name if the list is absent. Otherwise it casts the
 * root and returns the holder.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

public final class ProgramsListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView programsList;

  private ProgramsListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView programsList) {
    this.rootView = rootView;
    this.programsList = programsList;
  }

  @NonNull
  public static ProgramsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.programs_list;
      RecyclerView programsList = ViewBindings.findChildViewById(rootView, id);
      if (programsList == null) {
        break missingId;
      }

      // With only one lookup, reaching this line means programs_list was found. A root that is not
      // a LinearLayout throws ClassCastException here.
      return new ProgramsListBinding((LinearLayout) rootView, programsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
