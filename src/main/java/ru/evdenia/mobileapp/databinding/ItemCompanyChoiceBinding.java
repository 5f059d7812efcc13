/*
 * Binds the item_company_choice layout: a LinearLayout root holding three TextViews and two
 * ImageViews, each fetched by id in bind and kept in a public final field. Both inflate overloads
 * delegate to bind after inflating, so the lookup logic sits in one place and a view inflated
 * elsewhere can be bound the same way. bind either returns a binding with all fields set or throws
 * an exception naming the missing id.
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

public final class ItemCompanyChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalTextView;

  @NonNull
  public final TextView agreementTextView;

  @NonNull
  public final ImageView checkImageView;

  /**
   * choiceParent is the root LinearLayout, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout choiceParent;

  @NonNull
  public final ImageView logoutImageView;

  @NonNull
  public final TextView titleTextView;

  private ItemCompanyChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalTextView, @NonNull TextView agreementTextView,
      @NonNull ImageView checkImageView, @NonNull LinearLayout choiceParent,
      @NonNull ImageView logoutImageView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.additionalTextView = additionalTextView;
    this.agreementTextView = agreementTextView;
    this.checkImageView = checkImageView;
    this.choiceParent = choiceParent;
    this.logoutImageView = logoutImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot turn the root's layout_* attributes into layout params,
    // so the returned root has none until a container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_company_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyChoiceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      id = R.id.additionalTextView;
      TextView additionalTextView = ViewBindings.findChildViewById(rootView, id);
      if (additionalTextView == null) {
        break missingId;
      }

      id = R.id.agreementTextView;
      TextView agreementTextView = ViewBindings.findChildViewById(rootView, id);
      if (agreementTextView == null) {
        break missingId;
      }

      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only its descendants.
      // A root of another type throws ClassCastException here, after three lookups have succeeded.
      LinearLayout choiceParent = (LinearLayout) rootView;

      // The resource id is logout_image_view while the field is logoutImageView. A missing view is
      // reported under the resource name, e.g. "ru.evdenia.mobileapp:id/logout_image_view".
      id = R.id.logout_image_view;
      ImageView logoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoutImageView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemCompanyChoiceBinding((LinearLayout) rootView, additionalTextView,
          agreementTextView, checkImageView, choiceParent, logoutImageView, titleTextView);
    }
    // getResourceName turns the numeric id saved before the break into its package:type/name form,
    // so the message shows which of the five looked-up views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
