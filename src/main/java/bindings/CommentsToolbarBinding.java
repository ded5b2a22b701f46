/*
 * Binds the comments toolbar layout to typed fields for the toolbar, its search button and its
 * title view. The inflate overloads create the layout and pass the root to bind, which looks up
 * the three views in order and builds the binding only when all are present. If one is missing,
 * bind throws a NullPointerException naming the id it was looking for, so a returned binding has
 * no null fields.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Binding for include_comments_toolbar: the toolbar, its title and the search button.
 */
public final class CommentsToolbarBinding {
  /**
   * The layout's root, which bind casts to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarButtonSearch;

  @NonNull
  public final TranslatableCompatTextView toolbarTitle;

  /**
   * Only bind calls this, once all three views are found.
   */
  private CommentsToolbarBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ImageView toolbarButtonSearch, @NonNull TranslatableCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarButtonSearch = toolbarButtonSearch;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from the parent
    // while inflate still returns the root itself; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.include_comments_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsToolbarBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failing id survives the break and can be named in the
    // message.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_button_search;
      ImageView toolbarButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarButtonSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TranslatableCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block.
      return new CommentsToolbarBinding((LinearLayout) rootView, toolbar, toolbarButtonSearch, toolbarTitle);
    }
    // For example, a layout without toolbar_button_search stops after toolbar, leaving id at
    // R.id.toolbar_button_search for this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
