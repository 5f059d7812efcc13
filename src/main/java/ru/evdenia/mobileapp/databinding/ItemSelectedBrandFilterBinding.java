/*
 * Binds a selected-brand chip, a name TextView inside a root FrameLayout, to typed fields. inflate
 * creates the tree and calls bind. bind casts the root, checks that the TextView exists beneath
 * it, and constructs the binding. If the TextView is missing, a NullPointerException names its id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemSelectedBrandFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same FrameLayout as rootView, because bind stores the one cast root in both.
   */
  @NonNull
  public final FrameLayout itemBrandFilter;

  @NonNull
  public final TextView nameTextView;

  private ItemSelectedBrandFilterBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout itemBrandFilter, @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.itemBrandFilter = itemBrandFilter;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedBrandFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedBrandFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the root parent-based layout params and
    // returns the chip root for bind.
    View root = inflater.inflate(R.layout.item_selected_brand_filter, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectedBrandFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is first assigned at the single lookup below, so every break reports R.id.nameTextView.
    missingId: {
      // The root cast comes before any lookup. A root that is not a FrameLayout fails with
      // ClassCastException before the child is checked.
      FrameLayout itemBrandFilter = (FrameLayout) rootView;

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      return new ItemSelectedBrandFilterBinding((FrameLayout) rootView, itemBrandFilter,
          nameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
