/*
 * Inflates or wraps the layout for one leaders-widget row and hands out its avatar, value text,
 * divider, name text and inner container. The inflate overloads funnel into bind. bind fails fast
 * with a NullPointerException naming the first absent child, so a returned binding has every view
 * present. The root and itemContainer are separate ConstraintLayout references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one participant row of a leaders widget.
 */
public final class ParticipantBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView customValue;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView fullName;

  /**
   * A ConstraintLayout found beneath the root and distinct from it, since the lookup in bind
   * searches only below the root view.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  private ParticipantBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar, @NonNull TextView customValue, @NonNull View divider, @NonNull TextView fullName, @NonNull ConstraintLayout itemContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.customValue = customValue;
    this.divider = divider;
    this.fullName = fullName;
    this.itemContainer = itemContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. Otherwise the parent only shapes the layout
   * params of the inflated root, which stays detached.
   */
  @NonNull
  public static ParticipantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_custom_attribute_leaders_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before searching, so the error path knows which ID failed. Checks run
   * avatar, custom_value, divider, full_name, item_container and stop at the first null.
   */
  @NonNull
  public static ParticipantBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.custom_value;
      TextView customValue = ViewBindings.findChildViewById(rootView, id);
      if (customValue == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.full_name;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ParticipantBinding((ConstraintLayout) rootView, avatar, customValue, divider, fullName, itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
