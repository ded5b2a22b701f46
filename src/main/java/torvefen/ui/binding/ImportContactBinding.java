/*
 * Binds the Layout.fragment_opp_man_import_contact layout: a LinearLayout root whose eight
 * required children are found by id and stored as final typed fields. It has the same children as
 * the contacts list popup holder plus tvImport, which is looked up between tvCancel and
 * tvNoResult. Callers either let inflate create the tree and pass it to bind, or call bind on a
 * tree they already have; both paths end in the same checks. Construction succeeds only when every
 * child is present; otherwise a NullPointerException names the first missing one.
 */
package torvefen.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.resources.Id;
import resources.Layout;

import com.evrinex.torvefen.uicomponents.TorveFenSearchView;

public final class ImportContactBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TorveFenSearchView searchView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ImportContactBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvContacts, @NonNull TorveFenSearchView searchView,
      @NonNull TextView tvCancel, @NonNull TextView tvImport, @NonNull TextView tvNoResult,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvContacts = rvContacts;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
    this.tvImport = tvImport;
    this.tvNoResult = tvNoResult;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView gives the same tree as attaching during
    // inflation. It also keeps the inflated layout's root as the returned view, rather than the
    // parent.
    View root = inflater.inflate(Layout.fragment_opp_man_import_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = Id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = Id.rvContacts;
      RecyclerView rvContacts = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = Id.searchView;
      TorveFenSearchView searchView = (TorveFenSearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = Id.tvCancel;
      TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // tvImport is the only child this holder has beyond those of the contacts list popup.
      // Removing it from the layout makes bind throw with its name once the four earlier lookups
      // succeed.
      id = Id.tvImport;
      TextView tvImport = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      id = Id.tvNoResult;
      TextView tvNoResult = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = Id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = Id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ImportContactBinding((LinearLayout) rootView, progressBar, rvContacts, searchView,
          tvCancel, tvImport, tvNoResult, tvTitle, vDivider);
    }
    // Built from the id left by the break. For example, if only tvImport is absent, the text is
    // the fixed prefix followed by the resource name of Id.tvImport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
