/*
 * Binds a list view made of a content FrameLayout, a TextView emptyTransactionsLayout, a progress
 * FrameLayout and a RecyclerView. inflate adds the layout into the given parent and binds from
 * there, so the parent is the root. All four views must be found under the root; the first absent
 * one aborts bind with its resource name.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ViewTransactionsListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * Typed as TextView; a view with this ID of another class makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView emptyTransactionsLayout;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final RecyclerView transactionsRecyclerView;

  private ViewTransactionsListBinding(@NonNull View rootView, @NonNull FrameLayout content,
      @NonNull TextView emptyTransactionsLayout, @NonNull FrameLayout progress,
      @NonNull RecyclerView transactionsRecyclerView) {
    this.rootView = rootView;
    this.content = content;
    this.emptyTransactionsLayout = emptyTransactionsLayout;
    this.progress = progress;
    this.transactionsRecyclerView = transactionsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTransactionsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the attach-then-bind sequence below, which needs a real parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Content lands inside parent; since parent is returned, bind(parent) sees the new views among
    // parent's descendants.
    inflater.inflate(R.layout.view_transactions_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTransactionsListBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Order is content, emptyTransactionsLayout, progress, transactionsRecyclerView; only the
    // first null one is reported.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.emptyTransactionsLayout;
      TextView emptyTransactionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTransactionsLayout == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.transactionsRecyclerView;
      RecyclerView transactionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionsRecyclerView == null) {
        break missingId;
      }

      return new ViewTransactionsListBinding(rootView, content, emptyTransactionsLayout, progress,
          transactionsRecyclerView);
    }
    // id still holds the ID from the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
