/*
 * Holds typed references to the views of the layout_dl_bottom_action_bar layout. inflate creates
 * that layout, optionally adds it to a parent, and passes the inflated root to bind. bind looks up
 * each required child by ID in order and builds the instance only after every lookup succeeds. The
 * first ID that resolves to null is reported in a NullPointerException, so no partially filled
 * instance is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import views.ViewBindings;

/**
 * Built only by bind through the private constructor, so every public field is non-null.
 */
public final class ClipboardActionBarBinding {
  @NonNull
  public final ImageView clipboardIcon;

  @NonNull
  public final TranslatableCompatTextView clipboardLabel;

  @NonNull
  public final RelativeLayout clipboardRoot;

  @NonNull
  public final ImageView downloadIcon;

  @NonNull
  public final TranslatableCompatTextView downloadLabel;

  @NonNull
  public final RelativeLayout downloadRoot;

  @NonNull
  public final TranslatableCompatTextView sendToContactLabel;

  @NonNull
  public final LinearLayout sendToContactRoot;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TranslatableCompatTextView shareLabel;

  @NonNull
  public final RelativeLayout sharingRoot;

  /**
   * Holds the root passed to bind, typed as LinearLayout by the cast in bind's final step.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stores references only; the argument order in bind's final call must match this parameter
   * list, because neighbouring parameters often share a type and a swap would still compile.
   */
  private ClipboardActionBarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clipboardIcon, @NonNull TranslatableCompatTextView clipboardLabel,
      @NonNull RelativeLayout clipboardRoot, @NonNull ImageView downloadIcon,
      @NonNull TranslatableCompatTextView downloadLabel, @NonNull RelativeLayout downloadRoot,
      @NonNull TranslatableCompatTextView sendToContactLabel,
      @NonNull LinearLayout sendToContactRoot, @NonNull ImageView shareIcon,
      @NonNull TranslatableCompatTextView shareLabel, @NonNull RelativeLayout sharingRoot) {
    this.rootView = rootView;
    this.clipboardIcon = clipboardIcon;
    this.clipboardLabel = clipboardLabel;
    this.clipboardRoot = clipboardRoot;
    this.downloadIcon = downloadIcon;
    this.downloadLabel = downloadLabel;
    this.downloadRoot = downloadRoot;
    this.sendToContactLabel = sendToContactLabel;
    this.sendToContactRoot = sendToContactRoot;
    this.shareIcon = shareIcon;
    this.shareLabel = shareLabel;
    this.sharingRoot = sharingRoot;
  }

  @NonNull
  public static ClipboardActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout's own root and uses parent only for
    // layout params; attaching is done by hand below, so bind still receives that root.
    View root = inflater.inflate(R.layout.layout_dl_bottom_action_bar, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipboardActionBarBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the throw after the block can name it.
    int id;
    // Any null lookup breaks out of this block and jumps past the return to the throw, so the
    // lookups after it are skipped.
    missingId: {
      id = R.id.clipboard_icon;
      ImageView clipboardIcon = ViewBindings.findChildViewById(rootView, id);
      if (clipboardIcon == null) {
        break missingId;
      }

      id = R.id.clipboard_label;
      TranslatableCompatTextView clipboardLabel = ViewBindings.findChildViewById(rootView, id);
      if (clipboardLabel == null) {
        break missingId;
      }

      id = R.id.clipboard_root;
      RelativeLayout clipboardRoot = ViewBindings.findChildViewById(rootView, id);
      if (clipboardRoot == null) {
        break missingId;
      }

      id = R.id.download_icon;
      ImageView downloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadIcon == null) {
        break missingId;
      }

      id = R.id.download_label;
      TranslatableCompatTextView downloadLabel = ViewBindings.findChildViewById(rootView, id);
      if (downloadLabel == null) {
        break missingId;
      }

      id = R.id.download_root;
      RelativeLayout downloadRoot = ViewBindings.findChildViewById(rootView, id);
      if (downloadRoot == null) {
        break missingId;
      }

      id = R.id.send_to_contact_label;
      TranslatableCompatTextView sendToContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (sendToContactLabel == null) {
        break missingId;
      }

      id = R.id.send_to_contact_root;
      LinearLayout sendToContactRoot = ViewBindings.findChildViewById(rootView, id);
      if (sendToContactRoot == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_label;
      TranslatableCompatTextView shareLabel = ViewBindings.findChildViewById(rootView, id);
      if (shareLabel == null) {
        break missingId;
      }

      id = R.id.sharing_root;
      RelativeLayout sharingRoot = ViewBindings.findChildViewById(rootView, id);
      if (sharingRoot == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass; a root that is not a LinearLayout fails here
      // with ClassCastException rather than the missing-view message.
      return new ClipboardActionBarBinding((LinearLayout) rootView, clipboardIcon, clipboardLabel,
          clipboardRoot, downloadIcon, downloadLabel, downloadRoot, sendToContactLabel,
          sendToContactRoot, shareIcon, shareLabel, sharingRoot);
    }
    // Example: if clipboard_icon and clipboard_label are found but clipboard_root is not, id holds
    // clipboard_root's ID, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
