/*
 * Binds item_about_registration, a layout with a RelativeLayout root holding two TextViews and an
 * ImageView. itemAboutRegistration is the root itself, so it and getRoot return the same object.
 * inflate builds the view tree and calls bind, which looks up descriptionTextView, imageView and
 * titleTextView in that order. bind fails with the name of the first one absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemAboutRegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout itemAboutRegistration;

  @NonNull
  public final TextView titleTextView;

  private ItemAboutRegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView descriptionTextView, @NonNull ImageView imageView,
      @NonNull RelativeLayout itemAboutRegistration, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.imageView = imageView;
    this.itemAboutRegistration = itemAboutRegistration;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAboutRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so only addView attaches; a true attachToParent with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.item_about_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAboutRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it naming the absent view. If imageView is
    // missing but descriptionTextView exists, for example, the message names imageView.
    missingId: {
      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Not looked up by id: the root cast to RelativeLayout serves as this field. The cast runs
      // after two lookups succeed, so a wrong root type only throws once descriptionTextView and
      // imageView exist.
      RelativeLayout itemAboutRegistration = (RelativeLayout) rootView;

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootView and itemAboutRegistration are passed as two arguments but reference the same
      // RelativeLayout.
      return new ItemAboutRegistrationBinding((RelativeLayout) rootView, descriptionTextView,
          imageView, itemAboutRegistration, titleTextView);
    }
    // Only reached through a break, so id is always one of the three looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
