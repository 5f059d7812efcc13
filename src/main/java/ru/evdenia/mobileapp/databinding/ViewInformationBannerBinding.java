/*
 * Binds an information banner layout holding a badge ImageView and two TextViews. It inflates the
 * layout into a required parent and binds that parent, so getRoot returns the parent instead of a
 * new view, and bind succeeds only if all three ids are found under the view it is given.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewInformationBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textHeader;

  private ViewInformationBannerBinding(@NonNull View rootView, @NonNull ImageView badge,
      @NonNull TextView textDescription, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.badge = badge;
    this.textDescription = textDescription;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflater attaches the layout to it, which is why parent is passed
    // on to bind.
    inflater.inflate(R.layout.view_information_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInformationBannerBinding bind(@NonNull View rootView) {
    int id;
    // If textDescription is missing, badge has been found, id is left at textDescription for the
    // message, and textHeader is not searched.
    missingId: {
      id = R.id.badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new ViewInformationBannerBinding(rootView, badge, textDescription, textHeader);
    }
    // Reached only after a break; the stored id is converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
