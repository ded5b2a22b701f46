/*
 * Inflates or wraps layout_activity_video_camera, a RelativeLayout holding the CameraView preview
 * and two image buttons, one for capture and one for recording. Callers either inflate it, which
 * inflates detached and then optionally adds the root to the parent, or bind a view they already
 * hold. bind looks up camera, capture_button and record_button in that order and throws a
 * NullPointerException naming the first that is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.otaliastudios.cameraview.CameraView;
import com.senegence.android.senedots.R;

/**
 * Binding for layout_activity_video_camera: the camera preview with its record and capture buttons.
 */
public final class VideoCameraBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView camera;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final ImageView recordButton;

  private VideoCameraBinding(@NonNull RelativeLayout rootView, @NonNull CameraView camera, @NonNull ImageView captureButton, @NonNull ImageView recordButton) {
    this.rootView = rootView;
    this.camera = camera;
    this.captureButton = captureButton;
    this.recordButton = recordButton;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept detached here so the returned view is the layout root; attaching is done by hand below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_video_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCameraBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.camera;
      CameraView camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.capture_button;
      ImageView captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.record_button;
      ImageView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      // Only a RelativeLayout root passes this cast; binding any other view throws
      // ClassCastException.
      return new VideoCameraBinding((RelativeLayout) rootView, camera, captureButton, recordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
