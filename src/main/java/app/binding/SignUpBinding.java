/*
 * Binds a ConstraintLayout root holding a ShimmerFrameLayout and a RecyclerView. bind checks
 * disabled_screen and then sign_up_rv, throws naming the first one missing, and otherwise returns
 * the binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

public final class SignUpBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShimmerFrameLayout disabledScreen;

  @NonNull
  public final RecyclerView signUpRv;

  private SignUpBinding(@NonNull ConstraintLayout root, @NonNull ShimmerFrameLayout disabledScreen,
      @NonNull RecyclerView signUpRv) {
    this.root = root;
    this.disabledScreen = disabledScreen;
    this.signUpRv = signUpRv;
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.disabled_screen;
      ShimmerFrameLayout disabledScreen = ViewBindings.findChildViewById(rootView, id);
      if (disabledScreen == null) {
        break missingId;
      }

      id = R.id.sign_up_rv;
      RecyclerView signUpRv = ViewBindings.findChildViewById(rootView, id);
      if (signUpRv == null) {
        break missingId;
      }

      // The cast runs before construction. A root that is not a ConstraintLayout raises
      // ClassCastException even when both children exist.
      return new SignUpBinding((ConstraintLayout) rootView, disabledScreen, signUpRv);
    }
    // If both views are absent, id still holds disabled_screen, because that one is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
