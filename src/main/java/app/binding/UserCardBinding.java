/*
 * Gives typed access to a user card: an avatar, name, community and rank texts, and three
 * attribute TextViews held in a LinearLayout. There is no inflate method here, so callers must
 * inflate the card themselves and pass its root to bind. bind requires a ConstraintLayout root and
 * throws on the first absent child ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;

import views.ChildViewLookup;

public final class UserCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attributeValuesContainer;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView community;

  @NonNull
  public final TextView firstAttribute;

  @NonNull
  public final TextView name;

  /**
   * Not looked up by ID: bind fills it with the root itself. This class defines no getRoot, so
   * this field is the public handle on the root.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView secondAttribute;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView thirdAttribute;

  @NonNull
  public final TextView userRank;

  private UserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attributeValuesContainer, @NonNull CircleImageView avatar,
      @NonNull TextView community, @NonNull TextView firstAttribute, @NonNull TextView name,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView secondAttribute,
      @NonNull LinearLayout textContainer, @NonNull TextView thirdAttribute,
      @NonNull TextView userRank) {
    this.rootView = rootView;
    this.attributeValuesContainer = attributeValuesContainer;
    this.avatar = avatar;
    this.community = community;
    this.firstAttribute = firstAttribute;
    this.name = name;
    this.cardLayout = cardLayout;
    this.secondAttribute = secondAttribute;
    this.textContainer = textContainer;
    this.thirdAttribute = thirdAttribute;
    this.userRank = userRank;
  }

  @NonNull
  public static UserCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID names, each recording its ID in id before testing
    // for null, so the error path names the first absent one. With avatar missing, the message
    // names avatar even if later IDs are missing too.
    missingId: {
      id = R.id.attribute_values_container;
      LinearLayout attributeValuesContainer = (LinearLayout) ChildViewLookup.find(rootView, id);
      if (attributeValuesContainer == null) {
        break missingId;
      }

      id = R.id.avatar;
      CircleImageView avatar = (CircleImageView) ChildViewLookup.find(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.community;
      TextView community = (TextView) ChildViewLookup.find(rootView, id);
      if (community == null) {
        break missingId;
      }

      id = R.id.first_attribute;
      TextView firstAttribute = (TextView) ChildViewLookup.find(rootView, id);
      if (firstAttribute == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ChildViewLookup.find(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast sits between the name and second_attribute lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException only once the first five children have been
      // found.
      ConstraintLayout cardLayout = (ConstraintLayout) rootView;

      id = R.id.second_attribute;
      TextView secondAttribute = (TextView) ChildViewLookup.find(rootView, id);
      if (secondAttribute == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = (LinearLayout) ChildViewLookup.find(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.third_attribute;
      TextView thirdAttribute = (TextView) ChildViewLookup.find(rootView, id);
      if (thirdAttribute == null) {
        break missingId;
      }

      id = R.id.user_rank;
      TextView userRank = (TextView) ChildViewLookup.find(rootView, id);
      if (userRank == null) {
        break missingId;
      }

      // rootView and cardLayout receive the same object, cast twice from the one root.
      return new UserCardBinding((ConstraintLayout) rootView, attributeValuesContainer, avatar,
          community, firstAttribute, name, cardLayout, secondAttribute, textContainer,
          thirdAttribute, userRank);
    }
    // Reached only by a break; getResourceName renders the stored ID as package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
