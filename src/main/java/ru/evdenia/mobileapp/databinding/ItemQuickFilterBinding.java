/*
 * Binds the quick filter item layout, a LinearLayout with an icon image and a title text view. The
 * inflate overloads build the view and call bind. bind resolves the icon, casts the root, then
 * resolves the title, and either returns the holder or throws naming the first missing id.
 * quickFilterItem and the private rootView hold the same root view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemQuickFilterBinding  implements ViewBinding {
  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final LinearLayout quickFilterItem;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  private final LinearLayout rootView;

  private ItemQuickFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconImageView, @NonNull LinearLayout quickFilterItem,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.quickFilterItem = quickFilterItem;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuickFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuickFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation uses the parent only for layout params; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_quick_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuickFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup, so a break leaves id set to the view that was not
      // found. For example, a missing title reports R.id.titleTextView.
      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another type fails here with
      // ClassCastException.
      LinearLayout quickFilterItem = (LinearLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemQuickFilterBinding((LinearLayout) rootView, iconImageView, quickFilterItem,
          titleTextView);
    }
    // getResourceName gives the full resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
