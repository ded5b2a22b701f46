/*
 * Binds a user row made of a rank, three attribute texts, a user count, a navigation arrow, and
 * two avatar groups: a double group of two CircleImageViews and a triple group of three. bind
 * looks up fifteen child ids in field order under a ConstraintLayout root and casts each to its
 * declared type. It throws NullPointerException naming the first id missing. The root is stored
 * twice, privately as rootView and publicly as container, with no lookup for the latter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;
import viewutil.ViewFinder;

public final class UserAvatarsBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView arrowNavigate;

  public final LinearLayout attributeValuesContainer;

  public final ConstraintLayout avatarContainer;

  public final CircleImageView double1;

  public final CircleImageView double2;

  public final RelativeLayout doubleAvatar;

  public final TextView firstAttribute;

  public final ConstraintLayout container;

  public final TextView secondAttribute;

  public final TextView thirdAttribute;

  public final CircleImageView triple1;

  public final CircleImageView triple2;

  public final CircleImageView triple3;

  public final RelativeLayout tripleAvatar;

  public final TextView userRank;

  public final TranslatableCompatTextView usersCount;

  private UserAvatarsBinding(ConstraintLayout rootView,
      AppCompatImageView arrowNavigate,
      LinearLayout attributeValuesContainer, ConstraintLayout avatarContainer,
      CircleImageView double1, CircleImageView double2,
      RelativeLayout doubleAvatar, TextView firstAttribute,
      ConstraintLayout container, TextView secondAttribute,
      TextView thirdAttribute, CircleImageView triple1,
      CircleImageView triple2, CircleImageView triple3,
      RelativeLayout tripleAvatar, TextView userRank,
      TranslatableCompatTextView usersCount) {
    this.rootView = rootView;
    this.arrowNavigate = arrowNavigate;
    this.attributeValuesContainer = attributeValuesContainer;
    this.avatarContainer = avatarContainer;
    this.double1 = double1;
    this.double2 = double2;
    this.doubleAvatar = doubleAvatar;
    this.firstAttribute = firstAttribute;
    this.container = container;
    this.secondAttribute = secondAttribute;
    this.thirdAttribute = thirdAttribute;
    this.triple1 = triple1;
    this.triple2 = triple2;
    this.triple3 = triple3;
    this.tripleAvatar = tripleAvatar;
    this.userRank = userRank;
    this.usersCount = usersCount;
  }

  /**
   * Every id is required, including both avatar groups and all five CircleImageViews, so a layout
   * lacking any of them cannot be bound at all.
   */
  public static UserAvatarsBinding bind(View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.arrow_navigate;
      AppCompatImageView arrowNavigate = (AppCompatImageView) ViewFinder.findChild(rootView, id);
      if (arrowNavigate == null) {
        break missingId;
      }

      id = R.id.attribute_values_container;
      LinearLayout attributeValuesContainer = (LinearLayout) ViewFinder.findChild(rootView, id);
      if (attributeValuesContainer == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      ConstraintLayout avatarContainer = (ConstraintLayout) ViewFinder.findChild(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      // double1 and double2 are looked up under rootView like every other view, not under
      // doubleAvatar, so the binding does not check that they sit inside that group.
      id = R.id.double1;
      CircleImageView double1 = (CircleImageView) ViewFinder.findChild(rootView, id);
      if (double1 == null) {
        break missingId;
      }

      id = R.id.double2;
      CircleImageView double2 = (CircleImageView) ViewFinder.findChild(rootView, id);
      if (double2 == null) {
        break missingId;
      }

      id = R.id.double_avatar;
      RelativeLayout doubleAvatar = (RelativeLayout) ViewFinder.findChild(rootView, id);
      if (doubleAvatar == null) {
        break missingId;
      }

      id = R.id.first_attribute;
      TextView firstAttribute = (TextView) ViewFinder.findChild(rootView, id);
      if (firstAttribute == null) {
        break missingId;
      }

      // The root cast happens here, between lookups, so a root of the wrong class throws
      // ClassCastException before second_attribute and later ids are checked. id is left at
      // R.id.first_attribute, but no break follows this step.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.second_attribute;
      TextView secondAttribute = (TextView) ViewFinder.findChild(rootView, id);
      if (secondAttribute == null) {
        break missingId;
      }

      id = R.id.third_attribute;
      TextView thirdAttribute = (TextView) ViewFinder.findChild(rootView, id);
      if (thirdAttribute == null) {
        break missingId;
      }

      // The triple group's three images are checked before tripleAvatar itself, so a layout
      // missing both triple1 and triple_avatar reports triple1.
      id = R.id.triple1;
      CircleImageView triple1 = (CircleImageView) ViewFinder.findChild(rootView, id);
      if (triple1 == null) {
        break missingId;
      }

      id = R.id.triple2;
      CircleImageView triple2 = (CircleImageView) ViewFinder.findChild(rootView, id);
      if (triple2 == null) {
        break missingId;
      }

      id = R.id.triple3;
      CircleImageView triple3 = (CircleImageView) ViewFinder.findChild(rootView, id);
      if (triple3 == null) {
        break missingId;
      }

      id = R.id.triple_avatar;
      RelativeLayout tripleAvatar = (RelativeLayout) ViewFinder.findChild(rootView, id);
      if (tripleAvatar == null) {
        break missingId;
      }

      id = R.id.user_rank;
      TextView userRank = (TextView) ViewFinder.findChild(rootView, id);
      if (userRank == null) {
        break missingId;
      }

      // usersCount is the only TranslatableCompatTextView here, and the other texts are plain
      // TextViews. The cast fails if the layout uses a different class for this id.
      id = R.id.users_count;
      TranslatableCompatTextView usersCount =
          (TranslatableCompatTextView) ViewFinder.findChild(rootView, id);
      if (usersCount == null) {
        break missingId;
      }

      // Seventeen arguments, many sharing the CircleImageView, TextView or ConstraintLayout types,
      // so the order must match the constructor exactly. container and rootView receive the same
      // object.
      return new UserAvatarsBinding((ConstraintLayout) rootView, arrowNavigate,
          attributeValuesContainer, avatarContainer, double1, double2, doubleAvatar,
          firstAttribute, container, secondAttribute, thirdAttribute, triple1, triple2, triple3,
          tripleAvatar, userRank, usersCount);
    }
    // Reached only by a break from one of the fifteen lookups, and the container step never leads
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
