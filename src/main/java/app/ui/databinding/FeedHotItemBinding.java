/*
 * Gives typed references to the views of the feed_hot_item layout. Both inflate overloads inflate
 * that layout without attaching it, add it to a parent when asked, and hand it to bind. bind looks
 * up five child IDs in a fixed order and calls the constructor only when every one is found; the
 * first missing ID ends the search with a NullPointerException. The constructor stores the root
 * and children in final fields, and two pairs of fields share a single view.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.SquareImageView;
import com.garrovia.chat.feed.view.FeedHotView;

import app.R;

public final class FeedHotItemBinding implements ViewBinding {

    @NonNull
    public final TextView commentCount;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final SquareImageView image;
    @NonNull
    public final SquareImageView ivPic;

    @NonNull
    public final FeedHotView hotView;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView timeText;

    /**
     * image and ivPic both receive the same SquareImageView, and commentCount and tvTitle both
     * receive the same TextView, so a change made through either name of a pair changes one view.
     */
    public FeedHotItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SquareImageView squareImageView, @NonNull TextView textView, @NonNull FeedHotView feedHotView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = constraintLayout;
        this.image = squareImageView;
        this.ivPic = squareImageView;
        this.nickname = textView;
        this.hotView = feedHotView;
        this.commentCount = textView2;
        this.tvTitle = textView2;
        this.timeText = textView3;
    }

    @NonNull
    public static FeedHotItemBinding bind(@NonNull View view) {
        // id is reassigned before every lookup, so when a lookup returns null the exception below
        // names that ID; for example, a layout without timeText passes the first four lookups and
        // then reports timeText.
        int id = R.id.image;
        SquareImageView squareImageView = (SquareImageView) ViewBindings.findChildViewById(view, id);
        if (squareImageView != null) {
            id = R.id.nickname;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.hotView;
                FeedHotView feedHotView = (FeedHotView) ViewBindings.findChildViewById(view, id);
                if (feedHotView != null) {
                    id = R.id.commentCount;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.timeText;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            // The root itself is cast to ConstraintLayout, so a root of another
                            // type throws ClassCastException instead of the missing-view error.
                            return new FeedHotItemBinding((ConstraintLayout) view, squareImageView, textView, feedHotView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FeedHotItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static FeedHotItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets it supply layout params while returning
        // the inflated root, not the parent, for bind. viewGroup must be non-null whenever
        // attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.feed_hot_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
