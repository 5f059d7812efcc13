/*
 * Exposes the two TextViews of the item_company_catalog layout and its LinearLayout root, found
 * once in bind so callers can set text without further lookups. Either inflate overload builds the
 * view tree and hands its root to bind.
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

public final class ItemCompanyCatalogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView companyInn;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout itemCatalogCompanyInfo;

  /**
   * Private; bind is the only caller, and it passes the same LinearLayout as rootView and
   * itemCatalogCompanyInfo.
   */
  private ItemCompanyCatalogBinding(@NonNull LinearLayout rootView, @NonNull TextView companyInn,
      @NonNull TextView companyName, @NonNull LinearLayout itemCatalogCompanyInfo) {
    this.rootView = rootView;
    this.companyInn = companyInn;
    this.companyName = companyName;
    this.itemCatalogCompanyInfo = itemCatalogCompanyInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompanyCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompanyCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_company_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompanyCatalogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw.
    int id;
    missingId: {
      // companyInn is checked first, so if both text views are absent the message names
      // companyInn, not companyName.
      id = R.id.companyInn;
      TextView companyInn = ViewBindings.findChildViewById(rootView, id);
      if (companyInn == null) {
        break missingId;
      }

      id = R.id.companyName;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      // itemCatalogCompanyInfo is rootView under a second name. The root is cast rather than
      // looked up because the lookup searches only below rootView. A root other than a
      // LinearLayout throws ClassCastException here, after both text views were found.
      LinearLayout itemCatalogCompanyInfo = (LinearLayout) rootView;

      return new ItemCompanyCatalogBinding((LinearLayout) rootView, companyInn, companyName,
          itemCatalogCompanyInfo);
    }
    // Produces a name like "ru.evdenia.mobileapp:id/companyName" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
