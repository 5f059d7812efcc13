/*
 * Binds the views of the SRN registration bottom sheet layout to typed fields. Either inflate
 * overload creates the layout unattached, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each required child once and stops at the first one that is absent. The
 * resulting object only holds those references, and also exposes the root RelativeLayout as
 * layoutBottomSheet.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.evdenia.mobileapp.R;

public final class BottomSheetSrnRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView content;

  /**
   * This is the root view itself, not a child: bind casts the root into this field instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout layoutBottomSheet;

  @NonNull
  public final MaterialButton sendSrnButton;

  @NonNull
  public final TextInputEditText srnEditText;

  @NonNull
  public final TextInputLayout srnInputLayout;

  private BottomSheetSrnRegisterBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView content, @NonNull RelativeLayout layoutBottomSheet,
      @NonNull MaterialButton sendSrnButton, @NonNull TextInputEditText srnEditText,
      @NonNull TextInputLayout srnInputLayout) {
    this.rootView = rootView;
    this.content = content;
    this.layoutBottomSheet = layoutBottomSheet;
    this.sendSrnButton = sendSrnButton;
    this.srnEditText = srnEditText;
    this.srnInputLayout = srnInputLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSrnRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, no parent layout params are applied and nothing is added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSrnRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // and the addView below does the attaching. A true attachToParent therefore needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_srn_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSrnRegisterBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is taken directly rather than looked up, and id is not updated because nothing
      // can be missing here. A root that is not a RelativeLayout fails with ClassCastException
      // instead of the missing-view error.
      RelativeLayout layoutBottomSheet = (RelativeLayout) rootView;

      id = R.id.sendSrnButton;
      MaterialButton sendSrnButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSrnButton == null) {
        break missingId;
      }

      id = R.id.srnEditText;
      TextInputEditText srnEditText = ViewBindings.findChildViewById(rootView, id);
      if (srnEditText == null) {
        break missingId;
      }

      id = R.id.srnInputLayout;
      TextInputLayout srnInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (srnInputLayout == null) {
        break missingId;
      }

      return new BottomSheetSrnRegisterBinding((RelativeLayout) rootView, content,
          layoutBottomSheet, sendSrnButton, srnEditText, srnInputLayout);
    }
    // Reached only through a break. For example, if sendSrnButton is absent, id is still
    // R.id.sendSrnButton and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
