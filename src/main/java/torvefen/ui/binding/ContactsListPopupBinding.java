/*
 * Holds typed references to the views of the Layout.fragment_opp_man_contacts_list_popup layout so
 * callers can reach them without repeated lookups. inflate builds the view tree from the layout
 * and hands its root to bind. bind looks up each required child by id in a fixed order and
 * constructs the holder only once all seven are found. A missing child makes bind throw, so any
 * holder that exists has every field set. The root must be a LinearLayout for the final cast to
 * succeed.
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

public final class ContactsListPopupBinding {
  /**
   * Kept private and exposed only through getRoot, so the public fields cover the children while
   * the root keeps its LinearLayout type.
   */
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
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  private ContactsListPopupBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvContacts,
      @NonNull TorveFenSearchView searchView, @NonNull TextView tvCancel,
      @NonNull TextView tvNoResult, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvContacts = rvContacts;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
    this.tvNoResult = tvNoResult;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // suited to that parent, while attaching is done separately below. When attachToParent is true
    // the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(Layout.fragment_opp_man_contacts_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListPopupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this block leaves it on the first
    // missing view. For example, if progressBar is found but rvContacts is not, the message names
    // the rvContacts resource.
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

      return new ContactsListPopupBinding((LinearLayout) rootView, progressBar, rvContacts,
          searchView, tvCancel, tvNoResult, tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
