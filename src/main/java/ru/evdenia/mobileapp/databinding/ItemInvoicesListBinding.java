/*
 * Ties the item_invoices_list layout to typed fields: a text view, a RecyclerView and the root
 * LinearLayout, which is exposed both by getRoot and as itemInvoiceLayout. inflate builds the tree
 * and passes it to bind. bind resolves the two children by id before calling the private
 * constructor, so every field of a returned binding is non-null.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemInvoicesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyResultTextView;

  @NonNull
  public final RecyclerView invoicesRecyclerView;

  @NonNull
  public final LinearLayout itemInvoiceLayout;

  private ItemInvoicesListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyResultTextView, @NonNull RecyclerView invoicesRecyclerView,
      @NonNull LinearLayout itemInvoiceLayout) {
    this.rootView = rootView;
    this.emptyResultTextView = emptyResultTextView;
    this.invoicesRecyclerView = invoicesRecyclerView;
    this.itemInvoiceLayout = itemInvoiceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoicesListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInvoicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its return value is the new root; if attachToParent is true
    // and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_invoices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoicesListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.emptyResultTextView;
      TextView emptyResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyResultTextView == null) {
        break missingId;
      }

      id = R.id.invoicesRecyclerView;
      // Typed as RecyclerView; a view of another class under this id throws ClassCastException
      // rather than the missing-id error.
      RecyclerView invoicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (invoicesRecyclerView == null) {
        break missingId;
      }

      // The root is cast because only descendants are searched; the cast comes after both lookups,
      // so missing children are reported first.
      LinearLayout itemInvoiceLayout = (LinearLayout) rootView;

      return new ItemInvoicesListBinding((LinearLayout) rootView, emptyResultTextView,
          invoicesRecyclerView, itemInvoiceLayout);
    }
    // id is R.id.emptyResultTextView or R.id.invoicesRecyclerView, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
