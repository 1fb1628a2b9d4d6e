/*
 * Binds R.layout.nine_grid_pinned, a ConstraintLayout root with an image, a LinearLayout container
 * and three NineGridView children, to final fields. bind fetches the five children by id in order
 * and either returns a holder containing all of them or throws with the resource name of the first
 * absent one. Each grid is stored under two names, gridOne and ngvOne, gridTwo and ngvTwo,
 * gridThree and ngvThree, both names holding the same instance.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrovia.chat.common.view.wechat.NineGridView;

import app.R;

public final class NineGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final NineGridView gridOne;
    /**
     * ngvOne, ngvTwo and ngvThree are filled from the same constructor arguments as gridOne,
     * gridTwo and gridThree; they are second names for the same grid, not extra views.
     */
    @NonNull
    public final NineGridView ngvOne;

    @NonNull
    public final NineGridView gridTwo;
    @NonNull
    public final NineGridView ngvTwo;

    @NonNull
    public final NineGridView gridThree;
    @NonNull
    public final NineGridView ngvThree;

    public NineGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull LinearLayout container, @NonNull NineGridView gridOne,
            @NonNull NineGridView gridTwo, @NonNull NineGridView gridThree) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.container = container;
        this.gridOne = gridOne;
        this.ngvOne = gridOne;
        this.gridTwo = gridTwo;
        this.ngvTwo = gridTwo;
        this.gridThree = gridThree;
        this.ngvThree = gridThree;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NineGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NineGridBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout params for that
        // parent; the manual addView below then attaches it when asked, and requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.nine_grid_pinned, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NineGridBinding bind(@NonNull View rootView) {
        // id records each lookup before it runs, so the exception after a break names the missing
        // view.
        int id;
        // A missing child view breaks out to the exception below.
        missingId: {
            id = R.id.nine_grid_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.nine_grid_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The grids are found after the image and container, so if the container and a grid
            // are both missing, the message names the container.
            id = R.id.grid_one;
            NineGridView gridOne = ViewBindings.findChildViewById(rootView, id);
            if (gridOne == null) {
                break missingId;
            }

            id = R.id.grid_two;
            NineGridView gridTwo = ViewBindings.findChildViewById(rootView, id);
            if (gridTwo == null) {
                break missingId;
            }

            id = R.id.grid_three;
            NineGridView gridThree = ViewBindings.findChildViewById(rootView, id);
            if (gridThree == null) {
                break missingId;
            }

            // gridOne, gridTwo and gridThree share a type, so their order here must match the
            // constructor's; a swap would compile and bind the wrong grid, and the cast throws if
            // the root is not a ConstraintLayout.
            return new NineGridBinding((ConstraintLayout) rootView, imageView, container, gridOne,
                    gridTwo, gridThree);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
