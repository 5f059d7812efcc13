/*
 * Binds the views of the card details layout, which is inflated straight into a caller-supplied
 * parent rather than as a standalone tree. inflate adds the layout's views to parent and then
 * binds against parent itself, so getRoot returns that parent, not a view created by the layout.
 * bind resolves nine children by id in order and throws a NullPointerException naming the first
 * one it cannot find. It fills in nothing, leaving texts and visibility to callers.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewCardDetailsBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever view was given to bind, usually the parent
   * from inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout carDetailsLayout;

  @NonNull
  public final TextView carModelNameTextView;

  @NonNull
  public final TextView carRegistrationNumberTextView;

  @NonNull
  public final TextView cardHolderNameTextView;

  @NonNull
  public final TextView cardNumberTextView;

  @NonNull
  public final TextView cardProductNameTextView;

  @NonNull
  public final TextView cardStatusTextView;

  /**
   * pprPayLogo and virtualCardLogo are TextViews despite the Logo names; the layout must declare a
   * TextView type under both ids or assignment throws ClassCastException.
   */
  @NonNull
  public final TextView pprPayLogo;

  @NonNull
  public final TextView virtualCardLogo;

  private ViewCardDetailsBinding(@NonNull View rootView,
      @NonNull RelativeLayout carDetailsLayout, @NonNull TextView carModelNameTextView,
      @NonNull TextView carRegistrationNumberTextView, @NonNull TextView cardHolderNameTextView,
      @NonNull TextView cardNumberTextView, @NonNull TextView cardProductNameTextView,
      @NonNull TextView cardStatusTextView, @NonNull TextView pprPayLogo,
      @NonNull TextView virtualCardLogo) {
    this.rootView = rootView;
    this.carDetailsLayout = carDetailsLayout;
    this.carModelNameTextView = carModelNameTextView;
    this.carRegistrationNumberTextView = carRegistrationNumberTextView;
    this.cardHolderNameTextView = cardHolderNameTextView;
    this.cardNumberTextView = cardNumberTextView;
    this.cardProductNameTextView = cardProductNameTextView;
    this.cardStatusTextView = cardStatusTextView;
    this.pprPayLogo = pprPayLogo;
    this.virtualCardLogo = virtualCardLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views become children of parent, so there is no detached overload and parent is
    // mandatory; this check fails fast on null before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the views to parent; its return
    // value is ignored because bind works on parent directly.
    inflater.inflate(R.layout.view_card_details, parent);
    // Lookups run under parent, so they search everything parent holds; if parent already had a
    // view with one of these ids, the first match in its children is bound.
    return bind(parent);
  }

  @NonNull
  public static ViewCardDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carDetailsLayout;
      RelativeLayout carDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsLayout == null) {
        break missingId;
      }

      id = R.id.carModelNameTextView;
      TextView carModelNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (carModelNameTextView == null) {
        break missingId;
      }

      id = R.id.carRegistrationNumberTextView;
      TextView carRegistrationNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (carRegistrationNumberTextView == null) {
        break missingId;
      }

      id = R.id.cardHolderNameTextView;
      TextView cardHolderNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardHolderNameTextView == null) {
        break missingId;
      }

      id = R.id.cardNumberTextView;
      TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberTextView == null) {
        break missingId;
      }

      id = R.id.cardProductNameTextView;
      TextView cardProductNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardProductNameTextView == null) {
        break missingId;
      }

      id = R.id.cardStatusTextView;
      TextView cardStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusTextView == null) {
        break missingId;
      }

      id = R.id.pprPayLogo;
      TextView pprPayLogo = ViewBindings.findChildViewById(rootView, id);
      if (pprPayLogo == null) {
        break missingId;
      }

      id = R.id.virtualCardLogo;
      TextView virtualCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardLogo == null) {
        break missingId;
      }

      // rootView here is the view given to bind, which after inflate is the parent, not a view
      // from this layout.
      return new ViewCardDetailsBinding(rootView, carDetailsLayout, carModelNameTextView,
          carRegistrationNumberTextView, cardHolderNameTextView, cardNumberTextView,
          cardProductNameTextView, cardStatusTextView, pprPayLogo, virtualCardLogo);
    }
    // This names only the first missing id in lookup order, e.g.
    // "ru.evdenia.mobileapp:id/pprPayLogo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
