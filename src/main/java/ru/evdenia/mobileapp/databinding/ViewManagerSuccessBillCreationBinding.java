/*
 * Binds the view_manager_success_bill_creation layout to three text fields for a bill's date,
 * number and sum. inflate adds the layout into the caller's parent and binds that parent as root;
 * bind checks the three IDs in order and throws naming the first one absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * Use the static factory methods to create instances.
 */
public final class ViewManagerSuccessBillCreationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView billDate;

  @NonNull
  public final TextView billNumber;

  @NonNull
  public final TextView billSum;

  /**
   * Private, so instances come only from bind, which ensures all three text views were found.
   */
  private ViewManagerSuccessBillCreationBinding(@NonNull View rootView,
      @NonNull TextView billDate, @NonNull TextView billNumber, @NonNull TextView billSum) {
    this.rootView = rootView;
    this.billDate = billDate;
    this.billNumber = billNumber;
    this.billSum = billSum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewManagerSuccessBillCreationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_manager_success_bill_creation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewManagerSuccessBillCreationBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block stands in for nested ifs: any missing view breaks out, and only full
    // success reaches the return.
    missingId: {
      id = R.id.billDate;
      TextView billDate = ViewBindings.findChildViewById(rootView, id);
      if (billDate == null) {
        break missingId;
      }

      id = R.id.billNumber;
      TextView billNumber = ViewBindings.findChildViewById(rootView, id);
      if (billNumber == null) {
        break missingId;
      }

      id = R.id.billSum;
      TextView billSum = ViewBindings.findChildViewById(rootView, id);
      if (billSum == null) {
        break missingId;
      }

      return new ViewManagerSuccessBillCreationBinding(rootView, billDate, billNumber, billSum);
    }
    // If both billNumber and billSum are missing, the break after billNumber leaves id at that
    // value, so billSum is never checked or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
