/*
 * Binds the view_locator_quick_filters layout to typed fields for its counter card,
 * extended-filters button, icon, quick-filter list and horizontal scroll container. inflate loads
 * the layout into the caller's parent and then calls bind on that parent, so the parent is the
 * root. bind looks up each required child by ID in a fixed order and either returns a complete
 * binding or throws naming the first ID it could not find.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * Use the static factory methods to create instances.
 */
public final class ViewLocatorQuickFiltersBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind; it is not one of the
   * looked-up children.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CardView counterView;

  @NonNull
  public final FrameLayout extendedFiltersButton;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final RecyclerView quickFilterRecyclerView;

  @NonNull
  public final HorizontalScrollView scrollView;

  private ViewLocatorQuickFiltersBinding(@NonNull View rootView, @NonNull CardView counterView,
      @NonNull FrameLayout extendedFiltersButton, @NonNull ImageView iconImageView,
      @NonNull RecyclerView quickFilterRecyclerView, @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.counterView = counterView;
    this.extendedFiltersButton = extendedFiltersButton;
    this.iconImageView = iconImageView;
    this.quickFilterRecyclerView = quickFilterRecyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLocatorQuickFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_locator_quick_filters, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLocatorQuickFiltersBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the constructor; only a run
    // where all five lookups succeed reaches the return.
    missingId: {
      id = R.id.counterView;
      CardView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.extendedFiltersButton;
      FrameLayout extendedFiltersButton = ViewBindings.findChildViewById(rootView, id);
      if (extendedFiltersButton == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.quickFilterRecyclerView;
      RecyclerView quickFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quickFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ViewLocatorQuickFiltersBinding(rootView, counterView, extendedFiltersButton,
          iconImageView, quickFilterRecyclerView, scrollView);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name; for example,
    // if iconImageView and scrollView are both absent, the lookup stops at iconImageView and only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
