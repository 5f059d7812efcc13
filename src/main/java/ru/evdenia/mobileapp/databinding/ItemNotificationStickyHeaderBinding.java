/*
 * Wraps a layout whose root is itself a single TextView, so binding needs no child lookups. The
 * inflate overloads hand the root to bind, which casts it and stores it in both fields.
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

public final class ItemNotificationStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView and getRoot.
   */
  @NonNull
  public final TextView ItemNotificationStickyHeader;

  private ItemNotificationStickyHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView ItemNotificationStickyHeader) {
    this.rootView = rootView;
    this.ItemNotificationStickyHeader = ItemNotificationStickyHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_notification_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationStickyHeaderBinding bind(@NonNull View rootView) {
    // With no child lookups there is no earlier step to catch a null view, so it is checked here.
    // A non-null view that is not a TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView ItemNotificationStickyHeader = (TextView) rootView;

    return new ItemNotificationStickyHeaderBinding((TextView) rootView,
        ItemNotificationStickyHeader);
  }
}
