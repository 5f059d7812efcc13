/*
 * Binds the spinner_select_custom layout, whose root is itself the TextView the holder exposes, so
 * NameCardCheck and getRoot() are the same view. No child lookups happen, so the only failures in
 * bind are a null view or a root that is not a TextView.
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

public final class SpinnerSelectCustomBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView NameCardCheck;

  private SpinnerSelectCustomBinding(@NonNull TextView rootView, @NonNull TextView NameCardCheck) {
    this.rootView = rootView;
    this.NameCardCheck = NameCardCheck;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSelectCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSelectCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached by hand, so bind receives the TextView root and not the
    // parent.
    View root = inflater.inflate(R.layout.spinner_select_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSelectCustomBinding bind(@NonNull View rootView) {
    // There are no lookups that would fail on a null view, so this check is what rejects one up
    // front.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and field share one view; the cast fails for any layout whose root is not a TextView.
    TextView NameCardCheck = (TextView) rootView;
    return new SpinnerSelectCustomBinding((TextView) rootView, NameCardCheck);
  }
}
