/*
 * Binds an image-counter layout holding a counter TextView, a CardView and an ImageView. It
 * inflates the layout into a required parent and binds that parent, so getRoot returns the parent,
 * and bind needs all three views or it throws.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewImageCounterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView counterTextView;

  /**
   * Typed as CardView, so the view found under this id is cast to CardView on assignment in bind,
   * and the layout must declare it as one.
   */
  @NonNull
  public final CardView counterView;

  @NonNull
  public final ImageView imageButton;

  private ViewImageCounterBinding(@NonNull View rootView, @NonNull TextView counterTextView,
      @NonNull CardView counterView, @NonNull ImageView imageButton) {
    this.rootView = rootView;
    this.counterTextView = counterTextView;
    this.counterView = counterView;
    this.imageButton = imageButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageCounterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check is needed because the @NonNull annotation is not enforced when the app
    // runs; a null parent fails with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_image_counter, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewImageCounterBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is counterTextView, counterView, imageButton; the first one not found stops
    // the search, and its id is named in the exception.
    missingId: {
      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.counterView;
      CardView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageView imageButton = ViewBindings.findChildViewById(rootView, id);
      if (imageButton == null) {
        break missingId;
      }

      return new ViewImageCounterBinding(rootView, counterTextView, counterView, imageButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
