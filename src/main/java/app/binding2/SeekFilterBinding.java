/*
 * Gives typed access to the views of the seek_filter layout. bind requires twelve children, found
 * by ID in a fixed order and cast to their widget types, and the constructor fills twelve more
 * fields by findViewById on the root. Both inflate overloads end in bind, and the first missing
 * required ID ends construction with a NullPointerException that names it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.jaygoo.widget.RangeSeekBar;
import com.noober.background.view.BLTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mp.R;

public final class SeekFilterBinding implements ViewBinding {
    /**
     * The twelve fields from here through firstText are read by findViewById in the constructor,
     * not checked by bind, and hold null for any ID the layout lacks.
     */
    @NonNull
    public final SuperTextView secondSuperText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SuperTextView firstSuperText;
    @NonNull
    public final TextView endTextView;
    @NonNull
    public final RangeSeekBar rangeSeekBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueTextView;
    @NonNull
    public final TextView startTextView;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView maxTextView;
    @NonNull
    public final TextView minTextView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final LinearLayout rootView;
    /**
     * The fields from bltxtClear to txtSame are the twelve views bind has confirmed, declared in
     * the order bind searches for them.
     */
    @NonNull
    public final BLTextView bltxtClear;
    @NonNull
    public final BLTextView bltxtConfirm;
    @NonNull
    public final TextView durationTag;
    @NonNull
    public final RecyclerView recyclerViewTags;
    @NonNull
    public final RangeSeekBar seekBarDuration;
    @NonNull
    public final SuperTextView stxtEmpty;
    @NonNull
    public final SuperTextView stxtMine;
    @NonNull
    public final TextView txtDuration;
    @NonNull
    public final TextView txtMax;
    @NonNull
    public final TextView txtMin;
    @NonNull
    public final TextView txtMyFile;
    @NonNull
    public final TextView txtSame;

    /**
     * Stores the confirmed views first, then does twelve findViewById searches on rootView, which
     * must already contain its inflated children.
     */
    public SeekFilterBinding(@NonNull LinearLayout rootView, @NonNull BLTextView bltxtClear, @NonNull BLTextView bltxtConfirm, @NonNull TextView durationTag, @NonNull RecyclerView recyclerViewTags, @NonNull RangeSeekBar seekBarDuration, @NonNull SuperTextView stxtEmpty, @NonNull SuperTextView stxtMine, @NonNull TextView txtDuration, @NonNull TextView txtMax, @NonNull TextView txtMin, @NonNull TextView txtMyFile, @NonNull TextView txtSame) {
        this.rootView = rootView;
        this.bltxtClear = bltxtClear;
        this.bltxtConfirm = bltxtConfirm;
        this.durationTag = durationTag;
        this.recyclerViewTags = recyclerViewTags;
        this.seekBarDuration = seekBarDuration;
        this.stxtEmpty = stxtEmpty;
        this.stxtMine = stxtMine;
        this.txtDuration = txtDuration;
        this.txtMax = txtMax;
        this.txtMin = txtMin;
        this.txtMyFile = txtMyFile;
        this.txtSame = txtSame;
        this.secondSuperText = rootView.findViewById(R.id.second_super_text);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.firstSuperText = rootView.findViewById(R.id.first_super_text);
        this.endTextView = rootView.findViewById(R.id.end_text_view);
        this.rangeSeekBar = rootView.findViewById(R.id.range_seek_bar);
        this.titleText = rootView.findViewById(R.id.title_text);
        this.valueTextView = rootView.findViewById(R.id.value_text_view);
        this.startTextView = rootView.findViewById(R.id.start_text_view);
        this.secondText = rootView.findViewById(R.id.second_text);
        this.maxTextView = rootView.findViewById(R.id.max_text_view);
        this.minTextView = rootView.findViewById(R.id.min_text_view);
        this.firstText = rootView.findViewById(R.id.first_text);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SeekFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so parent only lends layout parameters; when attachToParent is true
        // the view is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.seek_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SeekFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout_ attributes yield no layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SeekFilterBinding bind(@NonNull View rootView) {
        // Each lookup assigns id before searching, and a null result drops out of all the nested
        // ifs to the error with that id. For example, with seek_bar_duration absent the message
        // names seek_bar_duration and the later seven IDs are never searched.
        int id = R.id.bltxt_clear;
        BLTextView bltxtClear = (BLTextView) ViewBindings.findChildViewById(rootView, id);
        if (bltxtClear != null) {
            // The view under bltxt_base is stored as bltxtConfirm.
            id = R.id.bltxt_base;
            BLTextView bltxtConfirm = (BLTextView) ViewBindings.findChildViewById(rootView, id);
            if (bltxtConfirm != null) {
                // The view under text_view2 is stored as durationTag.
                id = R.id.text_view2;
                TextView durationTag = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (durationTag != null) {
                    id = R.id.recycler_view_tags;
                    RecyclerView recyclerViewTags = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerViewTags != null) {
                        id = R.id.seek_bar_duration;
                        // The cast needs the view under seek_bar_duration to be a RangeSeekBar;
                        // another type throws ClassCastException rather than the missing-view
                        // error.
                        RangeSeekBar seekBarDuration = (RangeSeekBar) ViewBindings.findChildViewById(rootView, id);
                        if (seekBarDuration != null) {
                            id = R.id.stxt_empty;
                            SuperTextView stxtEmpty = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
                            if (stxtEmpty != null) {
                                id = R.id.stxt_mine;
                                SuperTextView stxtMine = (SuperTextView) ViewBindings.findChildViewById(rootView, id);
                                if (stxtMine != null) {
                                    id = R.id.txt_duration;
                                    TextView txtDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtDuration != null) {
                                        id = R.id.txt_max;
                                        TextView txtMax = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtMax != null) {
                                            // txt_max is searched before txt_min, so when both are
                                            // missing the error names txt_max.
                                            id = R.id.txt_min;
                                            TextView txtMin = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (txtMin != null) {
                                                id = R.id.txt_my_file;
                                                TextView txtMyFile = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (txtMyFile != null) {
                                                    id = R.id.txt_same;
                                                    TextView txtSame = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (txtSame != null) {
                                                        // Casts the root to LinearLayout, which throws
                                                        // ClassCastException for any other root type.
                                                        return new SeekFilterBinding((LinearLayout) rootView, bltxtClear, bltxtConfirm, durationTag, recyclerViewTags, seekBarDuration, stxtEmpty, stxtMine, txtDuration, txtMax, txtMin, txtMyFile, txtSame);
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
        // Reached only when a lookup returns null; getResourceName turns the int id into its
        // resource name and throws Resources.NotFoundException if the ID is unknown to the
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
