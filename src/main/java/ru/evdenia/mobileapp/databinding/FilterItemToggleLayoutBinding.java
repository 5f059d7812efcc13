/*
 * Binds the toggle filter row, exposing a title TextView, a SwitchCompat and a separator View. The
 * inflate overloads create the root and hand it to bind, and bind can also be called on a root
 * that already exists. bind resolves the three children by ID in a fixed order and throws on the
 * first missing one, so every instance holds all three.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FilterItemToggleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView switchTitle;

  /**
   * Must be the AndroidX SwitchCompat class in the layout, because the typed lookup casts to it.
   */
  @NonNull
  public final SwitchCompat switchValue;

  @NonNull
  public final View viewSeparator;

  private FilterItemToggleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView switchTitle, @NonNull SwitchCompat switchValue,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.switchTitle = switchTitle;
    this.switchValue = switchValue;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemToggleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is free for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemToggleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root without attaching it. The
    // addView below does the attaching only when asked.
    View root = inflater.inflate(R.layout.filter_item_toggle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemToggleLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up ID is reported if a required view is missing.
    int id;
    // The block exits early at the first null lookup. Only a complete set reaches the constructor,
    // so switchTitle, switchValue and viewSeparator are never null in a built instance.
    missingId: {
      id = R.id.switchTitle;
      TextView switchTitle = ViewBindings.findChildViewById(rootView, id);
      if (switchTitle == null) {
        break missingId;
      }

      id = R.id.switchValue;
      SwitchCompat switchValue = ViewBindings.findChildViewById(rootView, id);
      if (switchValue == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new FilterItemToggleLayoutBinding((ConstraintLayout) rootView, switchTitle,
          switchValue, viewSeparator);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
