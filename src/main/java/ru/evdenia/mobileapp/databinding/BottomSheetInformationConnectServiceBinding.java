/*
 * Wraps an inflated bottom-sheet layout whose root is a LinearLayoutCompat and exposes its button,
 * nested layouts, RecyclerView and text views as final fields. Callers either inflate the layout
 * through one of the two inflate methods or hand an existing view to bind. Both paths end in bind,
 * which finds each child by resource id and passes the results to the private constructor. If any
 * required child is absent, bind throws instead of returning a partial object, so every field of a
 * returned instance is set.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

/**
 * A view binding class for the layout file bottom_sheet_information_connect_service.xml.
 */
@SuppressWarnings({"NullableProblems", "unused"})
public final class BottomSheetInformationConnectServiceBinding implements ViewBinding {
  // Returned by getRoot. It is the same object as layoutBottomSheet, because bind fills both from
  // the one root view.
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton buttonAccept;

  // Not looked up by id: bind sets it to the root view itself, cast to this type.
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat layoutBottomSheet;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat layoutButton;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat layoutContent;

  @NonNull
  public final RecyclerView stepsConnection;

  @NonNull
  public final MaterialTextView stepsDescription;

  @NonNull
  public final MaterialTextView textConnectHelpServiceTextView;

  // Private, so instances come only from bind, which checks every view argument for null before
  // calling it.
  private BottomSheetInformationConnectServiceBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull MaterialButton buttonAccept,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat layoutBottomSheet,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat layoutButton,
      @NonNull androidx.appcompat.widget.LinearLayoutCompat layoutContent,
      @NonNull RecyclerView stepsConnection,
      @NonNull MaterialTextView stepsDescription,
      @NonNull MaterialTextView textConnectHelpServiceTextView) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.layoutBottomSheet = layoutBottomSheet;
    this.layoutButton = layoutButton;
    this.layoutContent = layoutContent;
    this.stepsConnection = stepsConnection;
    this.stepsDescription = stepsDescription;
    this.textConnectHelpServiceTextView = textConnectHelpServiceTextView;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetInformationConnectServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: the view gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetInformationConnectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's own root rather
    // than parent, and bind needs that root. When a parent is given, it still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_information_connect_service, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetInformationConnectServiceBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it holds the id of the first view that was not
    // found.
    int id;
    // A failed lookup leaves this block through break and goes to the throw below; only when every
    // view is found does control reach the return.
    missingId: {
      id = R.id.buttonAccept;
      MaterialButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      // Taken by a cast, not a lookup. A root that is not a LinearLayoutCompat throws
      // ClassCastException here, after buttonAccept has been found.
      androidx.appcompat.widget.LinearLayoutCompat layoutBottomSheet = (androidx.appcompat.widget.LinearLayoutCompat) rootView;

      id = R.id.layoutButton;
      androidx.appcompat.widget.LinearLayoutCompat layoutButton = ViewBindings.findChildViewById(rootView, id);
      if (layoutButton == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      androidx.appcompat.widget.LinearLayoutCompat layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.stepsConnection;
      RecyclerView stepsConnection = ViewBindings.findChildViewById(rootView, id);
      if (stepsConnection == null) {
        break missingId;
      }

      id = R.id.stepsDescription;
      MaterialTextView stepsDescription = ViewBindings.findChildViewById(rootView, id);
      if (stepsDescription == null) {
        break missingId;
      }

      id = R.id.textConnectHelpServiceTextView;
      MaterialTextView textConnectHelpServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (textConnectHelpServiceTextView == null) {
        break missingId;
      }

      return new BottomSheetInformationConnectServiceBinding((androidx.appcompat.widget.LinearLayoutCompat) rootView, buttonAccept,
          layoutBottomSheet, layoutButton, layoutContent, stepsConnection, stepsDescription,
          textConnectHelpServiceTextView);
    }
    // getResourceName turns the numeric id into its full resource name for the message. For
    // example, a missing stepsDescription is reported by that name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
