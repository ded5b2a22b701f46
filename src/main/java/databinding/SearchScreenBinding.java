/*
 * Exposes the views of the search_screen layout, whose root is a RelativeLayout, as typed fields.
 * The fields cover the home icon, the search bar with its container, search icon and clear button,
 * the chips list with its shimmer loader, a second loader, the results recycler and the
 * empty-state text in its container. An inflate overload inflates the layout and passes the root
 * to bind. bind resolves twelve child IDs in order and calls the private constructor. Several
 * fields carry names unlike their IDs, so a layout change must match the IDs used in bind. A
 * missing view ends binding with a NullPointerException naming it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.senegence.android.senedots.R;

/**
 * The global search screen: search bar, result-type chips, preview sections and the empty state.
 */
public final class SearchScreenBinding {
  /**
   * bind casts the passed view to RelativeLayout, so the layout root must be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconHome;

  /**
   * Bound to the view with ID search_bar_container, not an ID derived from this field's name.
   */
  @NonNull
  public final RelativeLayout bgTextInputEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final FrameLayout clearButtonRoot;

  /**
   * Bound to ID clear_icon. Its wrapper is clearButtonRoot, found by ID clear_button_root.
   */
  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final RecyclerView chipsList;

  /**
   * Placeholder for the chips list, separate from loader, which has ID loader.
   */
  @NonNull
  public final ShimmerFrameLayout chipsLoader;

  @NonNull
  public final ShimmerFrameLayout loader;

  /**
   * Bound to ID search_results.
   */
  @NonNull
  public final RecyclerView searchResultsRecycler;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  /**
   * Bound to ID empty_content_view. It sits with emptyContentRoot, found by ID empty_content_root.
   */
  @NonNull
  public final TranslatableCompatTextView emptyScreen;

  private SearchScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconHome,
      @NonNull RelativeLayout bgTextInputEditText,
      @NonNull ImageView searchIcon,
      @NonNull EditText searchBar,
      @NonNull FrameLayout clearButtonRoot,
      @NonNull ImageView clearBtn,
      @NonNull RecyclerView chipsList,
      @NonNull ShimmerFrameLayout chipsLoader,
      @NonNull ShimmerFrameLayout loader,
      @NonNull RecyclerView searchResultsRecycler,
      @NonNull RelativeLayout emptyContentRoot,
      @NonNull TranslatableCompatTextView emptyScreen) {
    this.rootView = rootView;
    this.iconHome = iconHome;
    this.bgTextInputEditText = bgTextInputEditText;
    this.searchIcon = searchIcon;
    this.searchBar = searchBar;
    this.clearButtonRoot = clearButtonRoot;
    this.clearBtn = clearBtn;
    this.chipsList = chipsList;
    this.chipsLoader = chipsLoader;
    this.loader = loader;
    this.searchResultsRecycler = searchResultsRecycler;
    this.emptyContentRoot = emptyContentRoot;
    this.emptyScreen = emptyScreen;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: no container layout params are applied, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so bind always receives the search screen root. It is added
    // to parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.search_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so breaking out leaves id naming the first
    // missing view. Views after it are not checked.
    missingId: {
      id = R.id.icon_home;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      // The lookup uses search_bar_container while the field is bgTextInputEditText, so renaming
      // either the ID or the field does not change the other.
      RelativeLayout bgTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (bgTextInputEditText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.clear_button_root;
      FrameLayout clearButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonRoot == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.chips_list;
      RecyclerView chipsList = ViewBindings.findChildViewById(rootView, id);
      if (chipsList == null) {
        break missingId;
      }

      id = R.id.chips_loader;
      ShimmerFrameLayout chipsLoader = ViewBindings.findChildViewById(rootView, id);
      if (chipsLoader == null) {
        break missingId;
      }

      id = R.id.loader;
      ShimmerFrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.search_results;
      RecyclerView searchResultsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRecycler == null) {
        break missingId;
      }

      id = R.id.empty_content_root;
      RelativeLayout emptyContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentRoot == null) {
        break missingId;
      }

      id = R.id.empty_content_view;
      TranslatableCompatTextView emptyScreen = ViewBindings.findChildViewById(rootView, id);
      if (emptyScreen == null) {
        break missingId;
      }

      // The root cast happens only after all twelve lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new SearchScreenBinding((RelativeLayout) rootView, iconHome, bgTextInputEditText, searchIcon, searchBar, clearButtonRoot, clearBtn, chipsList, chipsLoader, loader, searchResultsRecycler, emptyContentRoot, emptyScreen);
    }
    // The failing ID becomes a package:id/name string, for example package:id/chips_list, in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
