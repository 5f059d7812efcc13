/*
 * Holds typed references to the root ConstraintLayout of the item_main_bills layout and seven
 * views inside it: two text views, three image views and one plain View. inflate creates the
 * layout and delegates to bind, which looks up all seven children in a fixed order and only then
 * constructs the binding. Because construction waits for every lookup, a caller never receives a
 * partly filled instance. A missing child ends in a NullPointerException carrying the resource
 * name of its ID.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemMainBillsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billsStatus;

  @NonNull
  public final ImageView deleteImageView;

  @NonNull
  public final ImageView downloadImageView;

  @NonNull
  public final TextView scoreId;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final ImageView shareImageView;

  /**
   * Typed only as View, so bind accepts any view class found under R.id.view.
   */
  @NonNull
  public final View view;

  private ItemMainBillsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView billsStatus,
      @NonNull ImageView deleteImageView, @NonNull ImageView downloadImageView,
      @NonNull TextView scoreId, @NonNull TextView scoreTextView, @NonNull ImageView shareImageView,
      @NonNull View view) {
    this.rootView = rootView;
    this.billsStatus = billsStatus;
    this.deleteImageView = deleteImageView;
    this.downloadImageView = downloadImageView;
    this.scoreId = scoreId;
    this.scoreTextView = scoreTextView;
    this.shareImageView = shareImageView;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainBillsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating without a parent: the root gets no parent-derived layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainBillsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_bills, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainBillsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id first. A null result breaks out of this block and leaves
    // id on the view that failed, so the message below can name it.
    missingId: {
      id = R.id.billsStatus;
      TextView billsStatus = ViewBindings.findChildViewById(rootView, id);
      if (billsStatus == null) {
        break missingId;
      }

      id = R.id.deleteImageView;
      ImageView deleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageView == null) {
        break missingId;
      }

      id = R.id.downloadImageView;
      ImageView downloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (downloadImageView == null) {
        break missingId;
      }

      id = R.id.scoreId;
      TextView scoreId = ViewBindings.findChildViewById(rootView, id);
      if (scoreId == null) {
        break missingId;
      }

      id = R.id.scoreTextView;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.shareImageView;
      ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareImageView == null) {
        break missingId;
      }

      // Last required child; passing this check means every argument for the constructor below is
      // non-null.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ItemMainBillsBinding((ConstraintLayout) rootView, billsStatus, deleteImageView,
          downloadImageView, scoreId, scoreTextView, shareImageView, view);
    }
    // Reached only by a break; the root's resources translate id into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
