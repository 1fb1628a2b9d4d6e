/*
 * Binds the page_with_title layout, a ConstraintLayout with a title bar, two images, a content
 * frame and a label, to final fields. inflate builds the tree from R.layout.page_with_title and
 * passes its root to bind. bind looks up five children in order and throws at the first missing
 * one. Three fields duplicate others under second names, and two fields use IDs unlike their
 * names: frame is R.id.content_frame and text is R.id.label.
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

import app.R;

import com.garrovia.chat.common.widget.BaseTitleBar;

public final class PageWithTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageLeft;
    /**
     * ivBack is the same ImageView as imageLeft (R.id.image_left).
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView imageRight;
    /**
     * ivPraise is the same ImageView as imageRight (R.id.image_right), so a click listener set on
     * either fires for that one view.
     */
    @NonNull
    public final ImageView ivPraise;

    /**
     * The container found under R.id.content_frame.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final TextView text;
    /**
     * tvLikeMsg is the same TextView as text, found under R.id.label.
     */
    @NonNull
    public final TextView tvLikeMsg;

    /**
     * Each alias gets the same argument as its partner. No argument is checked for null here.
     */
    public PageWithTitleBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull FrameLayout frame, @NonNull BaseTitleBar titleBar, @NonNull TextView text) {
        this.root = root;
        this.imageLeft = imageLeft;
        this.ivBack = imageLeft;
        this.imageRight = imageRight;
        this.ivPraise = imageRight;
        this.frame = frame;
        this.titleBar = titleBar;
        this.text = text;
        this.tvLikeMsg = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PageWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root's layout_ attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageWithTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attachment is wanted, and the next step adds the view.
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.page_with_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PageWithTitleBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one is reported by its ID.
        int id;
        // id is assigned before each search, so a break leaves it on the first missing child. If
        // image_right and label were both absent, image_right is reported.
        missingId: {
            id = R.id.image_left;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = R.id.image_right;
            ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // BaseTitleBar is cast from the generic lookup. A view with ID title_bar of another
            // class throws ClassCastException here.
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.label;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new PageWithTitleBinding((ConstraintLayout) rootView, imageLeft, imageRight,
                    frame, titleBar, text);
        }
        // Converts the failed ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
