/*
 * Wraps the activity_anonymous layout, whose RelativeLayout root has no child views bound by id,
 * so the binding holds only the root. inflate creates the layout unattached, optionally adds it to
 * parent, and bind casts the root.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

public final class ActivityAnonymousBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityAnonymousBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnonymousBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnonymousBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_anonymous, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnonymousBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null view; a
    // root that is not a RelativeLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAnonymousBinding((RelativeLayout) rootView);
  }
}
