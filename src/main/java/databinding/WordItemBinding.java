/*
 * Provides the views of the word_item layout: a LinearLayout root with a male row and its content
 * text, a female row, and title, image, wave and content views. inflate builds the tree from the
 * layout and passes the root to bind. bind finds the seven children by id, stopping at the first
 * one absent. A binding is constructed only when all seven exist, so its final fields are never
 * null. Callers reach the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds word_item.xml. */
public final class WordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMale;

  @NonNull
  public final TextView tvMaleContent;

  @NonNull
  public final LinearLayout llFemale;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View ivCommonImg;

  @NonNull
  public final TextView tvWave;

  @NonNull
  public final TextView tvContent;

  /**
   * Reached only from bind once every child lookup has succeeded.
   */
  private WordItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMale, @NonNull TextView tvMaleContent, @NonNull LinearLayout llFemale, @NonNull TextView tvTitle, @NonNull View ivCommonImg, @NonNull TextView tvWave, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llMale = llMale;
    this.tvMaleContent = tvMaleContent;
    this.llFemale = llFemale;
    this.tvTitle = tvTitle;
    this.ivCommonImg = ivCommonImg;
    this.tvWave = tvWave;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the word_item root itself, which bind needs. The
    // parent, if passed, contributes only layout params until addView runs.
    View root = inflater.inflate(R.layout.word_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WordItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go llMale, tvMaleContent, llFemale, tvTitle, ivCommonImg, tvWave, tvContent. The
    // first null breaks out with id still set to that view's id.
    missingId: {
      id = R.id.llMale;
      LinearLayout llMale = ViewBindings.findChildViewById(rootView, id);
      if (llMale == null) {
        break missingId;
      }

      id = R.id.tvMaleContent;
      TextView tvMaleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMaleContent == null) {
        break missingId;
      }

      id = R.id.llFemale;
      LinearLayout llFemale = ViewBindings.findChildViewById(rootView, id);
      if (llFemale == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ivCommonImg;
      View ivCommonImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonImg == null) {
        break missingId;
      }

      id = R.id.tvWave;
      TextView tvWave = ViewBindings.findChildViewById(rootView, id);
      if (tvWave == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new WordItemBinding((LinearLayout) rootView, llMale, tvMaleContent, llFemale, tvTitle, ivCommonImg, tvWave, tvContent);
    }
    // Builds the exception message from the id's resource name, so the failure names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
