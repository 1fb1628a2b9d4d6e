/*
 * Binds the image_item layout, whose root is itself a SquareImageView with no children to look up,
 * so bind only checks for null and casts. The inflate overloads inflate the layout detached, add
 * it to a parent on request, and call bind.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrovia.chat.common.view.SquareImageView;

import java.util.Objects;

import app.R;

public final class ImageItemBinding implements ViewBinding {

    @NonNull
    public final SquareImageView image;
    @NonNull
    public final SquareImageView ivPic;

    @NonNull
    public final SquareImageView root;

    /**
     * bind passes the root twice, so root, image and ivPic all end up as the same view.
     */
    public ImageItemBinding(@NonNull SquareImageView squareImageView, @NonNull SquareImageView squareImageView2) {
        this.root = squareImageView;
        this.image = squareImageView2;
        this.ivPic = squareImageView2;
    }

    @NonNull
    public static ImageItemBinding bind(@NonNull View view) {
        // A null view fails here with a NullPointerException naming rootView. A root that is not a
        // SquareImageView fails on the cast with ClassCastException.
        Objects.requireNonNull(view, "rootView");
        SquareImageView squareImageView = (SquareImageView) view;
        return new ImageItemBinding(squareImageView, squareImageView);
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public SquareImageView getRoot() {
        return this.root;
    }

    @NonNull
    public static ImageItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if given, supplies layout params only; attaching happens through addView, so
        // bind gets the SquareImageView root.
        View inflate = layoutInflater.inflate(R.layout.image_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
