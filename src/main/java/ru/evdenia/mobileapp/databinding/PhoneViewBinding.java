/*
 * Binds the phone_view layout to typed references. inflate loads the layout and passes its root to
 * bind, which requires two ImageViews and two TextViews among the root's descendants and stores
 * the root itself as phoneViewLayout. Lookups run in a fixed order, and the first missing view
 * ends binding with a NullPointerException naming its resource id.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class PhoneViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView otherNumbersArrow;

  @NonNull
  public final TextView otherNumbersTextView;

  @NonNull
  public final ImageView phoneImageView;

  @NonNull
  public final TextView phoneTextView;

  /**
   * Holds the same LinearLayout as the private rootView that getRoot returns.
   */
  @NonNull
  public final LinearLayout phoneViewLayout;

  /**
   * Private, so only bind builds instances. The ImageView and TextView parameters alternate by
   * type, so swapping two arguments of the same type in bind would compile and silently store the
   * wrong views.
   */
  private PhoneViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView otherNumbersArrow,
      @NonNull TextView otherNumbersTextView, @NonNull ImageView phoneImageView,
      @NonNull TextView phoneTextView, @NonNull LinearLayout phoneViewLayout) {
    this.rootView = rootView;
    this.otherNumbersArrow = otherNumbersArrow;
    this.otherNumbersTextView = otherNumbersTextView;
    this.phoneImageView = phoneImageView;
    this.phoneTextView = phoneTextView;
    this.phoneViewLayout = phoneViewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.phone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids of the first two lookups use underscores, while their fields are camel case.
      id = R.id.other_numbers_arrow;
      ImageView otherNumbersArrow = ViewBindings.findChildViewById(rootView, id);
      if (otherNumbersArrow == null) {
        break missingId;
      }

      id = R.id.other_numbers_text_view;
      TextView otherNumbersTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherNumbersTextView == null) {
        break missingId;
      }

      id = R.id.phoneImageView;
      ImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.phoneTextView;
      TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextView == null) {
        break missingId;
      }

      // The root is cast after all four lookups succeed, so a missing child is reported before a
      // root of the wrong class would throw ClassCastException.
      LinearLayout phoneViewLayout = (LinearLayout) rootView;

      return new PhoneViewBinding((LinearLayout) rootView, otherNumbersArrow, otherNumbersTextView,
          phoneImageView, phoneTextView, phoneViewLayout);
    }
    // id still holds the lookup that failed. For example, a layout without phoneTextView leaves id
    // at R.id.phoneTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
