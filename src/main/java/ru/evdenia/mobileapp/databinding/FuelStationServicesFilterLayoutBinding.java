/*
 * Binds the three child views of fuel_station_services_filter_layout against a container the
 * caller supplies, not against a root view created by the layout. inflate adds the layout's
 * content into that parent and then hands the parent to bind, so getRoot returns the caller's own
 * container. bind looks the ids up in a fixed order, driverServiceGasStation, filter_type, then
 * service_list_navigator, and stops at the first one absent. It reports that view by resource name
 * in a NullPointerException.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FuelStationServicesFilterLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View driverServiceGasStation;

  @NonNull
  public final TextView filterType;

  @NonNull
  public final RecyclerView serviceListNavigator;

  private FuelStationServicesFilterLayoutBinding(@NonNull View rootView,
      @NonNull View driverServiceGasStation, @NonNull TextView filterType,
      @NonNull RecyclerView serviceListNavigator) {
    this.rootView = rootView;
    this.driverServiceGasStation = driverServiceGasStation;
    this.filterType = filterType;
    this.serviceListNavigator = serviceListNavigator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelStationServicesFilterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory here because the binding's root is the parent itself; there is no
    // standalone root to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the content to it. The returned
    // view is ignored because bind searches from parent.
    inflater.inflate(R.layout.fuel_station_services_filter_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static FuelStationServicesFilterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view just
    // searched for. For example, if filter_type is absent, id equals R.id.filter_type at the
    // break, and the message names that view.
    missingId: {
      id = R.id.driverServiceGasStation;
      View driverServiceGasStation = ViewBindings.findChildViewById(rootView, id);
      if (driverServiceGasStation == null) {
        break missingId;
      }

      id = R.id.filter_type;
      TextView filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.service_list_navigator;
      RecyclerView serviceListNavigator = ViewBindings.findChildViewById(rootView, id);
      if (serviceListNavigator == null) {
        break missingId;
      }

      return new FuelStationServicesFilterLayoutBinding(rootView, driverServiceGasStation,
          filterType, serviceListNavigator);
    }
    // getResourceName turns the numeric id into its full package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
