package app.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the layout included as includedLayout in moment_item.xml and user_card_layout.xml. It is
 * a plain container there, so no child views are looked up.
 */
public final class VideoLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private VideoLayoutBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new VideoLayoutBinding(rootView);
  }
}
