/*
 * Binds the item_order_by layout, a LinearLayout root with two TextViews. The inflate overloads
 * build the view and call bind. bind casts the root, finds orderByTextView then sortOrderTextView
 * by ID, and either builds the binding or throws NullPointerException with the resource name of
 * the missing ID.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemOrderByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Alias of the root LinearLayout.
   */
  @NonNull
  public final LinearLayout itemOrderBy;

  @NonNull
  public final TextView orderByTextView;

  @NonNull
  public final TextView sortOrderTextView;

  private ItemOrderByBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemOrderBy,
      @NonNull TextView orderByTextView, @NonNull TextView sortOrderTextView) {
    this.rootView = rootView;
    this.itemOrderBy = itemOrderBy;
    this.orderByTextView = orderByTextView;
    this.sortOrderTextView = sortOrderTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned root is the layout's own view, then attaches with
    // addView when asked; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_order_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderByBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root cast happens before the lookups, so a wrong root type throws ClassCastException
      // even when both children exist.
      LinearLayout itemOrderBy = (LinearLayout) rootView;

      id = R.id.orderByTextView;
      TextView orderByTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderByTextView == null) {
        break missingId;
      }

      id = R.id.sortOrderTextView;
      TextView sortOrderTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortOrderTextView == null) {
        break missingId;
      }

      return new ItemOrderByBinding((LinearLayout) rootView, itemOrderBy, orderByTextView,
          sortOrderTextView);
    }
    // With sortOrderTextView absent, id was last set to R.id.sortOrderTextView, so the message
    // ends in id/sortOrderTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
