/*
 * Binds a user row with a ConstraintLayout root holding an avatar, a check mark, a divider, a
 * dollar icon, a name and progress text. bind takes an inflated view and resolves the six children
 * by id in the order written. It stops at the first missing one with a NullPointerException that
 * names it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.senegence.android.senedots.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class UserItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final ImageView checkMark;

    /**
     * Typed as plain View, so any view class with the divider id is accepted without a cast
     * failure.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView dollarIcon;

    @NonNull
    public final TextView fullName;

    /**
     * A TextView despite the name; bound from R.id.progress.
     */
    @NonNull
    public final TextView progress;

    private UserItemBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView avatar,
            @NonNull ImageView checkMark, @NonNull View divider, @NonNull ImageView dollarIcon,
            @NonNull TextView fullName, @NonNull TextView progress) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.checkMark = checkMark;
        this.divider = divider;
        this.dollarIcon = dollarIcon;
        this.fullName = fullName;
        this.progress = progress;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserItemBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by its resource name.
        int id;
        // Example: if avatar, check_mark and divider resolve but dollar_icon does not, full_name
        // and progress are never searched and the message names dollar_icon.
        missingId: {
            id = R.id.avatar;
            CircleImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.check_mark;
            // check_mark is also an id in the checkable row layout; each binding searches only
            // beneath its own root, so the two never collide.
            ImageView checkMark = ViewBindings.findChildViewById(rootView, R.id.check_mark);
            if (checkMark == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.dollar_icon;
            ImageView dollarIcon = ViewBindings.findChildViewById(rootView, R.id.dollar_icon);
            if (dollarIcon == null) {
                break missingId;
            }

            id = R.id.full_name;
            TextView fullName = ViewBindings.findChildViewById(rootView, R.id.full_name);
            if (fullName == null) {
                break missingId;
            }

            id = R.id.progress;
            TextView progress = ViewBindings.findChildViewById(rootView, R.id.progress);
            if (progress == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException, after all
            // six children were found.
            return new UserItemBinding((ConstraintLayout) rootView, avatar, checkMark, divider,
                    dollarIcon, fullName, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
