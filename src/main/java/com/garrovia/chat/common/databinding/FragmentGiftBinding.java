/*
 * Holds typed references to the views of the fragment_gift layout: a LinearLayout root with two
 * RecyclerViews, a MagicIndicator and a send view. inflate creates the layout without attaching
 * it, adds it to the parent only on request, and hands the root to bind. bind looks up each
 * required child id in turn and builds the binding only when all four are found.
 */
package com.garrovia.chat.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;

import com.example.chatapp.R;

/** Binds fragment_gift.xml. */
public final class FragmentGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RecyclerView rvCount;

  @NonNull
  public final View btnSend;

  private FragmentGiftBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGift, @NonNull MagicIndicator indicator, @NonNull RecyclerView rvCount, @NonNull View btnSend) {
    this.rootView = rootView;
    this.rvGift = rvGift;
    this.indicator = indicator;
    this.rvCount = rvCount;
    this.btnSend = btnSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent, which is what bind needs; attaching is then done by hand, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after any break it names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.rvGift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.rvCount;
      RecyclerView rvCount = ViewBindings.findChildViewById(rootView, id);
      if (rvCount == null) {
        break missingId;
      }

      id = R.id.btnSend;
      View btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentGiftBinding((LinearLayout) rootView, rvGift, indicator, rvCount, btnSend);
    }
    // getResourceName gives the full "package:id/name" form of the missing id, so the exception
    // names the exact view that is absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
