/*
 * Gives typed access to the twenty-eight children of the feed_item layout plus its
 * ConstraintLayout root. inflate builds the view tree and hands it to bind, which can also be
 * given a tree inflated elsewhere. bind looks up each child by id in a fixed order, with one
 * nested null check per child, and constructs the binding only when all are present, so a returned
 * instance has no null field. The first absent id ends the search and is reported through a
 * NullPointerException, and no field changes after construction.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.PortraitView;

import app.R;

/**
 * Performs no lookups of its own; the references stay tied to the one tree given to bind, so
 * re-inflating the layout needs a new binding rather than reuse of this one.
 */
public final class FeedItemBinding2 implements ViewBinding {
    /**
     * Cast from the view passed to bind without a prior type check, so a layout whose top element
     * is some other class fails with ClassCastException once every child has been found.
     */
    @NonNull public final ConstraintLayout root;

    /**
     * A ConstraintLayout Group is a helper that is itself a View, which is why it can be found by
     * id like the real children. It is first in the lookup order, so its absence is reported
     * before any other.
     */
    @NonNull public final Group group;
    @NonNull public final ImageView backgroundImage;
    @NonNull public final ImageView coverImage;
    @NonNull public final PortraitView portrait;
    @NonNull public final ImageView shareIcon;
    @NonNull public final ImageView likeIcon;
    @NonNull public final ImageView commentIcon;
    @NonNull public final ImageView moreIcon;
    @NonNull public final LinearLayout actionRow;
    @NonNull public final FrameLayout mediaFrame;
    @NonNull public final LinearLayout footerRow;
    /**
     * Typed as ProgressBar. The generic lookup is only cast at the assignment in bind, so a view
     * of another class under loading_bar fails there with ClassCastException instead of producing
     * the missing-view message.
     */
    @NonNull public final ProgressBar loadingBar;
    @NonNull public final ImageView playIcon;
    @NonNull public final TextView nameText;
    @NonNull public final TextView timeText;
    @NonNull public final TextView contentText;
    @NonNull public final TextView likeCountText;
    @NonNull public final TextView commentCountText;
    @NonNull public final TextView shareCountText;
    @NonNull public final TextView locationText;
    @NonNull public final TextView tagText;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    @NonNull public final TextView descriptionText;
    @NonNull public final TextView extraText;
    @NonNull public final TextView footerText;
    /**
     * Declared as plain View, so any view class under the divider id passes bind; it is the only
     * child here without a narrower type to check.
     */
    @NonNull public final View divider;
    @NonNull public final ImageView closeIcon;

    public FeedItemBinding2(
            @NonNull ConstraintLayout root,
            @NonNull Group group,
            @NonNull ImageView backgroundImage,
            @NonNull ImageView coverImage,
            @NonNull PortraitView portrait,
            @NonNull ImageView shareIcon,
            @NonNull ImageView likeIcon,
            @NonNull ImageView commentIcon,
            @NonNull ImageView moreIcon,
            @NonNull LinearLayout actionRow,
            @NonNull FrameLayout mediaFrame,
            @NonNull LinearLayout footerRow,
            @NonNull ProgressBar loadingBar,
            @NonNull ImageView playIcon,
            @NonNull TextView nameText,
            @NonNull TextView timeText,
            @NonNull TextView contentText,
            @NonNull TextView likeCountText,
            @NonNull TextView commentCountText,
            @NonNull TextView shareCountText,
            @NonNull TextView locationText,
            @NonNull TextView tagText,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView descriptionText,
            @NonNull TextView extraText,
            @NonNull TextView footerText,
            @NonNull View divider,
            @NonNull ImageView closeIcon) {
        // Plain reference assignments, so each field is the very object from the inflated tree
        // rather than a copy or wrapper.
        this.root = root;
        this.group = group;
        this.backgroundImage = backgroundImage;
        this.coverImage = coverImage;
        this.portrait = portrait;
        this.shareIcon = shareIcon;
        this.likeIcon = likeIcon;
        this.commentIcon = commentIcon;
        this.moreIcon = moreIcon;
        this.actionRow = actionRow;
        this.mediaFrame = mediaFrame;
        this.footerRow = footerRow;
        this.loadingBar = loadingBar;
        this.playIcon = playIcon;
        this.nameText = nameText;
        this.timeText = timeText;
        this.contentText = contentText;
        this.likeCountText = likeCountText;
        this.commentCountText = commentCountText;
        this.shareCountText = shareCountText;
        this.locationText = locationText;
        this.tagText = tagText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.extraText = extraText;
        this.footerText = footerText;
        this.divider = divider;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() { return root; }

    @NonNull
    public static FeedItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the root is detached and has no container
        // LayoutParams until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false whatever the flag says. With attach set to true the
        // inflater would return parent instead of the layout root, and bind needs the root for its
        // cast and lookups. A given parent still supplies the root's LayoutParams.
        View view = inflater.inflate(R.layout.feed_item, parent, false);
        // Attaching happens here instead, which makes a non-null parent a precondition whenever
        // attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the attach, so a missing child throws with the view already added to
        // parent.
        return bind(view);
    }

