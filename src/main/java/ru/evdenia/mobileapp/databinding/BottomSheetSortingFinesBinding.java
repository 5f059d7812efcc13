/*
 * Binds the bottom_sheet_sorting_fines layout: a RelativeLayout root with a scrollable content
 * area, three title texts that each have a matching selection icon, and a tongue view. bind
 * resolves eight children in a fixed order and throws on the first one missing. The root is
 * exposed both through getRoot and as layoutBottomSheet.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import ru.evdenia.mobileapp.R;

public final class BottomSheetSortingFinesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NestedScrollView content;

  /**
   * Filled by casting the root, so it is the same RelativeLayout that getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutBottomSheet;

  @NonNull
  public final ShapeableImageView selectedIconEarlyOldImageView;

  @NonNull
  public final ShapeableImageView selectedIconNewestFirstImageView;

  @NonNull
  public final ShapeableImageView selectedIconRequireAttentionImageView;

  @NonNull
  public final MaterialTextView titleEarlyOldTextView;

  @NonNull
  public final MaterialTextView titleNewestFirstTextView;

  @NonNull
  public final MaterialTextView titleRequireAttentionTextView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View tongue;

  /**
   * Stores references only. bind is the only caller, so every argument has already been checked
   * for null.
   */
  private BottomSheetSortingFinesBinding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView content, @NonNull RelativeLayout layoutBottomSheet,
      @NonNull ShapeableImageView selectedIconEarlyOldImageView,
      @NonNull ShapeableImageView selectedIconNewestFirstImageView,
      @NonNull ShapeableImageView selectedIconRequireAttentionImageView,
      @NonNull MaterialTextView titleEarlyOldTextView,
      @NonNull MaterialTextView titleNewestFirstTextView,
      @NonNull MaterialTextView titleRequireAttentionTextView, @NonNull View tongue) {
    this.rootView = rootView;
    this.content = content;
    this.layoutBottomSheet = layoutBottomSheet;
    this.selectedIconEarlyOldImageView = selectedIconEarlyOldImageView;
    this.selectedIconNewestFirstImageView = selectedIconNewestFirstImageView;
    this.selectedIconRequireAttentionImageView = selectedIconRequireAttentionImageView;
    this.titleEarlyOldTextView = titleEarlyOldTextView;
    this.titleNewestFirstTextView = titleNewestFirstTextView;
    this.titleRequireAttentionTextView = titleRequireAttentionTextView;
    this.tongue = tongue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSortingFinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSortingFinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root. The parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_sorting_fines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSortingFinesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Only when all eight
    // lookups succeed does the method return from inside it.
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, ClassCastException is thrown here, after content has
      // already been found, and no missing-id message is produced.
      RelativeLayout layoutBottomSheet = (RelativeLayout) rootView;

      id = R.id.selectedIconEarlyOldImageView;
      ShapeableImageView selectedIconEarlyOldImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedIconEarlyOldImageView == null) {
        break missingId;
      }

      id = R.id.selectedIconNewestFirstImageView;
      ShapeableImageView selectedIconNewestFirstImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedIconNewestFirstImageView == null) {
        break missingId;
      }

      id = R.id.selectedIconRequireAttentionImageView;
      ShapeableImageView selectedIconRequireAttentionImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedIconRequireAttentionImageView == null) {
        break missingId;
      }

      id = R.id.titleEarlyOldTextView;
      MaterialTextView titleEarlyOldTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleEarlyOldTextView == null) {
        break missingId;
      }

      id = R.id.titleNewestFirstTextView;
      MaterialTextView titleNewestFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleNewestFirstTextView == null) {
        break missingId;
      }

      id = R.id.titleRequireAttentionTextView;
      MaterialTextView titleRequireAttentionTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleRequireAttentionTextView == null) {
        break missingId;
      }

      // This is the last lookup, and View is the widest type, so only absence can make it fail.
      id = R.id.tongue;
      View tongue = ViewBindings.findChildViewById(rootView, id);
      if (tongue == null) {
        break missingId;
      }

      return new BottomSheetSortingFinesBinding((RelativeLayout) rootView, content,
          layoutBottomSheet, selectedIconEarlyOldImageView, selectedIconNewestFirstImageView,
          selectedIconRequireAttentionImageView, titleEarlyOldTextView, titleNewestFirstTextView,
          titleRequireAttentionTextView, tongue);
    }
    // Example: every view except titleNewestFirstTextView exists. id stops at that id, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
