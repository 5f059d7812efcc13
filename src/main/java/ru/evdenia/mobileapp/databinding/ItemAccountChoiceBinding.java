/*
 * Binds item_account_choice, a layout with a LinearLayout root holding three ImageViews and two
 * TextViews. choiceParent is the root itself rather than a child, so it and getRoot refer to one
 * object. inflate builds the view tree and hands it to bind. bind checks checkImageView,
 * logout_image_view, nameTextView, positionImageView and positionTextView in that order, throwing
 * with the name of the first one absent.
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

public final class ItemAccountChoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImageView;

  @NonNull
  public final LinearLayout choiceParent;

  @NonNull
  public final ImageView logoutImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView positionImageView;

  @NonNull
  public final TextView positionTextView;

  private ItemAccountChoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkImageView, @NonNull LinearLayout choiceParent,
      @NonNull ImageView logoutImageView, @NonNull TextView nameTextView,
      @NonNull ImageView positionImageView, @NonNull TextView positionTextView) {
    this.rootView = rootView;
    this.checkImageView = checkImageView;
    this.choiceParent = choiceParent;
    this.logoutImageView = logoutImageView;
    this.nameTextView = nameTextView;
    this.positionImageView = positionImageView;
    this.positionTextView = positionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; addView attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountChoiceBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the view being searched for, so the message after the block names the first
    // missing one. With checkImageView present and nameTextView absent, for example, it names
    // nameTextView.
    missingId: {
      id = R.id.checkImageView;
      ImageView checkImageView = ViewBindings.findChildViewById(rootView, id);
      if (checkImageView == null) {
        break missingId;
      }

      // Taken from the root cast instead of a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, but only after checkImageView was found.
      LinearLayout choiceParent = (LinearLayout) rootView;

      // This field maps to logout_image_view, while the other ids here use camel case; the id name
      // differs from the field name logoutImageView.
      id = R.id.logout_image_view;
      ImageView logoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoutImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.positionImageView;
      ImageView positionImageView = ViewBindings.findChildViewById(rootView, id);
      if (positionImageView == null) {
        break missingId;
      }

      id = R.id.positionTextView;
      TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
      if (positionTextView == null) {
        break missingId;
      }

      // rootView and choiceParent are passed separately but both are the same LinearLayout.
      return new ItemAccountChoiceBinding((LinearLayout) rootView, checkImageView, choiceParent,
          logoutImageView, nameTextView, positionImageView, positionTextView);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
