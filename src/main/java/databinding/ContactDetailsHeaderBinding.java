/*
 * Binds the contact details header, whose layout has no root of its own. inflate adds the header's
 * views straight into the given parent and then binds that parent. The binding's root is therefore
 * the parent, and every lookup in bind searches everything below it, including any views the
 * parent held before. bind checks thirteen views in a fixed order, wraps loading_types in its own
 * binding, and throws naming the first view not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

import torvefen.ui.binding.ShimmerPlaceholderBinding;

/**
 * Binding of the contact details header, a merge layout inflated into its parent view.
 */
public final class ContactDetailsHeaderBinding {
  /**
   * The parent passed to inflate, not a view from this layout.
   */
  @NonNull
  private final ViewGroup rootView;
  @NonNull
  public final ImageView ivAvatar;
  /**
   * Nested binding for the loading_types view, built by that binding's own bind.
   */
  @NonNull
  public final ShimmerPlaceholderBinding loadingTypes;
  @NonNull
  public final RecyclerView rvCommunicationMethods;
  @NonNull
  public final RecyclerView rvDorbeDex;
  @NonNull
  public final TextView tvAbout;
  @NonNull
  public final TextView tvActivityHistory;
  @NonNull
  public final TextView tvAddNote;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final TextView tvBirthday;
  @NonNull
  public final TextView tvDescription;
  @NonNull
  public final TextView tvEditAbout;
  @NonNull
  public final TextView tvLanguage;
  @NonNull
  public final TextView tvName;
  private ContactDetailsHeaderBinding(@NonNull ViewGroup rootView,
      @NonNull ImageView ivAvatar,
      @NonNull ShimmerPlaceholderBinding loadingTypes,
      @NonNull RecyclerView rvCommunicationMethods,
      @NonNull RecyclerView rvDorbeDex,
      @NonNull TextView tvAbout,
      @NonNull TextView tvActivityHistory,
      @NonNull TextView tvAddNote,
      @NonNull TextView tvAddress,
      @NonNull TextView tvBirthday,
      @NonNull TextView tvDescription,
      @NonNull TextView tvEditAbout,
      @NonNull TextView tvLanguage,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.loadingTypes = loadingTypes;
    this.rvCommunicationMethods = rvCommunicationMethods;
    this.rvDorbeDex = rvDorbeDex;
    this.tvAbout = tvAbout;
    this.tvActivityHistory = tvActivityHistory;
    this.tvAddNote = tvAddNote;
    this.tvAddress = tvAddress;
    this.tvBirthday = tvBirthday;
    this.tvDescription = tvDescription;
    this.tvEditAbout = tvEditAbout;
    this.tvLanguage = tvLanguage;
    this.tvName = tvName;
  }

  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  /**
   * The layout's root is a merge tag, so a parent is required and the views are added to it.
   */
  @NonNull
  public static ContactDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null parent fails here with an
    // exception naming parent rather than later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which is why this method takes no
    // attach flag.
    inflater.inflate(R.layout.contact_details_header, parent);
    return bind(parent);
  }

  /**
   * Accepts any view, but the final cast requires a ViewGroup, as the parent from inflate is.
   */
  @NonNull
  public static ContactDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.loading_types;
      View loadingTypesView = ViewBindings.findChildViewById(rootView, id);
      if (loadingTypesView == null) {
        break missingId;
      }
      // May itself throw if loading_types lacks the views its binding needs, which stops the
      // remaining lookups.
      ShimmerPlaceholderBinding loadingTypes = ShimmerPlaceholderBinding.bind(loadingTypesView);
      id = R.id.rv_communication_methods;
      RecyclerView rvCommunicationMethods = ViewBindings.findChildViewById(rootView, id);
      if (rvCommunicationMethods == null) {
        break missingId;
      }
      id = R.id.rv_dorbe_dex;
      RecyclerView rvDorbeDex = ViewBindings.findChildViewById(rootView, id);
      if (rvDorbeDex == null) {
        break missingId;
      }
      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }
      id = R.id.tv_activity_history;
      TextView tvActivityHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityHistory == null) {
        break missingId;
      }
      id = R.id.tv_add_note;
      TextView tvAddNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNote == null) {
        break missingId;
      }
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }
      id = R.id.tv_edit_about;
      TextView tvEditAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAbout == null) {
        break missingId;
      }
      id = R.id.tv_language;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      // Every field is non-null once this is reached, since each lookup either succeeded or broke
      // out to the exception below.
      return new ContactDetailsHeaderBinding((ViewGroup) rootView, ivAvatar, loadingTypes, rvCommunicationMethods, rvDorbeDex, tvAbout, tvActivityHistory, tvAddNote, tvAddress, tvBirthday, tvDescription, tvEditAbout, tvLanguage, tvName);
    }
    // The message uses the full resource name of the first missing id, of the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
