/*
 * Binds a single stat row, rooted in a LinearLayout, to its start divider, title and value text
 * views. bind returns all three or throws naming the first id that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

public final class StatRowBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so the divider may be any view class.
   */
  @NonNull
  public final View startDivider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private StatRowBinding(@NonNull LinearLayout rootView, @NonNull View startDivider,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.startDivider = startDivider;
    this.title = title;
    this.value = value;
  }

  @NonNull
  public static StatRowBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with the id of the first view that is not found.
    missingId: {
      id = R.id.start_divider;
      View startDivider = ViewBindings.findChildViewById(rootView, id);
      if (startDivider == null) {
        break missingId;
      }

      // The id constant is taken from butterknife.R rather than the app's R.
      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after all three
      // lookups pass.
      return new StatRowBinding((LinearLayout) rootView, startDivider, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
