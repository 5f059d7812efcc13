/*
 * Binds the request item layout, a RelativeLayout with number, title, date, state and
 * additional-info text views. The inflate overloads create the tree and delegate to bind. bind
 * first casts the root and then resolves the five text views in a fixed order, returning a holder
 * only when every one is present. The root is stored both as the private rootView returned by
 * getRoot and as the public itemRequest, and both refer to one object.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemRequestBinding  implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field refers to the root RelativeLayout itself, the same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemRequest;

  @NonNull
  public final TextView requestAdditionalInfoTextView;

  @NonNull
  public final TextView requestDateTextView;

  @NonNull
  public final TextView requestNumberTextView;

  @NonNull
  public final TextView requestStateTextView;

  @NonNull
  public final TextView requestTitleTextView;

  private ItemRequestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRequest,
      @NonNull TextView requestAdditionalInfoTextView, @NonNull TextView requestDateTextView,
      @NonNull TextView requestNumberTextView, @NonNull TextView requestStateTextView,
      @NonNull TextView requestTitleTextView) {
    this.rootView = rootView;
    this.itemRequest = itemRequest;
    this.requestAdditionalInfoTextView = requestAdditionalInfoTextView;
    this.requestDateTextView = requestDateTextView;
    this.requestNumberTextView = requestNumberTextView;
    this.requestStateTextView = requestStateTextView;
    this.requestTitleTextView = requestTitleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent contributes layout params only; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes first, so a root that is not a RelativeLayout fails with
      // ClassCastException before any child lookup.
      RelativeLayout itemRequest = (RelativeLayout) rootView;

      // Lookups run in the order additional info, date, number, state, title. For example, a
      // layout missing both requestDateTextView and requestStateTextView reports
      // requestDateTextView, since bind breaks at the first null.
      id = R.id.requestAdditionalInfoTextView;
      TextView requestAdditionalInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestAdditionalInfoTextView == null) {
        break missingId;
      }

      id = R.id.requestDateTextView;
      TextView requestDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestDateTextView == null) {
        break missingId;
      }

      id = R.id.requestNumberTextView;
      TextView requestNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestNumberTextView == null) {
        break missingId;
      }

      id = R.id.requestStateTextView;
      TextView requestStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestStateTextView == null) {
        break missingId;
      }

      id = R.id.requestTitleTextView;
      TextView requestTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestTitleTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is passed twice, once for getRoot
      // and once as itemRequest.
      return new ItemRequestBinding((RelativeLayout) rootView, itemRequest,
          requestAdditionalInfoTextView, requestDateTextView, requestNumberTextView,
          requestStateTextView, requestTitleTextView);
    }
    // getResourceName converts the id held at the break into its full resource name, which is
    // appended to the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
