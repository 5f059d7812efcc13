/*
 * Holds typed references to the three child views of the item_card_fields_block layout: a title, a
 * list container and a plain view, all under a LinearLayout root. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up each child by id and stops at the first
 * one that is missing. Callers then use the public fields and place getRoot() in their own
 * hierarchy.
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

public final class ItemCardFieldsBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout fieldListView;

  @NonNull
  public final TextView fieldTitle;

  @NonNull
  public final View view;

  private ItemCardFieldsBlockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fieldListView, @NonNull TextView fieldTitle, @NonNull View view) {
    this.rootView = rootView;
    this.fieldListView = fieldListView;
    this.fieldTitle = fieldTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not turned into layout parameters
   * until some container adds the view.
   */
  @NonNull
  public static ItemCardFieldsBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardFieldsBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent. The parent only supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_card_fields_block, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardFieldsBlockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.field_list_view;
      LinearLayout fieldListView = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order, so the reported id is the first missing one. For example, with
      // field_title absent, id still holds R.id.field_title when the block exits.
      if (fieldListView == null) {
        break missingId;
      }

      id = R.id.field_title;
      TextView fieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after all three children are found. A root that is not a
      // LinearLayout therefore fails with ClassCastException, not with the missing-view message.
      return new ItemCardFieldsBlockBinding((LinearLayout) rootView, fieldListView, fieldTitle,
          view);
    }
    // getResourceName returns the package:type/entry form, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
