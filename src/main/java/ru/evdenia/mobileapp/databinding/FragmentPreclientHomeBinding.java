/*
 * Inflates the fragment_preclient_home layout and keeps direct references to its LinearLayout root
 * and five required child views. Both inflate overloads end in bind, which can also take a view
 * tree the caller already has. bind looks up every child by id before it calls the private
 * constructor, so a built instance never holds a missing view.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.features.notice_ui.view.NoticeCounter;

public final class FragmentPreclientHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView authE2EInstructionStep2TextView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout descriptionLayout;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final NoticeCounter noticeCounter;

  private FragmentPreclientHomeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authE2EInstructionStep2TextView, @NonNull ConstraintLayout content,
      @NonNull LinearLayout descriptionLayout, @NonNull TextView employeeNameTextView,
      @NonNull NoticeCounter noticeCounter) {
    this.rootView = rootView;
    this.authE2EInstructionStep2TextView = authE2EInstructionStep2TextView;
    this.content = content;
    this.descriptionLayout = descriptionLayout;
    this.employeeNameTextView = employeeNameTextView;
    this.noticeCounter = noticeCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreclientHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreclientHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the parent supply layout params. The call
    // then returns the layout's own root, which bind needs, rather than parent. Attaching is done
    // by hand below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_preclient_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreclientHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after the labeled block exits it still names the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.authE2EInstructionStep2TextView;
      TextView authE2EInstructionStep2TextView = ViewBindings.findChildViewById(rootView, id);
      if (authE2EInstructionStep2TextView == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.descriptionLayout;
      LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLayout == null) {
        break missingId;
      }

      id = R.id.employeeNameTextView;
      TextView employeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTextView == null) {
        break missingId;
      }

      // The checks run in this order and leave the block at the first null. If both
      // employeeNameTextView and noticeCounter were absent, only employeeNameTextView would be
      // reported.
      id = R.id.noticeCounter;
      NoticeCounter noticeCounter = ViewBindings.findChildViewById(rootView, id);
      if (noticeCounter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException here even when every child was found.
      return new FragmentPreclientHomeBinding((LinearLayout) rootView,
          authE2EInstructionStep2TextView, content, descriptionLayout, employeeNameTextView,
          noticeCounter);
    }
    // Reached only through break missingId. getResourceName gives the package:type/entry form, so
    // a missing noticeCounter produces a message ending in id/noticeCounter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
