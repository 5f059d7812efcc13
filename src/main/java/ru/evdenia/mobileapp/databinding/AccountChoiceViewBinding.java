/*
 * Binds the account_choice_view layout, whose LinearLayout root is exposed twice, as getRoot and
 * as choiceParent. itemLayout and logoutImageView are found by id. inflate creates the view tree
 * unattached, adds it to parent on request, and passes it to bind, which throws a
 * NullPointerException naming the first absent child.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class AccountChoiceViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout choiceParent;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView logoutImageView;

  private AccountChoiceViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout choiceParent, @NonNull LinearLayout itemLayout,
      @NonNull ImageView logoutImageView) {
    this.rootView = rootView;
    this.choiceParent = choiceParent;
    this.itemLayout = itemLayout;
    this.logoutImageView = logoutImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountChoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountChoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_choice_view, parent, false);
    // parent is marked nullable in the signature but must be non-null when attachToParent is true,
    // or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountChoiceViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The root itself serves as choiceParent, so no lookup is needed and it cannot be reported
      // missing; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout choiceParent = (LinearLayout) rootView;

      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.logout_image_view;
      ImageView logoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoutImageView == null) {
        break missingId;
      }

      return new AccountChoiceViewBinding((LinearLayout) rootView, choiceParent, itemLayout,
          logoutImageView);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
