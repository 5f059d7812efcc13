/*
 * Inflates a progress dialog layout and keeps typed references to its circular progress bar, logo
 * image and message text, alongside the root ConstraintLayout. Both inflate overloads end in bind,
 * which looks each child up by ID. bind either builds the holder or throws with the name of the
 * first ID it could not find. Every field is final, so the references stay fixed once bind
 * returns.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ru.evdenia.mobileapp.R;

public final class ProgressDialogDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ConstraintLayout logoProgressBar;

  @NonNull
  public final TextView messageText;

  private ProgressDialogDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressBar circularProgressBar, @NonNull ImageView logo,
      @NonNull ConstraintLayout logoProgressBar, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.logo = logo;
    this.logoProgressBar = logoProgressBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so parent only supplies layout parameters, and
   * the view is then added by hand; passing attachToParent true with a null parent throws at
   * addView.
   */
  @NonNull
  public static ProgressDialogDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.progress_dialog_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogDriverBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing; if
    // logo is absent, the throw reports R.id.logo.
    missingId: {
      id = R.id.circular_progress_bar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, before
      // messageText is searched.
      ConstraintLayout logoProgressBar = (ConstraintLayout) rootView;

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ProgressDialogDriverBinding((ConstraintLayout) rootView, circularProgressBar,
          logo, logoProgressBar, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
