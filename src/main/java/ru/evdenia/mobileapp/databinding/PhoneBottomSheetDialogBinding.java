/*
 * Binds the phone_bottom_sheet_dialog layout, a LinearLayout root holding one RecyclerView.
 * inflate loads the layout and calls bind, which requires the RecyclerView with id
 * phone_bottom_sheet_recycler among the root's descendants and throws a NullPointerException
 * naming that id if it is absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class PhoneBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView phoneBottomSheetRecycler;

  private PhoneBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView phoneBottomSheetRecycler) {
    this.rootView = rootView;
    this.phoneBottomSheetRecycler = phoneBottomSheetRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below is the only step that attaches the root;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.phone_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.phone_bottom_sheet_recycler;
      RecyclerView phoneBottomSheetRecycler = ViewBindings.findChildViewById(rootView, id);
      if (phoneBottomSheetRecycler == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root of another class throws
      // ClassCastException here.
      return new PhoneBottomSheetDialogBinding((LinearLayout) rootView, phoneBottomSheetRecycler);
    }
    // With a single lookup, the only id that can reach this point is phone_bottom_sheet_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
