/*
 * Binds a layout rooted at a ConstraintLayout. bind resolves six required children in order and
 * throws a NullPointerException naming the first missing id. inflate builds the tree detached,
 * attaches it on request and then binds it. Every field is set from constructor arguments, so a
 * binding obtained through bind has all six views checked non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ConstraintCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * cardBg and cardBgTrb1 are bound as plain View, so a view of any class at those ids satisfies
   * the lookup.
   */
  @NonNull
  public final View cardBg;

  @NonNull
  public final View cardBgTrb1;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final TextView tvCpuName;

  @NonNull
  public final TextView tvCpuType;

  @NonNull
  public final TextView tvCpuSpec;

  public ConstraintCardBinding(@NonNull ConstraintLayout rootView, @NonNull View cardBg,
      @NonNull View cardBgTrb1, @NonNull LinearLayout cardContent, @NonNull TextView tvCpuName,
      @NonNull TextView tvCpuType, @NonNull TextView tvCpuSpec) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.cardBgTrb1 = cardBgTrb1;
    this.cardContent = cardContent;
    this.tvCpuName = tvCpuName;
    this.tvCpuType = tvCpuType;
    this.tvCpuSpec = tvCpuSpec;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root for bind. addView then
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.z1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintCardBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed; e.g. if cardBg and cardBgTrb1 are found but
    // cardContent is not, id is R.id.ie and that resource's name appears in the message.
    missingId: {
      id = R.id.Td;
      View cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.Ud;
      View cardBgTrb1 = ViewBindings.findChildViewById(rootView, id);
      if (cardBgTrb1 == null) {
        break missingId;
      }

      id = R.id.ie;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.Hq;
      TextView tvCpuName = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuName == null) {
        break missingId;
      }

      id = R.id.Uq;
      TextView tvCpuType = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuType == null) {
        break missingId;
      }

      id = R.id.fs;
      TextView tvCpuSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuSpec == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null; the cast then requires the root to be a
      // ConstraintLayout.
      return new ConstraintCardBinding((ConstraintLayout) rootView, cardBg, cardBgTrb1, cardContent,
          tvCpuName, tvCpuType, tvCpuSpec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
