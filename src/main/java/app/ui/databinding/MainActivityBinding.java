/*
 * Maps the views of the main_activity layout, rooted at a CoordinatorLayout, onto typed public
 * fields. inflate builds the layout detached, adds it to a parent on request, and passes it to
 * bind. bind resolves eleven child IDs one after another and builds the binding only when all of
 * them exist; the first missing ID ends the search with a NullPointerException that names it.
 * Several fields are named differently from the IDs they were found under, so the order of lookups
 * in bind is what ties each field to its view.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.garrovia.chat.common.widget.BaseTitleBar;
import com.noober.background.view.BLTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

import app.R;

public final class MainActivityBinding implements ViewBinding {

    /**
     * actionText is an ImageView, found under the actionImage ID.
     */
    @NonNull
    public final ImageView actionText;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final CoordinatorLayout root;

    @NonNull
    public final MaterialButton header;

    /**
     * headerLayout is typed as plain View and is found under the headerView ID.
     */
    @NonNull
    public final View headerLayout;

    /**
     * indicator is the ConstraintLayout found under indicatorLayout.
     */
    @NonNull
    public final ConstraintLayout indicator;

    /**
     * pager holds the MagicIndicator found under tabIndicator; the ViewPager2 is viewPager.
     */
    @NonNull
    public final MagicIndicator pager;

    @NonNull
    public final TextView subtitleText;

    /**
     * tabButton is the BaseTitleBar found under the titleBar ID.
     */
    @NonNull
    public final BaseTitleBar tabButton;

    /**
     * titleBar here is a BLTextView found under the labelText ID; the BaseTitleBar is tabButton.
     */
    @NonNull
    public final BLTextView titleBar;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Argument order must match the call in bind. The two TextView arguments are interchangeable
     * at compile time, and any view type fits the plain View parameter, so a misordered call still
     * compiles.
     */
    public MainActivityBinding(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout appBarLayout, @NonNull MaterialButton materialButton, @NonNull ImageView imageView, @NonNull ConstraintLayout constraintLayout, @NonNull MagicIndicator magicIndicator, @NonNull BaseTitleBar baseTitleBar, @NonNull BLTextView bLTextView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull View view, @NonNull ViewPager2 viewPager2) {
        this.root = coordinatorLayout;
        this.appBar = appBarLayout;
        this.header = materialButton;
        this.actionText = imageView;
        this.indicator = constraintLayout;
        this.pager = magicIndicator;
        this.tabButton = baseTitleBar;
        this.titleBar = bLTextView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.headerLayout = view;
        this.viewPager = viewPager2;
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View view) {
        // id always holds the ID of the current lookup. For example, if subtitleText is absent,
        // the eight lookups before it succeed and the message names subtitleText.
        int id = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id);
        if (appBarLayout != null) {
            id = R.id.header;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (materialButton != null) {
                id = R.id.actionImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.indicatorLayout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                    if (constraintLayout != null) {
                        id = R.id.tabIndicator;
                        MagicIndicator magicIndicator = (MagicIndicator) ViewBindings.findChildViewById(view, id);
                        if (magicIndicator != null) {
                            id = R.id.titleBar;
                            BaseTitleBar baseTitleBar = (BaseTitleBar) ViewBindings.findChildViewById(view, id);
                            if (baseTitleBar != null) {
                                id = R.id.labelText;
                                BLTextView bLTextView = (BLTextView) ViewBindings.findChildViewById(view, id);
                                if (bLTextView != null) {
                                    id = R.id.titleText;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (textView != null) {
                                        id = R.id.subtitleText;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (textView2 != null) {
                                            id = R.id.headerView;
                                            // The declared type is View, so no cast is needed here
                                            // and any view type with this ID is accepted.
                                            View headerView = ViewBindings.findChildViewById(view, id);
                                            if (headerView != null) {
                                                id = R.id.viewPager;
                                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                                                if (viewPager2 != null) {
                                                    // The root is cast to CoordinatorLayout; a root of
                                                    // another type throws ClassCastException rather than
                                                    // the missing-view error.
                                                    return new MainActivityBinding((CoordinatorLayout) view, appBarLayout, materialButton, imageView, constraintLayout, magicIndicator, baseTitleBar, bLTextView, textView, textView2, headerView, viewPager2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done by hand so that bind receives the inflated root and not the parent.
        // viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.main_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
