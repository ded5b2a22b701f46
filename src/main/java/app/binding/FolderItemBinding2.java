/*
 * Binds a folder item laid out as a ConstraintLayout: a background image, a notch image, an icon
 * container and a title text. bind looks up the four children in order and returns a binding whose
 * getRoot gives back the same root view. The first missing child aborts binding with a
 * NullPointerException naming its resource.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.senegence.android.senedots.R;

import views.ViewLookup;

public final class FolderItemBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView folderBackground;

  @NonNull
  public final RelativeLayout folderIconContainer;

  @NonNull
  public final ImageView folderNotch;

  @NonNull
  public final TextView title;

  private FolderItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView folderBackground, @NonNull RelativeLayout folderIconContainer,
      @NonNull ImageView folderNotch, @NonNull TextView title) {
    this.rootView = rootView;
    this.folderBackground = folderBackground;
    this.folderIconContainer = folderIconContainer;
    this.folderNotch = folderNotch;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderItemBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.folder_background;
      ImageView folderBackground = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (folderBackground == null) {
        break missingId;
      }

      id = R.id.folder_icon_container;
      // The icon container is cast to RelativeLayout, so a view of another type under this id
      // fails with ClassCastException rather than the missing-view exception.
      RelativeLayout folderIconContainer =
          (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
      if (folderIconContainer == null) {
        break missingId;
      }

      id = R.id.folder_notch;
      ImageView folderNotch = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (folderNotch == null) {
        break missingId;
      }

      // The title id is taken from butterknife's R class rather than the app's own R.
      // getResourceName below reports whatever name the resources resolve for it.
      id = butterknife.R.id.title;
      TextView title = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FolderItemBinding2((ConstraintLayout) rootView, folderBackground,
          folderIconContainer, folderNotch, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
