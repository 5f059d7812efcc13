/*
 * Binds view_additional_limit_name_text, a one-view layout whose root TextView is also exposed as
 * nameTextView. Both inflate overloads inflate the layout without attaching it, then call bind on
 * the resulting root.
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

public final class ViewAdditionalLimitNameTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView nameTextView;

  private ViewAdditionalLimitNameTextBinding(@NonNull TextView rootView,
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
  public static ViewAdditionalLimitNameTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdditionalLimitNameTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the layout's own root, because attachToRoot is false. When attachToParent is
    // true it is added to parent, which then must not be null.
    View root = inflater.inflate(R.layout.view_additional_limit_name_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdditionalLimitNameTextBinding bind(@NonNull View rootView) {
    // An explicit null check yields a NullPointerException naming rootView before the cast below
    // is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup takes place, since the root itself is the text view. A root of another type
    // fails this cast.
    TextView nameTextView = (TextView) rootView;

    return new ViewAdditionalLimitNameTextBinding((TextView) rootView, nameTextView);
  }
}
