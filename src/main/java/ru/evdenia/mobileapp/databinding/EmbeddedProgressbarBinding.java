/*
 * Inflates the embedded_progressbar layout and keeps typed references to its circular progress
 * bar, its logo image and its root RelativeLayout. Callers either use inflate, which builds the
 * view tree and hands it to bind, or call bind directly on a tree that already exists. bind looks
 * up each required child by id in a fixed order and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class EmbeddedProgressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircularProgressBar circularProgressBar;

  /**
   * Same object as rootView: bind casts the root rather than searching for it, so both fields
   * point at one RelativeLayout.
   */
  @NonNull
  public final RelativeLayout embeddedProgressBarLayout;

  @NonNull
  public final ImageView logo;

  private EmbeddedProgressbarBinding(@NonNull RelativeLayout rootView,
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
  public static EmbeddedProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params without adding the view; the view is added
    // below only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.embedded_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedProgressbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.circular_progress_bar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a RelativeLayout fails here with
      // ClassCastException before logo is searched for.
      RelativeLayout embeddedProgressBarLayout = (RelativeLayout) rootView;

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new EmbeddedProgressbarBinding((RelativeLayout) rootView, circularProgressBar,
          embeddedProgressBarLayout, logo);
    }
    // id holds the lookup that failed, e.g. if circular_progress_bar is found but logo is not, id
    // is R.id.logo and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
