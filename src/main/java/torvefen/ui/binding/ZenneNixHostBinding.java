/*
 * Binds a host dialog whose ConstraintLayout root holds a fragment container, a toolbar and a
 * cancel text. inflate builds the root detached, adds it to parent if asked, and then calls bind.
 * bind finds the three children in turn and throws naming the first missing id. The container is
 * exposed with its FragmentContainerView type, so callers get it without a cast.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.resources.Id;
import app.resources.Layout2;

public final class ZenneNixHostBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under Id.zenneNixNav; if the view there is not a FragmentContainerView, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final FragmentContainerView zenneNixNav;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvCancel;

  private ZenneNixHostBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FragmentContainerView zenneNixNav, @NonNull final MaterialToolbar toolbar,
      @NonNull final TextView tvCancel) {
    this.rootView = rootView;
    this.zenneNixNav = zenneNixNav;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false. Inflation itself never attaches, so the
   * binding's root is always the inflated layout root, never parent.
   */
  @NonNull
  public static ZenneNixHostBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(Layout2.dialog_sales_script_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * zenneNixNav is looked up first, so if it is missing it is reported even when toolbar or
   * tvCancel are also absent.
   */
  @NonNull
  public static ZenneNixHostBinding bind(@NonNull final View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = Id.zenneNixNav;
      final FragmentContainerView zenneNixNav;
      zenneNixNav = ViewBindings.findChildViewById(rootView, id);
      if (zenneNixNav == null) {
        break missingId;
      }

      id = Id.toolbar;
      final MaterialToolbar toolbar;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = Id.tvCancel;
      final TextView tvCancel;
      tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the ConstraintLayout cast then checks the
      // root's type.
      return new ZenneNixHostBinding((ConstraintLayout) rootView, zenneNixNav, toolbar, tvCancel);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
