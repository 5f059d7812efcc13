/*
 * Binds the single LinearLayout with id R.id.quick_filters_container from
 * R.layout.view_quick_filters. inflate adds the layout's views straight to a required parent and
 * binds against that parent. If the container is missing, bind throws a NullPointerException that
 * names the id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewQuickFiltersBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout quickFiltersContainer;

  private ViewQuickFiltersBinding(@NonNull View rootView,
      @NonNull LinearLayout quickFiltersContainer) {
    this.rootView = rootView;
    this.quickFiltersContainer = quickFiltersContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuickFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the views to parent, which is why
    // parent, not a new root, goes to bind.
    inflater.inflate(R.layout.view_quick_filters, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewQuickFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.quick_filters_container;
      LinearLayout quickFiltersContainer = ViewBindings.findChildViewById(rootView, id);
      if (quickFiltersContainer == null) {
        break missingId;
      }

      return new ViewQuickFiltersBinding(rootView, quickFiltersContainer);
    }
    // Reachable only through the break above, so id here is always R.id.quick_filters_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
