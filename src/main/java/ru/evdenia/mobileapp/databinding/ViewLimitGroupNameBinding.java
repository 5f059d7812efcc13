/*
 * Wraps the view_limit_group_name layout, whose root is itself a TextView, so one object fills
 * both the root and nameTextView. Callers get an instance through inflate, which builds the layout
 * and hands it to bind, or through bind on a view they already hold.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.evdenia.mobileapp.R;

/**
 * Use the static factory methods to create instances.
 */
public final class ViewLimitGroupNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView nameTextView;

  private ViewLimitGroupNameBinding(@NonNull TextView rootView,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLimitGroupNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLimitGroupNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from parent
    // while leaving the view detached; it is attached afterwards only when asked.
    View root = inflater.inflate(R.layout.view_limit_group_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLimitGroupNameBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and nameTextView are the same view, so a root that is not a TextView fails here
    // with ClassCastException.
    TextView nameTextView = (TextView) rootView;

    return new ViewLimitGroupNameBinding((TextView) rootView, nameTextView);
  }
}
