/*
 * Wraps an already inflated badge-participant view, exposing its round avatar and name text. There
 * is no inflate method, so callers inflate the layout themselves and pass the root to bind, which
 * throws if either child is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the avatar and name of one badge participant.
 */
public final class ParticipantItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView name;

  private ParticipantItemBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView avatar, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantItemBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way, so the thrown message names whichever of avatar or name is
    // missing first.
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new ParticipantItemBinding((LinearLayout) rootView, avatar, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
