/*
 * Binds a services layout to typed fields: one text view for fuel, two recycler lists, two
 * RollElementsView instances and several warning views. Inflate adds the layout's views to a
 * caller-supplied parent and then binds that parent, while bind can also be called on any view
 * that already contains them. Bind looks up eleven ids among the root's children in a fixed order
 * and throws with the resource name of the first one it cannot find; only a complete set reaches
 * the private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.driver.ui.point_info.RollElementsView;

/**
 * Field names are camelCase forms of the snake_case resource ids used in bind, for example
 * otherServicesRecycler comes from other_services_recycler.
 */
public final class ViewPointServicesElementBinding implements ViewBinding {
  /**
   * Stored as given to bind; through inflate it is the caller's parent, not a new view.
   */
  @NonNull
  private final View rootView;

  /**
   * Declared as the app's own RollElementsView, so the view under this id must be that class or a
   * subclass, or bind fails on the cast.
   */
  @NonNull
  public final RollElementsView allServices;

  @NonNull
  public final ImageView columnImage;

  @NonNull
  public final TextView fuelText;

  @NonNull
  public final TextView haveNoServiceOnCardText;

  @NonNull
  public final TextView haveNoServiceText;

  /**
   * Both recyclers are only looked up here; attaching adapters and layout managers is left to
   * whoever holds the binding.
   */
  @NonNull
  public final RecyclerView otherServicesRecycler;

  @NonNull
  public final RollElementsView rollServicesWhenHaventEnabled;

  @NonNull
  public final RecyclerView servicesOnCardRecycler;

  @NonNull
  public final LinearLayout waringHaveNoServices;

  @NonNull
  public final ConstraintLayout waringHaveNoServicesOnCard;

  @NonNull
  public final TextView warningAboutPrices;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can be null.
   */
  private ViewPointServicesElementBinding(@NonNull View rootView,
      @NonNull RollElementsView allServices, @NonNull ImageView columnImage,
      @NonNull TextView fuelText, @NonNull TextView haveNoServiceOnCardText,
      @NonNull TextView haveNoServiceText, @NonNull RecyclerView otherServicesRecycler,
      @NonNull RollElementsView rollServicesWhenHaventEnabled,
      @NonNull RecyclerView servicesOnCardRecycler, @NonNull LinearLayout waringHaveNoServices,
      @NonNull ConstraintLayout waringHaveNoServicesOnCard,
      @NonNull TextView warningAboutPrices) {
    this.rootView = rootView;
    this.allServices = allServices;
    this.columnImage = columnImage;
    this.fuelText = fuelText;
    this.haveNoServiceOnCardText = haveNoServiceOnCardText;
    this.haveNoServiceText = haveNoServiceText;
    this.otherServicesRecycler = otherServicesRecycler;
    this.rollServicesWhenHaventEnabled = rollServicesWhenHaventEnabled;
    this.servicesOnCardRecycler = servicesOnCardRecycler;
    this.waringHaveNoServices = waringHaveNoServices;
    this.waringHaveNoServicesOnCard = waringHaveNoServicesOnCard;
    this.warningAboutPrices = warningAboutPrices;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout's views are added directly into parent and parent becomes the root, so getRoot
   * returns the caller's own container.
   */
  @NonNull
  public static ViewPointServicesElementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the NonNull annotation alone does not stop a null at run time;
    // this fails before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent; its returned view is ignored since
    // bind searches parent itself.
    inflater.inflate(R.layout.view_point_services_element, parent);
    // If parent already holds views with these ids, the first in child order wins, so inflating
    // twice into one parent binds the first copy.
    return bind(parent);
  }

  @NonNull
  public static ViewPointServicesElementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block, skipping the constructor and falling through to
    // the throw.
    missingId: {
      // Set before each lookup so the throw can report whichever id was being searched when the
      // break happened.
      id = R.id.all_services;
      RollElementsView allServices = ViewBindings.findChildViewById(rootView, id);
      if (allServices == null) {
        break missingId;
      }

      id = R.id.column_image;
      ImageView columnImage = ViewBindings.findChildViewById(rootView, id);
      if (columnImage == null) {
        break missingId;
      }

      id = R.id.fuel_text;
      TextView fuelText = ViewBindings.findChildViewById(rootView, id);
      if (fuelText == null) {
        break missingId;
      }

      id = R.id.have_no_service_on_card_text;
      TextView haveNoServiceOnCardText = ViewBindings.findChildViewById(rootView, id);
      if (haveNoServiceOnCardText == null) {
        break missingId;
      }

      id = R.id.have_no_service_text;
      TextView haveNoServiceText = ViewBindings.findChildViewById(rootView, id);
      if (haveNoServiceText == null) {
        break missingId;
      }

      id = R.id.other_services_recycler;
      RecyclerView otherServicesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (otherServicesRecycler == null) {
        break missingId;
      }

      id = R.id.roll_services_when_havent_enabled;
      // Like allServices, this must be a RollElementsView; a mismatched view type throws
      // ClassCastException here rather than the missing-view error.
      RollElementsView rollServicesWhenHaventEnabled = ViewBindings.findChildViewById(rootView, id);
      if (rollServicesWhenHaventEnabled == null) {
        break missingId;
      }

      id = R.id.services_on_card_recycler;
      RecyclerView servicesOnCardRecycler = ViewBindings.findChildViewById(rootView, id);
      if (servicesOnCardRecycler == null) {
        break missingId;
      }

      id = R.id.waring_have_no_services;
      LinearLayout waringHaveNoServices = ViewBindings.findChildViewById(rootView, id);
      if (waringHaveNoServices == null) {
        break missingId;
      }

      id = R.id.waring_have_no_services_on_card;
      ConstraintLayout waringHaveNoServicesOnCard = ViewBindings.findChildViewById(rootView, id);
      if (waringHaveNoServicesOnCard == null) {
        break missingId;
      }

      id = R.id.warning_about_prices;
      TextView warningAboutPrices = ViewBindings.findChildViewById(rootView, id);
      if (warningAboutPrices == null) {
        break missingId;
      }

      // Arguments follow the same order as the lookups and the constructor parameters; reached
      // only when all eleven views were found.
      return new ViewPointServicesElementBinding(rootView, allServices, columnImage, fuelText,
          haveNoServiceOnCardText, haveNoServiceText, otherServicesRecycler,
          rollServicesWhenHaventEnabled, servicesOnCardRecycler, waringHaveNoServices,
          waringHaveNoServicesOnCard, warningAboutPrices);
    }
    // Id still holds the id of the failed lookup, so its resource name identifies the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
