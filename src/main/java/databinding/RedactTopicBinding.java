/*
 * Binds the redact_topic layout to an EditText and a TextView under a LinearLayout root. Its only
 * factory is a single inflate method, which creates the tree with no parent, looks up both views
 * and throws if either is absent. There is no bind method and no overload that attaches to a
 * parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.chatapp.R;

/** Binds redact_topic.xml, the common word editor (RedactTopicActivity). */
public final class RedactTopicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText phraseEdit;

  @NonNull
  public final TextView saveBtn;

  private RedactTopicBinding(@NonNull LinearLayout rootView, @NonNull EditText phraseEdit, @NonNull TextView saveBtn) {
    this.rootView = rootView;
    this.phraseEdit = phraseEdit;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RedactTopicBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.redact_topic, null, false);
    EditText phraseEdit = ViewBindings.findChildViewById(root, R.id.phraseEdit);
    TextView saveBtn = ViewBindings.findChildViewById(root, R.id.saveBtn);
    // Both lookups run before this check, and the message does not say which of the two ids was
    // missing.
    if (phraseEdit == null || saveBtn == null) {
      throw new NullPointerException("Missing required view in redact_topic");
    }
    return new RedactTopicBinding((LinearLayout) root, phraseEdit, saveBtn);
  }
}
