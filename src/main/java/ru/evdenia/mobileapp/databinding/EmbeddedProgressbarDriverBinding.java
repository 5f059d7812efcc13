/*
 * Inflates the embedded_progressbar_driver layout and holds typed references to its circular
 * progress bar, its logo and its root RelativeLayout. inflate builds the tree and delegates to
 * bind, which can also be called on a tree built elsewhere. bind checks the two required children
 * in order and, on the first miss, throws a NullPointerException carrying that child's resource
 * name.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import ru.evdenia.mobileapp.R;

public final class EmbeddedProgressbarDriverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  /**
   * Refers to the root RelativeLayout itself, the same instance returned by getRoot.
   */
  @NonNull
  public final RelativeLayout embeddedProgressBarLayout;

  @NonNull
  public final ImageView logo;

  private EmbeddedProgressbarDriverBinding(@NonNull RelativeLayout rootView,
      @NonNull CircularProgressBar circularProgressBar,
      @NonNull RelativeLayout embeddedProgressBarLayout, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.circularProgressBar = circularProgressBar;
    this.embeddedProgressBarLayout = embeddedProgressBarLayout;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedProgressbarDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedProgressbarDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params here; adding to parent happens
    // afterwards, and with attachToParent true a null parent would fail at addView.
    View root = inflater.inflate(R.layout.embedded_progressbar_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedProgressbarDriverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.circular_progress_bar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // No search is made for this field: the root is reused, and a root of another type throws
      // ClassCastException at this cast.
      RelativeLayout embeddedProgressBarLayout = (RelativeLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new EmbeddedProgressbarDriverBinding((RelativeLayout) rootView, circularProgressBar,
          embeddedProgressBarLayout, logo);
    }
    // Reached only through a break, with id naming the lookup that failed; when the progress bar
    // is missing the logo is never looked up, so the message names circular_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
