/*
 * Binds the tab_pager_layout layout, a ConstraintLayout with a title bar, a MagicIndicator and a
 * ViewPager2, to typed final fields. inflate builds the tree from R.layout.tab_pager_layout and
 * passes it to bind. bind finds the three children in order and throws at the first missing one.
 * Both the indicator and the pager are reachable under two field names each.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.R;

import com.garrovia.chat.common.widget.BaseTitleBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabPagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MagicIndicator indicator;
    /**
     * magicIndicator is the same MagicIndicator as indicator, so a navigator set through either is
     * shared.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final BaseTitleBar titleBar;

    @NonNull
    public final ViewPager2 pager;
    /**
     * vp is the same ViewPager2 as pager. bind finds it under R.id.viewPager2, not R.id.pager.
     */
    @NonNull
    public final ViewPager2 vp;

    /**
     * Fills each alias from the same argument as its partner, without null checks.
     */
    public TabPagerBinding(@NonNull ConstraintLayout root, @NonNull MagicIndicator indicator, @NonNull BaseTitleBar titleBar, @NonNull ViewPager2 pager) {
        this.root = root;
        this.indicator = indicator;
        this.magicIndicator = indicator;
        this.titleBar = titleBar;
        this.pager = pager;
        this.vp = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout name here is tab_pager_layout. attachToRoot stays false, and a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.tab_pager_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabPagerBinding bind(@NonNull View rootView) {
        // Looks up each child view in turn; the first missing one is reported by its ID.
        int id;
        // Order is indicator, title_bar, viewPager2, and id always holds the ID being searched. A
        // break reports that ID, so a layout with neither title_bar nor viewPager2 names
        // title_bar.
        missingId: {
            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            // The generic lookup is cast to ViewPager2. A view with this ID of another class
            // throws ClassCastException.
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws.
            return new TabPagerBinding((ConstraintLayout) rootView, indicator, titleBar, pager);
        }
        // Reached only via a break. The message carries the full resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
