/*
 * Holds the camera layout's FrameLayout root and its one camera view. The binding comes either
 * from inflating the layout or from an existing view passed to bind, which is the only place the
 * camera view is looked up and checked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.evrinex.torvefen.presentation.takephoto.TakePhotoCameraView;
import com.senegence.android.senedots.R;

/**
 * Binding of the take-photo screen, whose only view used is the camera preview.
 */
public final class CameraBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TakePhotoCameraView camera;

  private CameraBinding(@NonNull FrameLayout rootView, @NonNull TakePhotoCameraView camera) {
    this.rootView = rootView;
    this.camera = camera;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from one and stays detached.
   */
  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies layout params at this point; a true attachToParent with
    // a null parent throws from addView.
    View root = inflater.inflate(R.layout.camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup so that, when the camera view is absent, the break leaves id
    // naming it for the message below.
    missingId: {
      id = R.id.camera;
      TakePhotoCameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }
      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new CameraBinding((FrameLayout) rootView, camera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
