/*
 * Binds the feed_item layout, a LinearLayout root with portraits, text, a photo list and a love
 * view, to typed final fields. inflate builds the tree from R.layout.feed_item and passes it to
 * bind. bind can also be called on a recycled or existing view. bind looks up thirteen children by
 * ID in order and throws at the first one that is absent, naming its resource. Several fields are
 * second names for the same view, and a few fields take IDs that differ from their names: image
 * uses icon_image, photos uses recycler and expandableText uses content_text.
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

import app.R;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.garrovia.chat.common.view.PhotoRV;
import com.garrovia.chat.common.view.PortraitView;
import com.garrovia.chat.feed.view.FeedLoveView;

public final class FeedItemBinding implements ViewBinding {
    /**
     * Comes from casting the view passed to bind, so the layout root must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final PortraitView leftPortrait;

    @NonNull
    public final PortraitView rightPortrait;

    @NonNull
    public final ImageView image;
    /**
     * ivSingleView holds the same ImageView as image, which bind finds under R.id.icon_image.
     */
    @NonNull
    public final ImageView ivSingleView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;
    /**
     * layoutMoreLove is the same ConstraintLayout as footerLayout (R.id.footer_layout), so hiding
     * one hides the other.
     */
    @NonNull
    public final ConstraintLayout layoutMoreLove;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final PhotoRV photos;
    /**
     * rvPhoto and photos are one PhotoRV, found under R.id.recycler.
     */
    @NonNull
    public final PhotoRV rvPhoto;

    /**
     * Found under R.id.content_text.
     */
    @NonNull
    public final ExpandableTextView expandableText;

    @NonNull
    public final FeedLoveView loveView;

    @NonNull
    public final TextView nameText;
    /**
     * tvName1 is the same TextView as nameText.
     */
    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView timeText;
    /**
     * tvName2 points at the time view, the same TextView as timeText (R.id.time_text), not a
     * second name field.
     */
    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView countText;
    /**
     * tvTitle is the same TextView as countText (R.id.count_text).
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Fills each alias from the same argument as its partner and performs no null checks. bind is
     * the path that guarantees every view exists.
     */
    public FeedItemBinding(@NonNull LinearLayout root, @NonNull Barrier barrier, @NonNull PortraitView leftPortrait, @NonNull PortraitView rightPortrait, @NonNull ImageView image, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout footerLayout, @NonNull FrameLayout frame, @NonNull PhotoRV photos, @NonNull ExpandableTextView expandableText, @NonNull FeedLoveView loveView, @NonNull TextView nameText, @NonNull TextView timeText, @NonNull TextView countText) {
        this.root = root;
        this.barrier = barrier;
        this.leftPortrait = leftPortrait;
        this.rightPortrait = rightPortrait;
        this.image = image;
        this.ivSingleView = image;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.layoutMoreLove = footerLayout;
        this.frame = frame;
        this.photos = photos;
        this.rvPhoto = photos;
        this.expandableText = expandableText;
        this.loveView = loveView;
        this.nameText = nameText;
        this.tvName1 = nameText;
        this.timeText = timeText;
        this.tvName2 = timeText;
        this.countText = countText;
        this.tvTitle = countText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FeedItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that attaching stays under the flag below. If
        // attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.feed_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedItemBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one is reported by its ID.
        int id;
        // Lookups run in the order below, and id is set before each search. If only frame and
        // loveView were missing, the message names R.id.frame because the search stops there.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.left_portrait;
            PortraitView leftPortrait = ViewBindings.findChildViewById(rootView, id);
            if (leftPortrait == null) {
                break missingId;
            }

            id = R.id.right_portrait;
            PortraitView rightPortrait = ViewBindings.findChildViewById(rootView, id);
            if (rightPortrait == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.recycler;
            // The generic result is cast to PhotoRV on assignment. A plain view with the ID
            // recycler throws ClassCastException instead of taking the missing-view path.
            PhotoRV photos = ViewBindings.findChildViewById(rootView, id);
            if (photos == null) {
                break missingId;
            }

            id = R.id.content_text;
            ExpandableTextView expandableText = ViewBindings.findChildViewById(rootView, id);
            if (expandableText == null) {
                break missingId;
            }

            id = R.id.love_view;
            FeedLoveView loveView = ViewBindings.findChildViewById(rootView, id);
            if (loveView == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // Runs only when all thirteen lookups returned views. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new FeedItemBinding((LinearLayout) rootView, barrier, leftPortrait, rightPortrait,
                    image, contentLayout, footerLayout, frame, photos, expandableText, loveView,
                    nameText, timeText, countText);
        }
        // id still holds the ID of the lookup that failed, and getResourceName turns it into a
        // readable package, type and entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
