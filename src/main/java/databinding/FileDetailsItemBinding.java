/*
 * Binds the item_commissions_statement_downloadable row: a ConstraintLayout root with a download
 * button image, a file-details text and a file-name text. inflate creates the row and passes its
 * root to bind, which looks up the three views in order and throws, naming the first one absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

/**
 * Holds a downloadable commissions statement row: name, details line and download button.
 */
public final class FileDetailsItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final TextView fileInfo;

  @NonNull
  public final TextView fileName;

  private FileDetailsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDownload, @NonNull TextView fileInfo, @NonNull TextView fileName) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.fileInfo = fileInfo;
    this.fileName = fileName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one and stays detached.
   */
  @NonNull
  public static FileDetailsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDetailsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A parent, if given, only lends layout params at this point; a true attachToParent with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.item_commissions_statement_downloadable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDetailsItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a row lacking several views reports btn_download before the text views.
      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.file_info;
      TextView fileInfo = ViewBindings.findChildViewById(rootView, id);
      if (fileInfo == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FileDetailsItemBinding((ConstraintLayout) rootView, btnDownload, fileInfo, fileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
