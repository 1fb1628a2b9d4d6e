/*
 * Wraps an inflated gift_box_info layout with a FrameLayout root, holding tvTitle, tvIntro, the
 * RecyclerView rvGifts and btnClose. bind looks them up in that order and builds the binding only
 * when all four are found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds gift_box_info.xml. */
public final class GiftBoxInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final View btnClose;

  private GiftBoxInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvIntro, @NonNull RecyclerView rvGifts, @NonNull View btnClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvIntro = tvIntro;
    this.rvGifts = rvGifts;
    this.btnClose = btnClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftBoxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftBoxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater; with attachToParent true, a
    // null parent fails there.
    View root = inflater.inflate(R.layout.gift_box_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftBoxInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvIntro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.rvGifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.btnClose;
      // btnClose is typed as View, so the lookup accepts any widget carrying this id.
      View btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException on this cast.
      return new GiftBoxInfoBinding((FrameLayout) rootView, tvTitle, tvIntro, rvGifts, btnClose);
    }
    // After a break, id is the id that failed. For example, it is R.id.rvGifts when tvTitle and
    // tvIntro were found but rvGifts was not, and that resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
