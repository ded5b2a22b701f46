/*
 * Wraps the badge participants layout so callers get each of its eight child views as a typed
 * final field, plus the ConstraintLayout root. Control runs from inflate to bind to the private
 * constructor. inflate builds the tree, bind resolves every id under the root, and the constructor
 * only stores the results. A binding describes one view tree for its whole life; inflating again
 * yields a new tree and a new binding.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.senegence.android.senedots.R;

public final class BadgeParticipantsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView emptyContentImage;

    @NonNull
    public final RelativeLayout emptyContentRoot;

    @NonNull
    public final TranslatableCompatTextView emptyContentTitle;

    @NonNull
    public final AppBarLayout mainAppbar;

    @NonNull
    public final TranslatableCompatTextView navigationTitle;

    @NonNull
    public final RecyclerView participantsList;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final Toolbar toolbar;

    private BadgeParticipantsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView emptyContentImage, @NonNull RelativeLayout emptyContentRoot,
            @NonNull TranslatableCompatTextView emptyContentTitle,
            @NonNull AppBarLayout mainAppbar, @NonNull TranslatableCompatTextView navigationTitle,
            @NonNull RecyclerView participantsList,
            @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.emptyContentImage = emptyContentImage;
        this.emptyContentRoot = emptyContentRoot;
        this.emptyContentTitle = emptyContentTitle;
        this.mainAppbar = mainAppbar;
        this.navigationTitle = navigationTitle;
        this.participantsList = participantsList;
        this.shimmerViewContainer = shimmerViewContainer;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BadgeParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeParticipantsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root and only borrows parent
        // for layout params; attaching is done separately below, so bind still gets the layout
        // root rather than parent.
        View root = inflater.inflate(R.layout.layout_badge_participants, parent, false);
        // When true, parent must be non-null; the one-argument overload never takes this branch.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BadgeParticipantsBinding bind(@NonNull View rootView) {
        // Remembers the id being looked up so a missing view can be reported by its resource name.
        int id;
        // Lookups run in the order written, and the first id that resolves to null breaks out, so
        // only that one id is reported even if several are absent. Example: if empty_content_image
        // resolves but empty_content_root does not, id holds R.id.empty_content_root when the
        // block exits.
        missingId: {
            id = R.id.empty_content_image;
            // findChildViewById searches only below rootView. The result is cast to the variable's
            // type on assignment, so a view with this id but of another class throws
            // ClassCastException instead of the missing-view error.
            ImageView emptyContentImage = ViewBindings.findChildViewById(rootView, R.id.empty_content_image);
            if (emptyContentImage == null) {
                break missingId;
            }

            id = R.id.empty_content_root;
            RelativeLayout emptyContentRoot = ViewBindings.findChildViewById(rootView, R.id.empty_content_root);
            if (emptyContentRoot == null) {
                break missingId;
            }

            id = R.id.empty_content_title;
            TranslatableCompatTextView emptyContentTitle = ViewBindings.findChildViewById(rootView, R.id.empty_content_title);
            if (emptyContentTitle == null) {
                break missingId;
            }

            id = R.id.main_appbar;
            AppBarLayout mainAppbar = ViewBindings.findChildViewById(rootView, R.id.main_appbar);
            if (mainAppbar == null) {
                break missingId;
            }

            id = R.id.navigation_title;
            TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, R.id.navigation_title);
            if (navigationTitle == null) {
                break missingId;
            }

            id = R.id.participants_list;
            RecyclerView participantsList = ViewBindings.findChildViewById(rootView, R.id.participants_list);
            if (participantsList == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // Every argument is non-null here because each null lookup already exited the block;
            // the root cast still requires a ConstraintLayout.
            return new BadgeParticipantsBinding((ConstraintLayout) rootView, emptyContentImage,
                    emptyContentRoot, emptyContentTitle, mainAppbar, navigationTitle,
                    participantsList, shimmerViewContainer, toolbar);
        }
        // Reached only from a break; getResourceName turns the failed id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
