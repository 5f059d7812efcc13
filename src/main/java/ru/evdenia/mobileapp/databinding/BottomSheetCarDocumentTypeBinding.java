/*
 * Gives typed access to the car document type bottom sheet, a LinearLayout root with four
 * TextViews. Both inflate overloads build the tree and pass its root to bind. bind looks up each
 * child by ID in a fixed order and builds the holder only when all four exist; otherwise it
 * throws. As a result, every instance refers to one complete tree whose fields never change after
 * the private constructor.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class BottomSheetCarDocumentTypeBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind casts the inflated root to LinearLayout, so a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView typeEPTS;

  @NonNull
  public final TextView typePSM;

  @NonNull
  public final TextView typePTS;

  @NonNull
  public final TextView typeSTS;

  private BottomSheetCarDocumentTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView typeEPTS, @NonNull TextView typePSM, @NonNull TextView typePTS,
      @NonNull TextView typeSTS) {
    this.rootView = rootView;
    this.typeEPTS = typeEPTS;
    this.typePSM = typePSM;
    this.typePTS = typePTS;
    this.typeSTS = typeSTS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCarDocumentTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is inflated without a parent's layout
    // params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCarDocumentTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed at false and attaching is done by hand below, so the parent still
    // supplies layout params while the caller decides on attaching; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_car_document_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCarDocumentTypeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.typeEPTS;
      TextView typeEPTS = ViewBindings.findChildViewById(rootView, id);
      if (typeEPTS == null) {
        break missingId;
      }

      id = R.id.typePSM;
      TextView typePSM = ViewBindings.findChildViewById(rootView, id);
      if (typePSM == null) {
        break missingId;
      }

      id = R.id.typePTS;
      TextView typePTS = ViewBindings.findChildViewById(rootView, id);
      if (typePTS == null) {
        break missingId;
      }

      id = R.id.typeSTS;
      TextView typeSTS = ViewBindings.findChildViewById(rootView, id);
      if (typeSTS == null) {
        break missingId;
      }

      return new BottomSheetCarDocumentTypeBinding((LinearLayout) rootView, typeEPTS, typePSM,
          typePTS, typeSTS);
    }
    // Example: if typeEPTS and typePSM are present but typePTS is absent, id still holds
    // R.id.typePTS at the break, so the message ends in id/typePTS and typeSTS is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
