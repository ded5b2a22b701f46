/*
 * Binds a file row that is already inflated: a download MaterialButton, a file icon, an info text
 * and a name text under a ConstraintLayout root. Only bind is offered, so the caller inflates the
 * layout and passes in its root. bind resolves the four ids in order and throws on the first one
 * missing. rootView stays private with no getter, so from outside only the four child references
 * can be reached.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.senegence.android.senedots.R;

public final class FileItemBinding3 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton downloadButton;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileInfo;

  @NonNull
  public final TextView fileName;

  private FileItemBinding3(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton downloadButton, @NonNull ImageView fileIcon,
      @NonNull TextView fileInfo, @NonNull TextView fileName) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.fileIcon = fileIcon;
    this.fileInfo = fileInfo;
    this.fileName = fileName;
  }

  @NonNull
  public static FileItemBinding3 bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The button is searched first. If it is missing, none of the other three are searched, and
      // the message names btn_download even if more views are absent.
      id = R.id.btn_download;
      MaterialButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.iv_file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_info;
      TextView fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has passed, so a wrong root type
      // shows up as a ClassCastException, not as the missing-view error.
      return new FileItemBinding3((ConstraintLayout) rootView, downloadButton, fileIcon, fileInfo,
          fileName);
    }
    // id is the last id assigned before the break. For example, if tv_file_info is missing, it
    // names tv_file_info, and tv_file_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
