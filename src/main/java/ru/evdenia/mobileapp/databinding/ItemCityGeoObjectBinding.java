/*
 * Binds the item_city_geo_object layout: a LinearLayout root with a city name text and a region
 * name text. inflate creates the tree and calls bind. bind finds both texts by id, reuses the root
 * as itemCityGeoObject, and throws a NullPointerException naming the first missing id. The binding
 * only holds references for the caller to fill.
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

public final class ItemCityGeoObjectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityNameTextView;

  /**
   * The same object as rootView, exposed publicly. bind takes it from the root rather than by id.
   */
  @NonNull
  public final LinearLayout itemCityGeoObject;

  @NonNull
  public final TextView regionNameTextView;

  /**
   * Private constructor, reached only from bind after both lookups succeed.
   */
  private ItemCityGeoObjectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cityNameTextView, @NonNull LinearLayout itemCityGeoObject,
      @NonNull TextView regionNameTextView) {
    this.rootView = rootView;
    this.cityNameTextView = cityNameTextView;
    this.itemCityGeoObject = itemCityGeoObject;
    this.regionNameTextView = regionNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityGeoObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout attributes unapplied until the view joins a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityGeoObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root, not parent.
    View root = inflater.inflate(R.layout.item_city_geo_object, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityGeoObjectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cityNameTextView;
      TextView cityNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityNameTextView == null) {
        // If cityNameTextView is missing, id keeps R.id.cityNameTextView and the region lookup is
        // skipped.
        break missingId;
      }

      // Cast between the lookups: a non-LinearLayout root with the city text present throws
      // ClassCastException before the region text is searched.
      LinearLayout itemCityGeoObject = (LinearLayout) rootView;

      id = R.id.regionNameTextView;
      TextView regionNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (regionNameTextView == null) {
        break missingId;
      }

      return new ItemCityGeoObjectBinding((LinearLayout) rootView, cityNameTextView,
          itemCityGeoObject, regionNameTextView);
    }
    // getResourceName supplies the package:type/entry name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
