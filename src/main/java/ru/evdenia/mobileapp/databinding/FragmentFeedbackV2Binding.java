/*
 * Binds the feedback layout's views to typed public fields for the screen that shows them. Callers
 * either inflate the layout here or pass an inflated tree to bind; both paths resolve the seven
 * child views by id in bind and only then construct the object. Any absent view stops construction
 * with an exception that carries the view's resource name.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

public final class FragmentFeedbackV2Binding implements ViewBinding {
  /**
   * Top-level view of the layout, typed as LinearLayout to match the cast in bind and returned by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText feedbackEditText;

  @NonNull
  public final TextInputLayout feedbackInputLayout;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView successButton;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView topicThemeTextView;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private FragmentFeedbackV2Binding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText feedbackEditText, @NonNull TextInputLayout feedbackInputLayout,
      @NonNull Button sendButton, @NonNull TextView successButton,
      @NonNull LinearLayout successLayout, @NonNull Toolbar toolbar,
      @NonNull TextView topicThemeTextView) {
    this.rootView = rootView;
    this.feedbackEditText = feedbackEditText;
    this.feedbackInputLayout = feedbackInputLayout;
    this.sendButton = sendButton;
    this.successButton = successButton;
    this.successLayout = successLayout;
    this.toolbar = toolbar;
    this.topicThemeTextView = topicThemeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentFeedbackV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below so the parent only supplies layout params during
    // inflation.
    View root = inflater.inflate(R.layout.fragment_feedback_v2, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup just made; if sendButton is the first one missing, the
    // break leaves id at R.id.sendButton while the two earlier lookups have already succeeded.
    missingId: {
      id = R.id.feedbackEditText;
      TextInputEditText feedbackEditText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = R.id.feedbackInputLayout;
      TextInputLayout feedbackInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInputLayout == null) {
        break missingId;
      }

      id = R.id.sendButton;
      Button sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.successButton;
      TextView successButton = ViewBindings.findChildViewById(rootView, id);
      if (successButton == null) {
        break missingId;
      }

      id = R.id.successLayout;
      LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
      if (successLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topicThemeTextView;
      TextView topicThemeTextView = ViewBindings.findChildViewById(rootView, id);
      if (topicThemeTextView == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout's top element is
      // another class.
      return new FragmentFeedbackV2Binding((LinearLayout) rootView, feedbackEditText,
          feedbackInputLayout, sendButton, successButton, successLayout, toolbar,
          topicThemeTextView);
    }
    // Only runs after a break, so id is the first missing view's id and getResourceName gives a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
