/*
 * Gives typed references to the views of the photo_feed_item layout. The inflate overloads inflate
 * it detached, add it to a parent on request, and pass it to bind. bind looks up five child IDs,
 * starting with the PhotoRV, and calls the constructor only when all of them are found; otherwise
 * it throws naming the first missing ID. The constructor fills the fields, and commentCount and
 * tvTitle share one view.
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

import com.garrovia.chat.common.view.PhotoRV;
import com.garrovia.chat.feed.view.FeedHotView;

import app.R;

public final class PhotoFeedItemBinding implements ViewBinding {

    @NonNull
    public final TextView commentCount;
    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final FeedHotView hotView;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final PhotoRV photoRecycler;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView timeText;

    /**
     * commentCount and tvTitle both receive the same TextView, so text set through either name
     * shows in one view.
     */
    public PhotoFeedItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull PhotoRV photoRV, @NonNull TextView textView, @NonNull FeedHotView feedHotView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = constraintLayout;
        this.photoRecycler = photoRV;
        this.nickname = textView;
        this.hotView = feedHotView;
        this.commentCount = textView2;
        this.tvTitle = textView2;
        this.timeText = textView3;
    }

    @NonNull
    public static PhotoFeedItemBinding bind(@NonNull View view) {
        // Lookups run in a fixed order with id updated before each one. If nickname and timeText
        // are both missing, the photoRecycler lookup succeeds, nickname fails next, and only
        // nickname is named.
        int id = R.id.photoRecycler;
        PhotoRV photoRV = (PhotoRV) ViewBindings.findChildViewById(view, id);
        if (photoRV != null) {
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
                            // The root is cast to ConstraintLayout, so a root of another type
                            // fails with ClassCastException instead of the missing-view error.
                            return new PhotoFeedItemBinding((ConstraintLayout) view, photoRV, textView, feedHotView, textView2, textView3);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName converts the stored numeric ID
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PhotoFeedItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static PhotoFeedItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params but is not attached here, so bind always gets the
        // inflated root. A null viewGroup with attachToParent true fails at addView.
        View inflate = layoutInflater.inflate(R.layout.photo_feed_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
