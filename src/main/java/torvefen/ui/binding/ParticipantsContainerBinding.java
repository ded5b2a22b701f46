/*
 * Wraps an already inflated disclaimer row: bind looks up the warning text by id and pairs it with
 * the root, which must be a LinearLayout.
 */
package torvefen.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

/**
 * Binding of the disclaimer row of the contact selection list, a single warning text.
 */
public final class ParticipantsContainerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWarning;

  private ParticipantsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWarning) {
    this.rootView = rootView;
    this.tvWarning = tvWarning;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsContainerBinding bind(@NonNull View rootView) {
    // With no view for this id, the message carries the id's full resource name from
    // getResourceName rather than the raw int.
    int id = R.id.tv_warning;
    TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
    if (tvWarning == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ParticipantsContainerBinding((LinearLayout) rootView, tvWarning);
  }
}
