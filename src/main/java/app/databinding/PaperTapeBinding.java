/*
 * Maps the paper_tape layout, a LinearLayout root, to five typed children, one of them a
 * TagHomeView and one a plain View. The inflate overloads inflate the layout and route to bind,
 * which also accepts a view inflated elsewhere. bind resolves the children in field order and
 * throws a NullPointerException naming the first missing one, so a constructed binding has every
 * field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.garrovia.chat.common.view.TagHomeView;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds paper_tape.xml. */
public final class PaperTapeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView portraitIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TagHomeView tagHomeView;

  @NonNull
  public final TextView introduceTv;

  /**
   * Held as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View audioSignIv;

  private PaperTapeBinding(@NonNull LinearLayout rootView, @NonNull ImageView portraitIv, @NonNull TextView titleTv, @NonNull TagHomeView tagHomeView, @NonNull TextView introduceTv, @NonNull View audioSignIv) {
    this.rootView = rootView;
    this.portraitIv = portraitIv;
    this.titleTv = titleTv;
    this.tagHomeView = tagHomeView;
    this.introduceTv = introduceTv;
    this.audioSignIv = audioSignIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperTapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperTapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root itself. Attaching is done by addView only when
    // the caller asks, and then parent must be non-null.
    View root = inflater.inflate(R.layout.paper_tape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperTapeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.portraitIv;
      ImageView portraitIv = ViewBindings.findChildViewById(rootView, id);
      if (portraitIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tagHomeView;
      // Because of the declared type TagHomeView, a view of another class under this id fails with
      // ClassCastException rather than the missing-view exception.
      TagHomeView tagHomeView = ViewBindings.findChildViewById(rootView, id);
      if (tagHomeView == null) {
        break missingId;
      }

      id = R.id.introduceTv;
      TextView introduceTv = ViewBindings.findChildViewById(rootView, id);
      if (introduceTv == null) {
        break missingId;
      }

      id = R.id.audioSignIv;
      View audioSignIv = ViewBindings.findChildViewById(rootView, id);
      if (audioSignIv == null) {
        break missingId;
      }

      return new PaperTapeBinding((LinearLayout) rootView, portraitIv, titleTv, tagHomeView, introduceTv, audioSignIv);
    }
    // id still holds the last id tried, the one whose lookup returned null, e.g. introduceTv when
    // the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
