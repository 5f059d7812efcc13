/*
 * Gives typed, non-null references to the root and 25 child views of the fragment_locator layout
 * so callers don't have to look each one up. Callers get an instance from inflate, which inflates
 * the layout and hands its root to bind, or by calling bind on a view hierarchy that is already
 * inflated. bind resolves every id under the root and passes the results to the private
 * constructor, which stores them in final fields. After that the object never changes; getRoot
 * returns the same root view that bind received.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.home_ui.locator.view.LocatorQuickFiltersView;

/**
 * Implements ViewBinding, whose one method, getRoot, returns the top of the bound hierarchy; every
 * public field is a descendant of that view.
 */
public final class FragmentLocatorBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its type is RelativeLayout only because bind casts
   * whatever root view it receives.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout cardInfoLayout;

  @NonNull
  public final TextView cardLabel;

  @NonNull
  public final TextView cardNameTextView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final TextView countPointTextView;

  @NonNull
  public final ImageView dropDownCard;

  @NonNull
  public final ImageView dropDownProductNetwork;

  @NonNull
  public final CardView goToMyLocationButton;

  @NonNull
  public final FrameLayout headerContainer;

  @NonNull
  public final CardView iconImageView;

  /**
   * The field name is the camel-case form of the id map_active_orders_button. The declared type, a
   * ConstraintLayout, is what the view under that id must be.
   */
  @NonNull
  public final ConstraintLayout mapActiveOrdersButton;

  @NonNull
  public final LinearLayout mapControlsContainer;

  /**
   * Named from the id map_count_active_orders_text the same way, with underscores dropped and
   * camel case applied.
   */
  @NonNull
  public final TextView mapCountActiveOrdersText;

  /**
   * The binding only holds this Yandex MapKit view and never calls any of its methods, so starting
   * and stopping the map is left to the code that owns the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView mapZoomMinus;

  @NonNull
  public final ImageView mapZoomPlus;

  @NonNull
  public final RelativeLayout productNetworkInfoLayout;

  @NonNull
  public final TextView productNetworkLabel;

  @NonNull
  public final TextView productNetworkNameTextView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * An app-defined view class; the lookup in bind only succeeds if the view under this id is a
   * LocatorQuickFiltersView or a subclass of it.
   */
  @NonNull
  public final LocatorQuickFiltersView quickFiltersView;

  @NonNull
  public final CardView routeButton;

  @NonNull
  public final CardView searchButton;

  @NonNull
  public final CardView settingsButton;

  @NonNull
  public final CardView zoomControlsLayout;

  private FragmentLocatorBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout cardInfoLayout, @NonNull TextView cardLabel,
      @NonNull TextView cardNameTextView, @NonNull TextView cardNumberTextView,
      @NonNull TextView countPointTextView, @NonNull ImageView dropDownCard,
      @NonNull ImageView dropDownProductNetwork, @NonNull CardView goToMyLocationButton,
      @NonNull FrameLayout headerContainer, @NonNull CardView iconImageView,
      @NonNull ConstraintLayout mapActiveOrdersButton, @NonNull LinearLayout mapControlsContainer,
      @NonNull TextView mapCountActiveOrdersText, @NonNull MapView mapView,
      @NonNull ImageView mapZoomMinus, @NonNull ImageView mapZoomPlus,
      @NonNull RelativeLayout productNetworkInfoLayout, @NonNull TextView productNetworkLabel,
      @NonNull TextView productNetworkNameTextView, @NonNull ProgressBar progressBar,
      @NonNull LocatorQuickFiltersView quickFiltersView, @NonNull CardView routeButton,
      @NonNull CardView searchButton, @NonNull CardView settingsButton,
      @NonNull CardView zoomControlsLayout) {
    this.rootView = rootView;
    this.cardInfoLayout = cardInfoLayout;
    this.cardLabel = cardLabel;
    this.cardNameTextView = cardNameTextView;
    this.cardNumberTextView = cardNumberTextView;
    this.countPointTextView = countPointTextView;
    this.dropDownCard = dropDownCard;
    this.dropDownProductNetwork = dropDownProductNetwork;
    this.goToMyLocationButton = goToMyLocationButton;
    this.headerContainer = headerContainer;
    this.iconImageView = iconImageView;
    this.mapActiveOrdersButton = mapActiveOrdersButton;
    this.mapControlsContainer = mapControlsContainer;
    this.mapCountActiveOrdersText = mapCountActiveOrdersText;
    this.mapView = mapView;
    this.mapZoomMinus = mapZoomMinus;
    this.mapZoomPlus = mapZoomPlus;
    this.productNetworkInfoLayout = productNetworkInfoLayout;
    this.productNetworkLabel = productNetworkLabel;
    this.productNetworkNameTextView = productNetworkNameTextView;
    this.progressBar = progressBar;
    this.quickFiltersView = quickFiltersView;
    this.routeButton = routeButton;
    this.searchButton = searchButton;
    this.settingsButton = settingsButton;
    this.zoomControlsLayout = zoomControlsLayout;
  }

  /**
   * Returns the exact view passed to bind, not a copy, so adding it to a container also shows
   * every view held in the fields.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. Without a parent, the root element's layout_
   * attributes have no parent to create LayoutParams from, and the returned root is detached.
   */
  @NonNull
  public static FragmentLocatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, LayoutInflater.inflate would return the
    // parent instead of the layout's root, and bind would search and cast the wrong view. The
    // parent is still passed so the root gets LayoutParams from it.
    View root = inflater.inflate(R.layout.fragment_locator, parent, false);
    // Attaching is done by hand after inflation. Passing true for attachToParent requires a
    // non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout that lacks any required id fails in bind and
    // not during inflation.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout that contains all 25 ids below. The views found are
   * kept only when all of them exist.
   */
  @NonNull
  public static FragmentLocatorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup
    // and its resource name is reported.
    int id;
    // A labeled block: each break skips the return and falls through to the throw below, with id
    // still holding the id that failed. For example, if mapView is missing, id equals
    // R.id.mapView, and the ten views found before it are dropped.
    missingId: {
      id = R.id.cardInfoLayout;
      // findChildViewById returns a generic type matched to the declared local variable. A view
      // that exists under this id but is of another class throws ClassCastException on assignment,
      // not the missing-view exception.
      RelativeLayout cardInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLayout == null) {
        break missingId;
      }

      id = R.id.cardLabel;
      TextView cardLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      id = R.id.cardNameTextView;
      TextView cardNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNameTextView == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.countPointTextView;
      TextView countPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (countPointTextView == null) {
        break missingId;
      }

      id = R.id.dropDownCard;
      ImageView dropDownCard = ViewBindings.findChildViewById(rootView, id);
      if (dropDownCard == null) {
        break missingId;
      }

      id = R.id.dropDownProductNetwork;
      ImageView dropDownProductNetwork = ViewBindings.findChildViewById(rootView, id);
      if (dropDownProductNetwork == null) {
        break missingId;
      }

      id = R.id.goToMyLocationButton;
      CardView goToMyLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (goToMyLocationButton == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      CardView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // This id is written in snake case in R, unlike its neighbours, so renaming the id in the
      // layout requires changing this constant and not the field name.
      id = R.id.map_active_orders_button;
      ConstraintLayout mapActiveOrdersButton = ViewBindings.findChildViewById(rootView, id);
      if (mapActiveOrdersButton == null) {
        break missingId;
      }

      id = R.id.mapControlsContainer;
      LinearLayout mapControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapControlsContainer == null) {
        break missingId;
      }

      id = R.id.map_count_active_orders_text;
      TextView mapCountActiveOrdersText = ViewBindings.findChildViewById(rootView, id);
      if (mapCountActiveOrdersText == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapZoomMinus;
      ImageView mapZoomMinus = ViewBindings.findChildViewById(rootView, id);
      if (mapZoomMinus == null) {
        break missingId;
      }

      id = R.id.mapZoomPlus;
      ImageView mapZoomPlus = ViewBindings.findChildViewById(rootView, id);
      if (mapZoomPlus == null) {
        break missingId;
      }

      id = R.id.productNetworkInfoLayout;
      RelativeLayout productNetworkInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (productNetworkInfoLayout == null) {
        break missingId;
      }

      id = R.id.productNetworkLabel;
      TextView productNetworkLabel = ViewBindings.findChildViewById(rootView, id);
      if (productNetworkLabel == null) {
        break missingId;
      }

      id = R.id.productNetworkNameTextView;
      TextView productNetworkNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (productNetworkNameTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quickFiltersView;
      LocatorQuickFiltersView quickFiltersView = ViewBindings.findChildViewById(rootView, id);
      if (quickFiltersView == null) {
        break missingId;
      }

      id = R.id.routeButton;
      CardView routeButton = ViewBindings.findChildViewById(rootView, id);
      if (routeButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      CardView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      CardView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.zoomControlsLayout;
      CardView zoomControlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (zoomControlsLayout == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A root of the wrong type that has
      // all 25 children therefore fails with ClassCastException, not the NullPointerException
      // below.
      return new FragmentLocatorBinding((RelativeLayout) rootView, cardInfoLayout, cardLabel,
          cardNameTextView, cardNumberTextView, countPointTextView, dropDownCard,
          dropDownProductNetwork, goToMyLocationButton, headerContainer, iconImageView,
          mapActiveOrdersButton, mapControlsContainer, mapCountActiveOrdersText, mapView,
          mapZoomMinus, mapZoomPlus, productNetworkInfoLayout, productNetworkLabel,
          productNetworkNameTextView, progressBar, quickFiltersView, routeButton, searchButton,
          settingsButton, zoomControlsLayout);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "ru.evdenia.mobileapp:id/mapView", so the message names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound object. The message is
    // the fixed prefix joined to the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
