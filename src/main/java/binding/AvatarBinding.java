/*
 * Finds the views of the avatar layout once and keeps them as typed fields, so callers need no
 * lookups of their own. Both inflate overloads inflate R.layout.avatar and hand the root to bind.
 * bind looks up each required child by id in a fixed order and builds the holder only when all
 * five are present. Otherwise it throws, naming the first absent id, and instances come only from
 * these static methods.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.senegence.android.senedots.R;

/**
 * Holds the views of the avatar screen: the avatar image, the user's name, the back button, the
 * change-photo button and the shimmer shown while a new photo uploads.
 */
public final class AvatarBinding {
  /**
   * Private and reached through getRoot; typed as LinearLayout because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FloatingActionButton changePhotoFab;

  @NonNull
  public final ShimmerFrameLayout disabledScreen;

  @NonNull
  public final TextView fullNameText;

  private AvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView backButton, @NonNull FloatingActionButton changePhotoFab,
      @NonNull ShimmerFrameLayout disabledScreen, @NonNull TextView fullNameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.backButton = backButton;
    this.changePhotoFab = changePhotoFab;
    this.disabledScreen = disabledScreen;
    this.fullNameText = fullNameText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and is left unattached.
   */
  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it. Attaching is done
    // separately because LayoutInflater returns the parent instead of the inflated view when asked
    // to attach, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.avatar, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block leaves id
    // holding the view that was not found.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.change_photo_fab;
      FloatingActionButton changePhotoFab = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoFab == null) {
        break missingId;
      }

      id = R.id.disabled_screen;
      ShimmerFrameLayout disabledScreen = ViewBindings.findChildViewById(rootView, id);
      if (disabledScreen == null) {
        break missingId;
      }

      id = R.id.full_name_text;
      TextView fullNameText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new AvatarBinding((LinearLayout) rootView, avatarImage, backButton, changePhotoFab,
          disabledScreen, fullNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
