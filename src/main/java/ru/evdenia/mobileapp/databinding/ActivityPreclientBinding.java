/*
 * Exposes the views of the activity_preclient layout: a FrameLayout fragment host, a progress bar
 * background and the LinearLayout root, which is also offered as preclientActivityLayout. The
 * inflate overloads create the tree, attach it only on request, and defer to bind. bind's id
 * lookups raise an exception naming the first missing child.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ActivityPreclientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentHost;

  @NonNull
  public final LinearLayout preclientActivityLayout;

  @NonNull
  public final LinearLayout progressBarBackground;

  private ActivityPreclientBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentHost, @NonNull LinearLayout preclientActivityLayout,
      @NonNull LinearLayout progressBarBackground) {
    this.rootView = rootView;
    this.fragmentHost = fragmentHost;
    this.preclientActivityLayout = preclientActivityLayout;
    this.progressBarBackground = progressBarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreclientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreclientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preclient, parent, false);
    // When attachToParent is true, parent must be non-null even though it is marked nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreclientBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_host;
      FrameLayout fragmentHost = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHost == null) {
        break missingId;
      }

      // There is no lookup for the root: it is reused as preclientActivityLayout between the two
      // searches, so it never sets id.
      LinearLayout preclientActivityLayout = (LinearLayout) rootView;

      // If fragment_host was found but this view is not, id is now R.id.progressBarBackground and
      // the exception reports that name.
      id = R.id.progressBarBackground;
      LinearLayout progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      return new ActivityPreclientBinding((LinearLayout) rootView, fragmentHost,
          preclientActivityLayout, progressBarBackground);
    }
    // The id recorded just before the break is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