    /**
     * Resolves the children in the same order as the fields are declared, each lookup nested
     * inside the previous success branch, so reaching the constructor call proves all twenty-eight
     * exist.
     */
    @NonNull
    public static FeedItemBinding2 bind(@NonNull View view) {
        // Declared outside the block so it is still in scope at the throw. It always holds the id
        // of the last lookup attempted, which on failure is the one that returned null.
        int id;
        {
            // Setting id before every lookup keeps the error message accurate; a lookup inserted
            // without its own assignment would report the previous child's name when it fails.
            id = R.id.group;
            // findChildViewById searches the descendants of view, not view itself, so an id placed
            // on the root element is not found here.
            Group group = ViewBindings.findChildViewById(view, id);
            if (group != null) {
                // R.id values are shared across layouts, and FeedHotBinding reads background_image
                // into its avatarView. Each binding searches only its own tree, so the two lookups
                // never see each other's views.
                id = R.id.background_image;
                ImageView backgroundImage = ViewBindings.findChildViewById(view, id);
                if (backgroundImage != null) {
                    id = R.id.cover_image;
                    ImageView coverImage = ViewBindings.findChildViewById(view, id);
                    if (coverImage != null) {
                        id = R.id.portrait;
                        // Project view type; a view under portrait that is not a PortraitView
                        // fails this assignment with ClassCastException rather than being reported
                        // as missing.
                        PortraitView portrait = ViewBindings.findChildViewById(view, id);
                        if (portrait != null) {
                            id = R.id.share_icon;
                            ImageView shareIcon = ViewBindings.findChildViewById(view, id);
                            if (shareIcon != null) {
                                id = R.id.like_icon;
                                ImageView likeIcon = ViewBindings.findChildViewById(view, id);
                                if (likeIcon != null) {
                                    id = R.id.comment_icon;
                                    ImageView commentIcon = ViewBindings.findChildViewById(view, id);
                                    if (commentIcon != null) {
                                        id = R.id.more_icon;
                                        ImageView moreIcon = ViewBindings.findChildViewById(view, id);
                                        if (moreIcon != null) {
                                            id = R.id.action_row;
                                            LinearLayout actionRow = ViewBindings.findChildViewById(view, id);
                                            if (actionRow != null) {
                                                // media_frame is also the id that FeedHotBinding
                                                // binds to its contentFrame, there too as a
                                                // FrameLayout.
                                                id = R.id.media_frame;
                                                FrameLayout mediaFrame = ViewBindings.findChildViewById(view, id);
                                                if (mediaFrame != null) {
                                                    id = R.id.footer_row;
                                                    LinearLayout footerRow = ViewBindings.findChildViewById(view, id);
                                                    if (footerRow != null) {
                                                        id = R.id.loading_bar;
                                                        ProgressBar loadingBar = ViewBindings.findChildViewById(view, id);
                                                        if (loadingBar != null) {
                                                            id = R.id.play_icon;
                                                            ImageView playIcon = ViewBindings.findChildViewById(view, id);
                                                            if (playIcon != null) {
                                                                id = R.id.name_text;
                                                                TextView nameText = ViewBindings.findChildViewById(view, id);
                                                                if (nameText != null) {
                                                                    id = R.id.time_text;
                                                                    TextView timeText = ViewBindings.findChildViewById(view, id);
                                                                    if (timeText != null) {
                                                                        id = R.id.content_text;
                                                                        TextView contentText = ViewBindings.findChildViewById(view, id);
                                                                        if (contentText != null) {
                                                                            id = R.id.like_count_text;
                                                                            TextView likeCountText = ViewBindings.findChildViewById(view, id);
                                                                            if (likeCountText != null) {
                                                                                id = R.id.comment_count_text;
                                                                                TextView commentCountText = ViewBindings.findChildViewById(view, id);
                                                                                if (commentCountText != null) {
                                                                                    id = R.id.share_count_text;
                                                                                    TextView shareCountText = ViewBindings.findChildViewById(view, id);
                                                                                    if (shareCountText != null) {
                                                                                        // location_text is read here as locationText, while
                                                                                        // FeedHotBinding reads the same id into its timeText
                                                                                        // field.
                                                                                        id = R.id.location_text;
                                                                                        TextView locationText = ViewBindings.findChildViewById(view, id);
                                                                                        if (locationText != null) {
                                                                                            id = R.id.tag_text;
                                                                                            TextView tagText = ViewBindings.findChildViewById(view, id);
                                                                                            if (tagText != null) {
                                                                                                id = R.id.title_text;
                                                                                                TextView titleText = ViewBindings.findChildViewById(view, id);
                                                                                                if (titleText != null) {
                                                                                                    id = R.id.subtitle_text;
                                                                                                    TextView subtitleText = ViewBindings.findChildViewById(view, id);
                                                                                                    if (subtitleText != null) {
                                                                                                        id = R.id.description_text;
                                                                                                        TextView descriptionText = ViewBindings.findChildViewById(view, id);
                                                                                                        if (descriptionText != null) {
                                                                                                            id = R.id.extra_text;
                                                                                                            TextView extraText = ViewBindings.findChildViewById(view, id);
                                                                                                            if (extraText != null) {
                                                                                                                id = R.id.footer_text;
                                                                                                                TextView footerText = ViewBindings.findChildViewById(view, id);
                                                                                                                if (footerText != null) {
                                                                                                                    id = R.id.divider;
                                                                                                                    View divider = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (divider != null) {
                                                                                                                        id = R.id.close_icon;
                                                                                                                        ImageView closeIcon = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (closeIcon != null) {
                                                                                                                            // Reached only when all twenty-eight checks have
                                                                                                                            // passed; the arguments follow the constructor's
                                                                                                                            // parameter order exactly, with root first.
                                                                                                                            return new FeedItemBinding2((ConstraintLayout) view, group, backgroundImage, coverImage, portrait, shareIcon, likeIcon, commentIcon, moreIcon, actionRow, mediaFrame, footerRow, loadingBar, playIcon, nameText, timeText, contentText, likeCountText, commentCountText, shareCountText, locationText, tagText, titleText, subtitleText, descriptionText, extraText, footerText, divider, closeIcon);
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
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // Example: with both like_icon and close_icon absent, the chain stops at like_icon, the
        // sixth lookup, so close_icon is never searched and only like_icon is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
