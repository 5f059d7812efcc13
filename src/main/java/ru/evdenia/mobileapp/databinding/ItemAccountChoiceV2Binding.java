/*
 * Binds item_account_choice_v2, a layout whose root is a MaterialCardView holding a LinearLayout
 * container, a CheckBox and an ImageView. accountChoiceItem is the root itself, so it and getRoot
 * are one object. inflate builds the tree and calls bind, which casts the root first and then
 * looks up accountDetailsContainer, checkAccount and logout_image_view in that order. bind throws
 * with the name of the first one absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.evdenia.mobileapp.R;

public final class ItemAccountChoiceV2Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView accountChoiceItem;

  @NonNull
  public final LinearLayout accountDetailsContainer;

  @NonNull
  public final CheckBox checkAccount;

  @NonNull
  public final ImageView logoutImageView;

  private ItemAccountChoiceV2Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView accountChoiceItem,
      @NonNull LinearLayout accountDetailsContainer, @NonNull CheckBox checkAccount,
      @NonNull ImageView logoutImageView) {
    this.rootView = rootView;
    this.accountChoiceItem = accountChoiceItem;
    this.accountDetailsContainer = accountDetailsContainer;
    this.checkAccount = checkAccount;
    this.logoutImageView = logoutImageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountChoiceV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountChoiceV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_account_choice_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountChoiceV2Binding bind(@NonNull View rootView) {
    // The root cast happens before any lookup, so a root that is not a MaterialCardView throws
    // ClassCastException even when every child exists. This is unlike the other bindings, which
    // cast later.
    MaterialCardView accountChoiceItem = (MaterialCardView) rootView;

    int id;
    // A failed lookup breaks here with id naming that view. If checkAccount is missing, for
    // example, the message names checkAccount, not logout_image_view.
    missingId: {
      id = R.id.accountDetailsContainer;
      LinearLayout accountDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountDetailsContainer == null) {
        break missingId;
      }

      id = R.id.checkAccount;
      CheckBox checkAccount = ViewBindings.findChildViewById(rootView, id);
      if (checkAccount == null) {
        break missingId;
      }

      // The field logoutImageView is bound to the id logout_image_view, which has a different
      // naming style from the other ids here.
      id = R.id.logout_image_view;
      ImageView logoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoutImageView == null) {
        break missingId;
      }

      // rootView and accountChoiceItem are the same MaterialCardView passed as two arguments; the
      // second cast cannot fail because the first already succeeded.
      return new ItemAccountChoiceV2Binding((MaterialCardView) rootView, accountChoiceItem,
          accountDetailsContainer, checkAccount, logoutImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
