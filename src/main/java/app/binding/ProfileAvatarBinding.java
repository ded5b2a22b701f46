/*
 * Binds a profile header whose root is a ConstraintLayout. bind looks up seven required children
 * in a fixed order: the avatar icon, the update-cover button with its icon and label, the user
 * avatar and its root, and the cover image. It builds the binding only when all are present. A
 * missing child ends the chain with a NullPointerException naming its ID. getRootView returns the
 * root typed as ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.ViewLookup;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileAvatarBinding {
    private final ConstraintLayout rootView;

    public final ImageView avatarIcon;

    public final RelativeLayout updateCoverButton;

    public final ImageView updateCoverButtonIcon;

    public final TranslatableCompatTextView updateCoverButtonLabel;

    public final CircleImageView userAvatar;

    public final RelativeLayout userAvatarRoot;

    public final ImageView userCover;

    /**
     * Positional parameters in which three are ImageView and two are RelativeLayout. The compiler
     * does not catch, for example, avatarIcon and userCover being passed swapped, so keep this
     * signature in step with the call in bind.
     */
    private ProfileAvatarBinding(ConstraintLayout constraintLayout, ImageView imageView, RelativeLayout relativeLayout, ImageView imageView2, TranslatableCompatTextView translatableCompatTextView, CircleImageView circleImageView, RelativeLayout relativeLayout2, ImageView imageView3) {
        this.rootView = constraintLayout;
        this.avatarIcon = imageView;
        this.updateCoverButton = relativeLayout;
        this.updateCoverButtonIcon = imageView2;
        this.updateCoverButtonLabel = translatableCompatTextView;
        this.userAvatar = circleImageView;
        this.userAvatarRoot = relativeLayout2;
        this.userCover = imageView3;
    }

    /**
     * The root must be a ConstraintLayout, and the cast runs only after the seven lookups succeed.
     * A complete layout under the wrong root type therefore throws ClassCastException rather than
     * the missing-view error.
     */
    public static ProfileAvatarBinding bind(View view) {
        int id = R.id.avatar_icon;
        ImageView imageView = (ImageView) ViewLookup.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.update_cover_button;
            RelativeLayout relativeLayout = (RelativeLayout) ViewLookup.findChildViewById(view, id);
            if (relativeLayout != null) {
                id = R.id.update_cover_button_icon;
                ImageView imageView2 = (ImageView) ViewLookup.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.update_cover_button_label;
                    // Cast to TranslatableCompatTextView, so the layout must use that view class
                    // under update_cover_button_label.
                    TranslatableCompatTextView translatableCompatTextView = (TranslatableCompatTextView) ViewLookup.findChildViewById(view, id);
                    if (translatableCompatTextView != null) {
                        id = R.id.user_avatar;
                        CircleImageView circleImageView = (CircleImageView) ViewLookup.findChildViewById(view, id);
                        if (circleImageView != null) {
                            id = R.id.user_avatar_root;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewLookup.findChildViewById(view, id);
                            if (relativeLayout2 != null) {
                                id = R.id.user_cover;
                                ImageView imageView3 = (ImageView) ViewLookup.findChildViewById(view, id);
                                if (imageView3 != null) {
                                    return new ProfileAvatarBinding((ConstraintLayout) view, imageView, relativeLayout, imageView2, translatableCompatTextView, circleImageView, relativeLayout2, imageView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the ID of the lookup that returned null; for example, user_cover when only the
        // last child is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root passed to bind, typed as ConstraintLayout so constraint-specific calls need
     * no further cast.
     */
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
