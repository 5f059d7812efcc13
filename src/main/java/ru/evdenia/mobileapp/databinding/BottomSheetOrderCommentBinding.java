/*
 * Wraps a bottom-sheet layout with a RelativeLayout root. It exposes a Material text input and its
 * layout, a text view, a save button, and the root again as layoutBottomSheet. Both inflate
 * methods build the tree and hand it to bind. bind checks the four children by id and throws,
 * naming the first missing one, so only a complete set reaches the private constructor.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

/**
 * A view binding class for the layout file bottom_sheet_order_comment.xml.
 */
@SuppressWarnings({"NullableProblems", "unused"})
public final class BottomSheetOrderCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBottomSheet;

  // The edit text and its TextInputLayout are separate fields found by separate ids; if either is
  // missing, bind throws.
  @NonNull
  public final TextInputEditText orderCommentEditText;

  @NonNull
  public final TextInputLayout orderCommentInputLayout;

  @NonNull
  public final MaterialTextView orderCommentTextView;

  @NonNull
  public final MaterialButton saveButton;

  private BottomSheetOrderCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutBottomSheet, @NonNull TextInputEditText orderCommentEditText,
      @NonNull TextInputLayout orderCommentInputLayout,
      @NonNull MaterialTextView orderCommentTextView, @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.layoutBottomSheet = layoutBottomSheet;
    this.orderCommentEditText = orderCommentEditText;
    this.orderCommentInputLayout = orderCommentInputLayout;
    this.orderCommentTextView = orderCommentTextView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOrderCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOrderCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root rather than parent, which bind
    // requires. When a parent is given, it still lends layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_order_comment, parent, false);
    // Callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOrderCommentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so at every break it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      // The cast is the first step, so a root that is not a RelativeLayout throws
      // ClassCastException before any child is looked up.
      RelativeLayout layoutBottomSheet = (RelativeLayout) rootView;
      id = R.id.orderCommentEditText;
      TextInputEditText orderCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (orderCommentEditText == null) {
        break missingId;
      }

      id = R.id.orderCommentInputLayout;
      TextInputLayout orderCommentInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCommentInputLayout == null) {
        break missingId;
      }

      id = R.id.orderCommentTextView;
      MaterialTextView orderCommentTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCommentTextView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new BottomSheetOrderCommentBinding((RelativeLayout) rootView, layoutBottomSheet,
          orderCommentEditText, orderCommentInputLayout, orderCommentTextView, saveButton);
    }
    // Turns the id into its full resource name. For example, a missing saveButton is reported by
    // name instead of as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
