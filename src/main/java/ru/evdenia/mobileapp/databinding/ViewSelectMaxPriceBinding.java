/*
 * Binds an EditText, a ConstraintLayout and two TextViews from R.layout.view_select_max_price to
 * final fields. inflate adds the layout's views to a required parent and binds against it. bind
 * checks the ids in the order maxPriceEditAZS, priceLayout, textView20, textView5, and throws at
 * the first one that is absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewSelectMaxPriceBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText maxPriceEditAZS;

  @NonNull
  public final ConstraintLayout priceLayout;

  /**
   * Field names match the ids as written; for example, textView20 is found by R.id.textView20.
   */
  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView5;

  /**
   * Private, and reached only from bind after all four views have been found.
   */
  private ViewSelectMaxPriceBinding(@NonNull View rootView, @NonNull EditText maxPriceEditAZS,
      @NonNull ConstraintLayout priceLayout, @NonNull TextView textView20,
      @NonNull TextView textView5) {
    this.rootView = rootView;
    this.maxPriceEditAZS = maxPriceEditAZS;
    this.priceLayout = priceLayout;
    this.textView20 = textView20;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectMaxPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException naming "parent" before inflating, because the NonNull
    // annotation is not checked at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_select_max_price, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSelectMaxPriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.maxPriceEditAZS;
      EditText maxPriceEditAZS = ViewBindings.findChildViewById(rootView, id);
      if (maxPriceEditAZS == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // Example: if priceLayout exists but this view does not, id is R.id.textView20 at the break.
      // textView5 is never looked up, and the message names textView20.
      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      return new ViewSelectMaxPriceBinding(rootView, maxPriceEditAZS, priceLayout, textView20,
          textView5);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
