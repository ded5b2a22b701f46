/*
 * Gathers the twelve named child views of the tags selector layout, held under a LinearLayout
 * root, into public final fields: title and close button, a search field with its clear icon, a
 * no-tags row with its check icon and container, the tag RecyclerView, a sheet container and the
 * done and see-all buttons. Only bind creates an instance, either with every view present or by
 * throwing a NullPointerException that names the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

/**
 * Holds the tags selector sheet: title, search, the no-tags entry, the tag list and the buttons.
 */
public final class ItemTagsSelectorBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TranslatableCompatTextView buttonDone;

  @NonNull
  public final TranslatableCompatTextView buttonSeeAll;

  @NonNull
  public final ImageView clearSearchIcon;

  @NonNull
  public final FrameLayout noTagsCheckContainer;

  @NonNull
  public final ImageView noTagsCheckIcon;

  @NonNull
  public final LinearLayout noTagsContainer;

  @NonNull
  public final TextView noTagsTitle;

  @NonNull
  public final TranslatableCompatEditText search;

  /**
   * A LinearLayout found by id below the root and distinct from rootView itself, since
   * findChildViewById does not match the root.
   */
  @NonNull
  public final LinearLayout sheetContainer;

  @NonNull
  public final RecyclerView tagsList;

  @NonNull
  public final TranslatableCompatTextView title;

  /**
   * Takes the views in the same order as bind passes them. Several parameters share a type, so a
   * reordered call would still compile but silently swap views.
   */
  private ItemTagsSelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView buttonClose, @NonNull TranslatableCompatTextView buttonDone, @NonNull TranslatableCompatTextView buttonSeeAll, @NonNull ImageView clearSearchIcon, @NonNull FrameLayout noTagsCheckContainer, @NonNull ImageView noTagsCheckIcon, @NonNull LinearLayout noTagsContainer, @NonNull TextView noTagsTitle, @NonNull TranslatableCompatEditText search, @NonNull LinearLayout sheetContainer, @NonNull RecyclerView tagsList, @NonNull TranslatableCompatTextView title) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonDone = buttonDone;
    this.buttonSeeAll = buttonSeeAll;
    this.clearSearchIcon = clearSearchIcon;
    this.noTagsCheckContainer = noTagsCheckContainer;
    this.noTagsCheckIcon = noTagsCheckIcon;
    this.noTagsContainer = noTagsContainer;
    this.noTagsTitle = noTagsTitle;
    this.search = search;
    this.sheetContainer = sheetContainer;
    this.tagsList = tagsList;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagsSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_close;
      ImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_done;
      TranslatableCompatTextView buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.button_see_all;
      TranslatableCompatTextView buttonSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeeAll == null) {
        break missingId;
      }

      id = R.id.clear_search_icon;
      ImageView clearSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearSearchIcon == null) {
        break missingId;
      }

      id = R.id.no_tags_check_container;
      FrameLayout noTagsCheckContainer = ViewBindings.findChildViewById(rootView, id);
      if (noTagsCheckContainer == null) {
        break missingId;
      }

      id = R.id.no_tags_check_icon;
      ImageView noTagsCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (noTagsCheckIcon == null) {
        break missingId;
      }

      id = R.id.no_tags_container;
      LinearLayout noTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (noTagsContainer == null) {
        break missingId;
      }

      id = R.id.no_tags_title;
      TextView noTagsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noTagsTitle == null) {
        break missingId;
      }

      id = R.id.search;
      // The search field is typed TranslatableCompatEditText. The generic result of
      // findChildViewById is cast to that type at this assignment, so a plain EditText under this
      // id would fail with ClassCastException.
      TranslatableCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.sheet_container;
      LinearLayout sheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (sheetContainer == null) {
        break missingId;
      }

      id = R.id.tags_list;
      // tagsList is only located here; this binding sets no adapter or layout manager on it.
      RecyclerView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      // title is the last lookup, so a break here means every other view was found.
      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTagsSelectorBinding((LinearLayout) rootView, buttonClose, buttonDone, buttonSeeAll, clearSearchIcon, noTagsCheckContainer, noTagsCheckIcon, noTagsContainer, noTagsTitle, search, sheetContainer, tagsList, title);
    }
    // Turns the failing id into its full resource name, of the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
