/*
 * Inflates the quick filters layout straight into a caller-supplied parent and binds its
 * RecyclerView. Because the content is attached to parent, bind receives the parent itself, which
 * then serves as the root. No overload exists without a parent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class QuickFiltersViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView quickFilters;

  private QuickFiltersViewBinding(@NonNull View rootView, @NonNull RecyclerView quickFilters) {
    this.rootView = rootView;
    this.quickFilters = quickFilters;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QuickFiltersViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached into it and then used as the root for
    // bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, and bind(parent) then finds the
    // RecyclerView among parent's children.
    inflater.inflate(R.layout.quick_filters_view, parent);
    return bind(parent);
  }

  @NonNull
  public static QuickFiltersViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.quick_filters;
      RecyclerView quickFilters = ViewBindings.findChildViewById(rootView, id);
      if (quickFilters == null) {
        break missingId;
      }

      return new QuickFiltersViewBinding(rootView, quickFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
