/*
 * Wraps the contact_edit layout so callers reach its child views through typed final fields
 * instead of repeated lookups. An instance comes from inflate, which builds the tree from
 * R.layout.contact_edit and hands its root to bind, or from bind directly on a tree that already
 * exists. bind fetches fourteen required children by ID in a fixed order and throws at the first
 * one it cannot find. The constructor then stores them, filling several pairs of fields with the
 * same view, so a change through either name of a pair hits one object.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.garrovia.chat.common.widget.EditTitleBar;

public final class ContactEditBinding implements ViewBinding {
    /**
     * The root is not looked up. bind casts the view it was given, so this is that same object.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView titleText;
    /**
     * btnAddTag is assigned the same TextView as titleText (R.id.title_text), so text or listeners
     * set through either name land on one view.
     */
    @NonNull
    public final TextView btnAddTag;

    @NonNull
    public final EditText input;
    /**
     * etContent refers to the same EditText as input, found under R.id.input.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final RelativeLayout panel;
    /**
     * flVideo is the same RelativeLayout as panel (R.id.panel).
     */
    @NonNull
    public final RelativeLayout flVideo;

    @NonNull
    public final Group group;
    /**
     * groupTag is the same constraint Group as group, so a visibility change through either one
     * applies to every view that Group references in the layout.
     */
    @NonNull
    public final Group groupTag;

    @NonNull
    public final ImageView iconLeft;

    @NonNull
    public final ImageView iconRight;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RecyclerView recycler;
    /**
     * rvPhoto is the same RecyclerView as recycler, so an adapter or layout manager set through
     * one is what the other reports.
     */
    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final Space space;

    /**
     * Found under R.id.title_bar, an ID that does not match the field name.
     */
    @NonNull
    public final EditTitleBar editTitleBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public ContactEditBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier, @NonNull TextView titleText, @NonNull EditText input, @NonNull RelativeLayout panel, @NonNull Group group, @NonNull ImageView iconLeft, @NonNull ImageView iconRight, @NonNull LinearLayout container, @NonNull RecyclerView recycler, @NonNull Space space, @NonNull EditTitleBar editTitleBar, @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.root = root;
        this.barrier = barrier;
        this.titleText = titleText;
        this.btnAddTag = titleText;
        this.input = input;
        this.etContent = input;
        this.panel = panel;
        this.flVideo = panel;
        this.group = group;
        this.groupTag = group;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.container = container;
        this.recycler = recycler;
        this.rvPhoto = recycler;
        this.space = space;
        this.editTitleBar = editTitleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_ attributes have no container to produce layout parameters
     * from. Use the three-argument form when the view will sit inside a known parent.
     */
    @NonNull
    public static ContactEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout parameters that fit it. attachToRoot
        // stays false, so the inflater never adds the view itself. If attachToParent is true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.contact_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attached or not, the new tree goes through bind, so a layout without a required ID fails
        // here instead of later at first use.
        return bind(root);
    }

    @NonNull
    public static ContactEditBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one is reported by its ID.
        int id;
        // Each step stores its ID in id before searching, so a break leaves id naming the view
        // that was not found. For example, if panel and group were both absent, the search stops
        // at panel, the message names R.id.panel, and group is never looked up.
        missingId: {
            id = R.id.barrier;
            // findChildViewById is generic, so assigning its result to Barrier inserts a cast. A
            // view with this ID but of another class throws ClassCastException here instead of
            // being reported as missing.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.panel;
            RelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }

            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.icon_left;
            ImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconLeft == null) {
                break missingId;
            }

            id = R.id.icon_right;
            ImageView iconRight = ViewBindings.findChildViewById(rootView, id);
            if (iconRight == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.title_bar;
            EditTitleBar editTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (editTitleBar == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.third_text;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The cast assumes the layout root is a
            // ConstraintLayout, and another root class throws ClassCastException.
            return new ContactEditBinding((ConstraintLayout) rootView, barrier, titleText, input,
                    panel, group, iconLeft, iconRight, container, recycler, space, editTitleBar,
                    firstText, secondText, thirdText);
        }
        // Only a break reaches this point. getResourceName turns the integer ID into its full name
        // with package, type and entry, which is easier to read in a crash log.
        String missingId = rootView.getResources().getResourceName(id);
        // The method throws instead of returning null, so callers never get a binding with some
        // fields unfilled.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
