/*
 * Binds the nine_grid layout, whose root is a RelativeLayout, to typed fields for its media area,
 * a NineGridView and four text views. inflate funnels into bind, which looks up nine children by
 * id and passes them to the constructor; a missing one stops the chain with an exception naming
 * its id. The constructor then stores six of those children under a second field name as well, so
 * sixteen fields refer to only ten distinct views, root included.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.wechat.NineGridView;

import app.R;

public final class NineGridBinding2 implements ViewBinding {
    @NonNull public final RelativeLayout root;

    @NonNull public final FrameLayout mediaContainer;
    @NonNull public final ImageView leftImage;
    @NonNull public final ImageView ivVideo;
    @NonNull public final ImageView rightImage;
    @NonNull public final ImageView ivVideoPlay;
    @NonNull public final LinearLayout infoRow;
    @NonNull public final NineGridView nineGrid;
    @NonNull public final NineGridView ngvMain;
    @NonNull public final TextView titleText;
    @NonNull public final TextView timeText;
    @NonNull public final TextView tvToday;
    @NonNull public final TextView likeText;
    @NonNull public final TextView tvDay;
    @NonNull public final TextView commentText;
    @NonNull public final TextView tvMonth;

    /**
     * Takes ten views, one per distinct object; the second-name fields get no parameters of their
     * own and are filled from these.
     */
    public NineGridBinding2(
            @NonNull RelativeLayout root,
            @NonNull FrameLayout mediaContainer,
            @NonNull ImageView leftImage,
            @NonNull ImageView rightImage,
            @NonNull LinearLayout infoRow,
            @NonNull NineGridView nineGrid,
            @NonNull TextView titleText,
            @NonNull TextView timeText,
            @NonNull TextView likeText,
            @NonNull TextView commentText) {
        this.root = root;
        this.mediaContainer = mediaContainer;
        this.leftImage = leftImage;
        // Six pairs share one object: leftImage and ivVideo, rightImage and ivVideoPlay, nineGrid
        // and ngvMain, timeText and tvToday, likeText and tvDay, commentText and tvMonth. A change
        // through either name shows on the same view, so setting text on tvDay replaces what was
        // set on likeText.
        this.ivVideo = leftImage;
        this.rightImage = rightImage;
        this.ivVideoPlay = rightImage;
        this.infoRow = infoRow;
        this.nineGrid = nineGrid;
        this.ngvMain = nineGrid;
        this.titleText = titleText;
        this.timeText = timeText;
        this.tvToday = timeText;
        this.likeText = likeText;
        this.tvDay = likeText;
        this.commentText = commentText;
        this.tvMonth = commentText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() { return root; }

    @NonNull
    public static NineGridBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NineGridBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here regardless of the flag, so the inflater returns the layout root for
        // bind; a true flag then adds that root to parent, which must be non-null.
        View view = inflater.inflate(R.layout.nine_grid, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static NineGridBinding2 bind(@NonNull View view) {
        int id;
        {
            id = R.id.media_container;
            FrameLayout mediaContainer = ViewBindings.findChildViewById(view, id);
            if (mediaContainer != null) {
                id = R.id.left_image;
                ImageView leftImage = ViewBindings.findChildViewById(view, id);
                if (leftImage != null) {
                    id = R.id.right_image;
                    ImageView rightImage = ViewBindings.findChildViewById(view, id);
                    if (rightImage != null) {
                        id = R.id.info_row;
                        LinearLayout infoRow = ViewBindings.findChildViewById(view, id);
                        if (infoRow != null) {
                            id = R.id.nine_grid;
                            NineGridView nineGrid = ViewBindings.findChildViewById(view, id);
                            if (nineGrid != null) {
                                // titleText is filled from the expandable_text id, the same id
                                // FeedHotBinding reads as an ExpandableTextView; here it only
                                // needs to be a TextView.
                                id = R.id.expandable_text;
                                TextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    // date_text supplies timeText and, through the shared
                                    // reference, tvToday.
                                    id = R.id.date_text;
                                    TextView timeText = ViewBindings.findChildViewById(view, id);
                                    if (timeText != null) {
                                        id = R.id.like_text;
                                        TextView likeText = ViewBindings.findChildViewById(view, id);
                                        if (likeText != null) {
                                            id = R.id.comment_text;
                                            TextView commentText = ViewBindings.findChildViewById(view, id);
                                            if (commentText != null) {
                                                // The root cast to RelativeLayout happens only after
                                                // all nine children are found.
                                                return new NineGridBinding2((RelativeLayout) view, mediaContainer, leftImage, rightImage, infoRow, nineGrid, titleText, timeText, likeText, commentText);
                                            }
                                        }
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
        // Example: if like_text is missing, the eighth lookup fails, id still holds
        // R.id.like_text, and comment_text is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
