/*
 * Binds a layout that consists of one TextView, returning it both from getRoot and through
 * itemOnboardingE2e. inflate creates the view, and bind only checks for null and casts, so there
 * is no missing-ID path.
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

public final class ItemOnboardingE2eBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Alias of rootView.
   */
  @NonNull
  public final TextView itemOnboardingE2e;

  private ItemOnboardingE2eBinding(@NonNull TextView rootView, @NonNull TextView itemOnboardingE2e) {
    this.rootView = rootView;
    this.itemOnboardingE2e = itemOnboardingE2e;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnboardingE2eBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnboardingE2eBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView does, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_onboarding_e2e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnboardingE2eBinding bind(@NonNull View rootView) {
    // A null view fails here with the message rootView; any root that is not a TextView fails at
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView itemOnboardingE2e = (TextView) rootView;

    return new ItemOnboardingE2eBinding((TextView) rootView, itemOnboardingE2e);
  }
}
