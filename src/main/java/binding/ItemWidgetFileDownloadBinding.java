/*
 * Gives typed access to a file row's views. inflate builds the row from
 * R.layout.item_widget_file_download and passes its root to bind. bind looks up
 * file_download_container, file_icon and file_name in that order and throws, naming the first one
 * absent.
 */
package binding;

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
 * Holds one file row of a file download widget.
 */
public final class ItemWidgetFileDownloadBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by its own id below the root, so it is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout fileDownloadContainer;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  private ItemWidgetFileDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fileDownloadContainer, @NonNull ImageView fileIcon, @NonNull TextView fileName) {
    this.rootView = rootView;
    this.fileDownloadContainer = fileDownloadContainer;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetFileDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row root has no parent layout params until it is attached
    // elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetFileDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the row root that bind needs, while a non-null
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_widget_file_download, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetFileDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.file_download_container;
      ConstraintLayout fileDownloadContainer = ViewBindings.findChildViewById(rootView, id);
      if (fileDownloadContainer == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ItemWidgetFileDownloadBinding((ConstraintLayout) rootView, fileDownloadContainer, fileIcon, fileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
