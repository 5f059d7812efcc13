/*
 * Binds the sort and filter views: a sort label, a direction icon, a filter button, their
 * containers and two dividers. inflate puts the layout straight into a caller-supplied parent, so
 * that parent becomes the binding's root and holds these views next to any children it already
 * had. bind then fetches each required view from under that root in a fixed order and stops at the
 * first one absent, reporting it by resource name; the resulting object is just a set of final
 * references.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.common.view.IconButton;

public final class ViewSortAndFilterOrdersBinding implements ViewBinding {
  /**
   * The view passed to bind; through inflate this is the caller's parent, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final IconButton filterButton;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ConstraintLayout filtersLayout;

  @NonNull
  public final ConstraintLayout sortAndFilterLayout;

  @NonNull
  public final ConstraintLayout sortByLayout;

  @NonNull
  public final TextView sortByText;

  @NonNull
  public final ImageView sortDirectionImage;

  @NonNull
  public final View topDivider;

  private ViewSortAndFilterOrdersBinding(@NonNull View rootView, @NonNull View bottomDivider,
      @NonNull IconButton filterButton, @NonNull LinearLayout filterLayout,
      @NonNull ConstraintLayout filtersLayout, @NonNull ConstraintLayout sortAndFilterLayout,
      @NonNull ConstraintLayout sortByLayout, @NonNull TextView sortByText,
      @NonNull ImageView sortDirectionImage, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.filterButton = filterButton;
    this.filterLayout = filterLayout;
    this.filtersLayout = filtersLayout;
    this.sortAndFilterLayout = sortAndFilterLayout;
    this.sortByLayout = sortByLayout;
    this.sortByText = sortByText;
    this.sortDirectionImage = sortDirectionImage;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSortAndFilterOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front: without one the inflated views would have nowhere to attach
    // and bind(parent) would have no root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root this LayoutInflater overload attaches the inflated content to parent
    // and returns parent, so the result is ignored and lookups start from parent.
    inflater.inflate(R.layout.view_sort_and_filter_orders, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSortAndFilterOrdersBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Nine lookups run in this order, each setting id first; e.g. if bottom_divider and
    // top_divider are both absent, only bottom_divider is reported because the block exits on the
    // first null.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.filter_button;
      // The typed local forces a cast of the found view, so a view with this ID of another class
      // throws ClassCastException rather than being reported as missing.
      IconButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.filters_layout;
      ConstraintLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = R.id.sort_and_filter_layout;
      ConstraintLayout sortAndFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortAndFilterLayout == null) {
        break missingId;
      }

      id = R.id.sort_by_layout;
      ConstraintLayout sortByLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortByLayout == null) {
        break missingId;
      }

      id = R.id.sort_by_text;
      TextView sortByText = ViewBindings.findChildViewById(rootView, id);
      if (sortByText == null) {
        break missingId;
      }

      id = R.id.sort_direction_image;
      ImageView sortDirectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sortDirectionImage == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ViewSortAndFilterOrdersBinding(rootView, bottomDivider, filterButton, filterLayout,
          filtersLayout, sortAndFilterLayout, sortByLayout, sortByText, sortDirectionImage,
          topDivider);
    }
    // getResourceName turns the last ID tried into its full package:type/entry name for the
    // message, and the failure is raised as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
