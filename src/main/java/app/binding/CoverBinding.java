/*
 * Binds the two ImageViews of an already inflated cover row whose root is a FrameLayout. There is
 * no inflate method, so the caller supplies the root. bind returns a binding only when both images
 * are found, and otherwise throws naming the missing id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.senegence.android.senedots.R;

/**
 * Binding of the sign-up cover row (item_sign_up_cover).
 */
public final class CoverBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverButton;

  @NonNull
  public final ImageView signUpCover;

  private CoverBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverButton, @NonNull ImageView signUpCover) {
    this.rootView = rootView;
    this.coverButton = coverButton;
    this.signUpCover = signUpCover;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so the exception can name whichever lookup failed.
    // cover_button is checked first, so it is the one reported when both are absent.
    int id;
    missingId: {
      id = R.id.cover_button;
      ImageView coverButton = ViewBindings.findChildViewById(rootView, id);
      if (coverButton == null) {
        break missingId;
      }
      id = R.id.sign_up_cover;
      ImageView signUpCover = ViewBindings.findChildViewById(rootView, id);
      if (signUpCover == null) {
        break missingId;
      }
      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // both lookups succeed.
      return new CoverBinding((FrameLayout) rootView, coverButton, signUpCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
