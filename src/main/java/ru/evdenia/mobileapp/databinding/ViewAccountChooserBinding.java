/*
 * Binds the view_account_chooser layout: a CheckBox, a position ImageView and three TextViews, all
 * inflated directly into a required parent. inflate attaches the layout to that parent and then
 * binds the parent, so the parent is what getRoot returns. bind looks up all five views in field
 * order and fails on the first one it cannot find.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewAccountChooserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accountDetailsTextView;

  @NonNull
  public final CheckBox checkAccount;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView positionImageView;

  @NonNull
  public final TextView positionTextView;

  private ViewAccountChooserBinding(@NonNull View rootView,
      @NonNull TextView accountDetailsTextView, @NonNull CheckBox checkAccount,
      @NonNull TextView nameTextView, @NonNull ImageView positionImageView,
      @NonNull TextView positionTextView) {
    this.rootView = rootView;
    this.accountDetailsTextView = accountDetailsTextView;
    this.checkAccount = checkAccount;
    this.nameTextView = nameTextView;
    this.positionImageView = positionImageView;
    this.positionTextView = positionTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountChooserBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null parent makes this call attach the inflated views to it. The views are then found
    // as descendants of parent.
    inflater.inflate(R.layout.view_account_chooser, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAccountChooserBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every search, the throw below reports exactly the view that
    // stopped the block. For example, with checkAccount absent, id is R.id.checkAccount and the
    // three later views are skipped.
    missingId: {
      id = R.id.accountDetailsTextView;
      TextView accountDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsTextView == null) {
        break missingId;
      }

      id = R.id.checkAccount;
      CheckBox checkAccount = ViewBindings.findChildViewById(rootView, id);
      if (checkAccount == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // A missing image view ends the block here even when the text views around it exist.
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

      return new ViewAccountChooserBinding(rootView, accountDetailsTextView, checkAccount,
          nameTextView, positionImageView, positionTextView);
    }
    // This is reached only through a break, so id is always the id of a view that was not found.
    // getResourceName turns it into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
