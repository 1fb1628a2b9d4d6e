/*
 * Holds direct references to the views of the momentItem layout, so callers can reach them without
 * repeated lookups. An instance comes from inflate, which inflates the layout and hands its root
 * to bind, or from bind alone on a view that is already inflated. bind finds each required child
 * by id in a fixed order and passes them all to the constructor. The included video section is
 * wrapped in its own VideoLayoutBinding instead of being kept as a view. All fields are final, so
 * a binding stays tied to the one view tree it was built from.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.R;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrovia.chat.common.view.PhotoRV;
import com.garrovia.chat.common.view.PortraitView;

/**
 * Every view field is checked for null in bind before construction, so callers can use the fields
 * without null checks when the object came from bind or inflate.
 */
public final class MomentItemBinding implements ViewBinding {
    /**
     * Root of the layout; bind fills it by casting the view it was given, and getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final PortraitView portrait;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView topIcon;

    @NonNull
    public final ImageView bottomIcon;

    @NonNull
    public final LinearLayout actionRow;

    @NonNull
    public final FrameLayout container;

    /**
     * A binding, not a view: bind finds the child under id includedLayout and wraps it with
     * VideoLayoutBinding.bind.
     */
    @NonNull
    public final VideoLayoutBinding includedLayout;

    @NonNull
    public final ImageView moreIcon;

    @NonNull
    public final PhotoRV photoList;

    @NonNull
    public final ExpandableTextView contentText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ImageView cover;

    /**
     * Assigns each argument to its field with no null or type checks; only bind verifies the
     * views, so an object built here directly holds whatever the caller passes.
     */
    public MomentItemBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
                             @NonNull PortraitView portrait, @NonNull ImageView leftIcon,
                             @NonNull ImageView rightIcon, @NonNull ImageView topIcon,
                             @NonNull ImageView bottomIcon, @NonNull LinearLayout actionRow,
                             @NonNull FrameLayout container, @NonNull VideoLayoutBinding includedLayout,
                             @NonNull ImageView moreIcon, @NonNull PhotoRV photoList,
                             @NonNull ExpandableTextView contentText, @NonNull TextView nameText,
                             @NonNull TextView timeText, @NonNull TextView distanceText,
                             @NonNull TextView statusText, @NonNull TextView titleText,
                             @NonNull TextView subtitleText, @NonNull TextView countText,
                             @NonNull ImageView cover) {
        this.rootLayout = root;
        this.barrier = barrier;
        this.portrait = portrait;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.actionRow = actionRow;
        this.container = container;
        this.includedLayout = includedLayout;
        this.moreIcon = moreIcon;
        this.photoList = photoList;
        this.contentText = contentText;
        this.nameText = nameText;
        this.timeText = timeText;
        this.distanceText = distanceText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.cover = cover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
     * build layout params from; the caller adds the root to a container later.
     */
    @NonNull
    public static MomentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because addView is called on it; with
     * false, parent may be null or may serve only to give the root its layout params.
     */
    @NonNull
    public static MomentItemBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the layout's own root; with true the inflater
        // would return parent instead, and bind would search and cast the wrong view.
        View root = inflater.inflate(R.layout.momentItem, parent, false);
        // Attaching happens before bind, so if bind then throws, the root is left added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any inflated momentItem view. Throws NullPointerException naming the first absent
     * child in lookup order. Each typed assignment casts, so a child with the right id but another
     * class throws ClassCastException, as does a root that is not a ConstraintLayout.
     */
    @NonNull
    public static MomentItemBinding bind(@NonNull View rootView) {
        // Set before each search, so at the throw it still holds the id whose lookup failed.
        int id;
        // Any missing child view leaves this block with its id set for the error below.
        missingId: {
            // findChildViewById searches the descendants of rootView, not rootView itself. Order
            // decides only which id is reported: if barrier and cover were both absent, the block
            // stops at barrier and the message names barrier.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.portrait;
            PortraitView portrait = ViewBindings.findChildViewById(rootView, id);
            if (portrait == null) {
                break missingId;
            }

            id = R.id.leftIcon;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = R.id.rightIcon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.topIcon;
            ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
            if (topIcon == null) {
                break missingId;
            }

            id = R.id.bottomIcon;
            ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
            if (bottomIcon == null) {
                break missingId;
            }

            id = R.id.actionRow;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.includedLayout;
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            // Built right after the include is found and before the later lookups, so whatever
            // VideoLayoutBinding.bind raises comes before those ids are checked.
            VideoLayoutBinding includedLayoutBinding = VideoLayoutBinding.bind(includedLayout);

            id = R.id.moreIcon;
            ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }

            id = R.id.photoList;
            PhotoRV photoList = ViewBindings.findChildViewById(rootView, id);
            if (photoList == null) {
                break missingId;
            }

            id = R.id.contentText;
            ExpandableTextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.timeText;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.distanceText;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.cover;
            ImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root cast is the last check.
            return new MomentItemBinding((ConstraintLayout) rootView, barrier, portrait, leftIcon,
                    rightIcon, topIcon, bottomIcon, actionRow, container, includedLayoutBinding,
                    moreIcon, photoList, contentText, nameText, timeText, distanceText, statusText,
                    titleText, subtitleText, countText, cover);
        }
        // Reached only by break. getResourceName turns the numeric id into its full name, of the
        // form package:id/portrait when portrait was the missing child.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
