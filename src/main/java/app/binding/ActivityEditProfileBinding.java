/*
 * Gives typed references to the views of the activity_edit_profile layout. Both inflate overloads
 * inflate the layout without letting the inflater attach it, add it to the parent only when
 * attachToParent is true, and then pass the root to bind. bind looks up each child by id in a
 * fixed order. At the first child not found, it stops and throws a NullPointerException naming
 * that id's resource. Otherwise it builds the binding, casting the root to RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

/**
 * Holds the edit-profile screen: its toolbar (back, title, save), the field list and the shimmer
 * that covers the screen while saving.
 */
public final class ActivityEditProfileBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ShimmerFrameLayout disabledScreen;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final TranslatableCompatTextView titleView;

  private ActivityEditProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowBack,
      @NonNull ShimmerFrameLayout disabledScreen,
      @NonNull RecyclerView recyclerView,
      @NonNull ImageView saveButton,
      @NonNull TranslatableCompatTextView titleView) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.disabledScreen = disabledScreen;
    this.recyclerView = recyclerView;
    this.saveButton = saveButton;
    this.titleView = titleView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true the inflater would return
    // the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditProfileBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and goes
    // straight to the throw.
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.disabled_screen;
      ShimmerFrameLayout disabledScreen = ViewBindings.findChildViewById(rootView, id);
      if (disabledScreen == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TranslatableCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeeded; the root must be a RelativeLayout
      // for the cast.
      return new ActivityEditProfileBinding((RelativeLayout) rootView, arrowBack, disabledScreen,
          recyclerView, saveButton, titleView);
    }
    // getResourceName turns the int id into its readable package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
