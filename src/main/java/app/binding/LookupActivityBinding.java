/*
 * Binds the lookup screen: an app bar holding a toolbar, whose content layout carries back and
 * save images and a title text, plus the RecyclerView for the list, all under a ConstraintLayout
 * root. The one-argument inflate builds the layout with no parent, while the three-argument
 * inflate may attach it to one. Both end in bind, which fetches the seven children in a fixed
 * order and throws a NullPointerException naming the first one missing. getRoot returns the root
 * for the caller to display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class LookupActivityBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final RecyclerView lookupList;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  @NonNull
  public final ImageView saveButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout toolbarContent;

  private LookupActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrowBack,
      @NonNull RecyclerView lookupList, @NonNull TranslatableCompatTextView navigationTitle,
      @NonNull ImageView saveButton, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout toolbarContent) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.arrowBack = arrowBack;
    this.lookupList = lookupList;
    this.navigationTitle = navigationTitle;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root comes back detached and no parent layout parameters
    // are generated for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false uses it only to create layout parameters. The root
    // joins the parent only through the addView call below.
    View root = inflater.inflate(R.layout.layout_activity_lookup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookupActivityBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so the exception after the block can report it.
    int id;
    missingId: {
      // When several children are missing, only the first in this order is reported. For example,
      // with toolbar and toolbar_content both absent, the message names toolbar.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.lookup_list;
      RecyclerView lookupList = ViewBindings.findChildViewById(rootView, id);
      if (lookupList == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.save_button;
      ImageView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      RelativeLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      return new LookupActivityBinding((ConstraintLayout) rootView, appBarLayout, arrowBack,
          lookupList, navigationTitle, saveButton, toolbar, toolbarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
