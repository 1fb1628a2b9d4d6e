/*
 * Gives typed references to the children of the feed_hot layout, so callers can reach them without
 * repeated id lookups. Both inflate methods end in bind, and bind can also be given a tree that
 * was inflated elsewhere. bind resolves seven children and builds the binding only when every one
 * exists; otherwise it throws, naming the first id it could not find. The object holds nothing but
 * these final references.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrovia.chat.feed.view.FeedHotView;

import app.R;

public final class FeedHotBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the incoming view to ConstraintLayout only after all
     * children are found, so a root of a different class fails at that point with
     * ClassCastException.
     */
    @NonNull public final ConstraintLayout root;

    /**
     * Filled from the background_image id. Likewise titleText comes from headline_text and
     * timeText from location_text, so search the layout by those ids, not by the field names.
     */
    @NonNull public final ImageView avatarView;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final ExpandableTextView expandableText;
    @NonNull public final FeedHotView hotView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView timeText;
    @NonNull public final TextView countText;

    public FeedHotBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView avatarView,
            @NonNull FrameLayout contentFrame,
            @NonNull ExpandableTextView expandableText,
            @NonNull FeedHotView hotView,
            @NonNull TextView titleText,
            @NonNull TextView timeText,
            @NonNull TextView countText) {
        this.root = root;
        this.avatarView = avatarView;
        this.contentFrame = contentFrame;
        this.expandableText = expandableText;
        this.hotView = hotView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static FeedHotBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached and without LayoutParams from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root rather than
        // parent; when a parent is given, the root still takes its LayoutParams from it.
        View view = inflater.inflate(R.layout.feed_hot, parent, false);
        // Attaching is done here instead, so attachToParent set to true requires a non-null parent
        // for addView.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FeedHotBinding bind(@NonNull View view) {
        // Kept outside the nested block so the throw below can read it; every lookup first stores
        // its id here, so on failure it names the child that returned null.
        int id;
        {
            id = R.id.background_image;
            ImageView avatarView = ViewBindings.findChildViewById(view, id);
            if (avatarView != null) {
                id = R.id.media_frame;
                FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
                if (contentFrame != null) {
                    id = R.id.expandable_text;
                    ExpandableTextView expandableText = ViewBindings.findChildViewById(view, id);
                    if (expandableText != null) {
                        id = R.id.hot_view;
                        FeedHotView hotView = ViewBindings.findChildViewById(view, id);
                        if (hotView != null) {
                            id = R.id.headline_text;
                            TextView titleText = ViewBindings.findChildViewById(view, id);
                            if (titleText != null) {
                                id = R.id.location_text;
                                TextView timeText = ViewBindings.findChildViewById(view, id);
                                if (timeText != null) {
                                    id = R.id.count_text;
                                    TextView countText = ViewBindings.findChildViewById(view, id);
                                    if (countText != null) {
                                        return new FeedHotBinding((ConstraintLayout) view, avatarView, contentFrame, expandableText, hotView, titleText, timeText, countText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first required child that could not be found
        String missingId = view.getResources().getResourceName(id);
        // Example: if hot_view is absent, id was last set to R.id.hot_view and the two later
        // lookups never run, so the message carries that id's package:type/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
