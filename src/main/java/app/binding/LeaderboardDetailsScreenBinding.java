/*
 * Wraps the activity_leaderboard_details layout so its toolbar, title text, list and progress bar
 * are reachable as typed fields. inflate creates the layout and passes it to bind, and bind can
 * also wrap a root inflated elsewhere. bind checks the four views in order, throws an exception
 * naming the first one absent, and requires the root to be a LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.senegence.android.senedots.R;

import androidx.viewbinding.ViewBindings;

/**
 * The leaderboard details screen: toolbar with the leaderboard title, the ranks list and the loader shown while the first page loads.
 */
public final class LeaderboardDetailsScreenBinding {
    private final LinearLayout rootView;

    public final Toolbar toolbar;

    public final TextView navigationTitle;

    public final RecyclerView ranksList;

    public final ProgressBar loader;

    /**
     * Called only from bind, after each of the four views has been found.
     */
    private LeaderboardDetailsScreenBinding(LinearLayout rootView, Toolbar toolbar, TextView navigationTitle, RecyclerView ranksList, ProgressBar loader) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.navigationTitle = navigationTitle;
        this.ranksList = ranksList;
        this.loader = loader;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LeaderboardDetailsScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LeaderboardDetailsScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root. parent, if given, only
        // supplies its layout params.
        View root = inflater.inflate(R.layout.activity_leaderboard_details, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LeaderboardDetailsScreenBinding bind(View rootView) {
        int id;
        // id is updated before each lookup, so a break leaves it naming the view that was not
        // found.
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.navigation_title;
            TextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
            if (navigationTitle == null) {
                break missingId;
            }

            id = R.id.ranks_list;
            RecyclerView ranksList = ViewBindings.findChildViewById(rootView, id);
            if (ranksList == null) {
                break missingId;
            }

            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // Reached only when all four views exist. The cast also requires the root itself to be
            // a LinearLayout.
            return new LeaderboardDetailsScreenBinding((LinearLayout) rootView, toolbar, navigationTitle, ranksList, loader);
        }
        // Resolves the numeric ID to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
