/*
 * Binds the rules-agreement screen: twelve child views, including the abuse and rules texts, the
 * toolbar, the scroll container and the accept button, are found under a ConstraintLayout root.
 * inflate builds the view tree from layout_rules_agree_activity and passes its root to bind. bind
 * checks each id in field order and throws NullPointerException naming the first one absent, and
 * getRoot returns that root. Most text fields are TranslatableCompatTextView, while title is a
 * plain TextView whose id comes from a different R class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButton;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import viewutil.ViewFinder;

public final class RulesAgreeActivityBinding {
  private final ConstraintLayout rootView;

  public final TranslatableCompatTextView abuseContent;

  public final TranslatableCompatTextView abuseTitle;

  public final TranslatableCompatButton acceptButton;

  public final ShimmerFrameLayout disabledScreen;

  public final TranslatableCompatTextView navigationTitle;

  public final TranslatableCompatTextView rulesContent;

  public final TranslatableCompatTextView rulesContentList;

  public final TranslatableCompatTextView rulesTitle;

  public final Toolbar rulesToolbar;

  public final NestedScrollView scrollParent;

  public final TranslatableCompatTextView subtitle;

  public final TextView title;

  private RulesAgreeActivityBinding(ConstraintLayout rootView,
      TranslatableCompatTextView abuseContent, TranslatableCompatTextView abuseTitle,
      TranslatableCompatButton acceptButton, ShimmerFrameLayout disabledScreen,
      TranslatableCompatTextView navigationTitle,
      TranslatableCompatTextView rulesContent,
      TranslatableCompatTextView rulesContentList,
      TranslatableCompatTextView rulesTitle, Toolbar rulesToolbar,
      NestedScrollView scrollParent, TranslatableCompatTextView subtitle,
      TextView title) {
    this.rootView = rootView;
    this.abuseContent = abuseContent;
    this.abuseTitle = abuseTitle;
    this.acceptButton = acceptButton;
    this.disabledScreen = disabledScreen;
    this.navigationTitle = navigationTitle;
    this.rulesContent = rulesContent;
    this.rulesContentList = rulesContentList;
    this.rulesTitle = rulesTitle;
    this.rulesToolbar = rulesToolbar;
    this.scrollParent = scrollParent;
    this.subtitle = subtitle;
    this.title = title;
  }

  /**
   * Returns the same root that bind cast and stored: the top of the view tree, not one of the
   * twelve children.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree: the parent is null and attachToParent is false, so nothing is added
   * anywhere and the caller must place getRoot() itself.
   */
  public static RulesAgreeActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RulesAgreeActivityBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false so the attach step is done by the explicit addView below. A non-null
    // parent still lets the inflater derive layout params for the root.
    View root = inflater.inflate(R.layout.layout_rules_agree_activity, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown after the root
    // may already be inside parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is a ConstraintLayout holding all
   * twelve ids.
   */
  public static RulesAgreeActivityBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.abuse_content;
      TranslatableCompatTextView abuseContent =
          (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (abuseContent == null) {
        break missingId;
      }

      id = R.id.abuse_title;
      TranslatableCompatTextView abuseTitle =
          (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (abuseTitle == null) {
        break missingId;
      }

      id = R.id.accept_button;
      TranslatableCompatButton acceptButton =
          (TranslatableCompatButton) ViewFinder.findChild(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.disabled_screen;
      ShimmerFrameLayout disabledScreen = (ShimmerFrameLayout) ViewFinder.findChild(rootView, id);
      if (disabledScreen == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle =
          (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      id = R.id.rules_content;
      TranslatableCompatTextView rulesContent =
          (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (rulesContent == null) {
        break missingId;
      }

      id = R.id.rules_content_list;
      TranslatableCompatTextView rulesContentList =
          (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (rulesContentList == null) {
        break missingId;
      }

      id = R.id.rules_title;
      TranslatableCompatTextView rulesTitle =
          (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (rulesTitle == null) {
        break missingId;
      }

      id = R.id.rules_toolbar;
      Toolbar rulesToolbar = (Toolbar) ViewFinder.findChild(rootView, id);
      if (rulesToolbar == null) {
        break missingId;
      }

      id = R.id.scroll_parent;
      NestedScrollView scrollParent = (NestedScrollView) ViewFinder.findChild(rootView, id);
      if (scrollParent == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TranslatableCompatTextView subtitle =
          (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This id is read from butterknife.R rather than the app's R class. The lookup uses whatever
      // integer that field holds, and a miss is reported under that resource's name.
      id = butterknife.R.id.title;
      TextView title = (TextView) ViewFinder.findChild(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Several arguments share the type TranslatableCompatTextView, so the compiler cannot catch
      // two of them being swapped. Their order here must match the constructor's parameter order.
      return new RulesAgreeActivityBinding((ConstraintLayout) rootView, abuseContent, abuseTitle,
          acceptButton, disabledScreen, navigationTitle, rulesContent, rulesContentList, rulesTitle,
          rulesToolbar, scrollParent, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
