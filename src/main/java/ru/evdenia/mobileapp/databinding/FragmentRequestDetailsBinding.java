/*
 * Inflates fragment_request_details and exposes its LinearLayout root with fifteen required child
 * views: two buttons, a CardView, three nested LinearLayouts, seven TextViews, a ProgressBar and a
 * Toolbar. The two inflate overloads both end in bind, which looks up each child in a fixed order
 * and stops at the first one missing. Only when all fifteen are present does it call the private
 * constructor, so callers can use every field without null checks.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class FragmentRequestDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout; it is the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button askQuestionButton;

  @NonNull
  public final CardView attachedFilesView;

  @NonNull
  public final LinearLayout attachmentsContainer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView countAttachedFilesTextView;

  @NonNull
  public final Button openChatButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView requestCreatorTextView;

  @NonNull
  public final TextView requestDateTextView;

  @NonNull
  public final TextView requestDescriptionTextView;

  @NonNull
  public final TextView requestStateTextView;

  @NonNull
  public final TextView requestSubjectTextView;

  @NonNull
  public final LinearLayout requestTextContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView typeNameTextView;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private FragmentRequestDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button askQuestionButton, @NonNull CardView attachedFilesView,
      @NonNull LinearLayout attachmentsContainer, @NonNull LinearLayout content,
      @NonNull TextView countAttachedFilesTextView, @NonNull Button openChatButton,
      @NonNull ProgressBar progressBar, @NonNull TextView requestCreatorTextView,
      @NonNull TextView requestDateTextView, @NonNull TextView requestDescriptionTextView,
      @NonNull TextView requestStateTextView, @NonNull TextView requestSubjectTextView,
      @NonNull LinearLayout requestTextContainer, @NonNull Toolbar toolbar,
      @NonNull TextView typeNameTextView) {
    this.rootView = rootView;
    this.askQuestionButton = askQuestionButton;
    this.attachedFilesView = attachedFilesView;
    this.attachmentsContainer = attachmentsContainer;
    this.content = content;
    this.countAttachedFilesTextView = countAttachedFilesTextView;
    this.openChatButton = openChatButton;
    this.progressBar = progressBar;
    this.requestCreatorTextView = requestCreatorTextView;
    this.requestDateTextView = requestDateTextView;
    this.requestDescriptionTextView = requestDescriptionTextView;
    this.requestStateTextView = requestStateTextView;
    this.requestSubjectTextView = requestSubjectTextView;
    this.requestTextContainer = requestTextContainer;
    this.toolbar = toolbar;
    this.typeNameTextView = typeNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when a parent is given, so the inflater returns the layout root rather
    // than parent. The parent still supplies layout params. The root is added to parent by hand
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_request_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequestDetailsBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved. When a lookup fails, break leaves the block with id
    // still set, so the message names that view.
    int id;
    // Runs fifteen lookups in sequence. The first null ends the block, so later views are not
    // searched.
    missingId: {
      id = R.id.askQuestionButton;
      Button askQuestionButton = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionButton == null) {
        break missingId;
      }

      id = R.id.attachedFilesView;
      CardView attachedFilesView = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilesView == null) {
        break missingId;
      }

      id = R.id.attachmentsContainer;
      LinearLayout attachmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsContainer == null) {
        break missingId;
      }

      // The id name content is bound as a ConstraintLayout in the preclient home binding, but here
      // the view must be a LinearLayout.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.countAttachedFilesTextView;
      TextView countAttachedFilesTextView = ViewBindings.findChildViewById(rootView, id);
      if (countAttachedFilesTextView == null) {
        break missingId;
      }

      id = R.id.openChatButton;
      Button openChatButton = ViewBindings.findChildViewById(rootView, id);
      if (openChatButton == null) {
        break missingId;
      }

      // progressBar and toolbar are also id names used by the attachments and filter chooser
      // bindings, so they resolve to the same R.id values in those layouts.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.requestCreatorTextView;
      TextView requestCreatorTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestCreatorTextView == null) {
        break missingId;
      }

      id = R.id.requestDateTextView;
      TextView requestDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestDateTextView == null) {
        break missingId;
      }

      id = R.id.requestDescriptionTextView;
      TextView requestDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.requestStateTextView;
      TextView requestStateTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestStateTextView == null) {
        break missingId;
      }

      id = R.id.requestSubjectTextView;
      TextView requestSubjectTextView = ViewBindings.findChildViewById(rootView, id);
      if (requestSubjectTextView == null) {
        break missingId;
      }

      id = R.id.requestTextContainer;
      LinearLayout requestTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestTextContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.typeNameTextView;
      TextView typeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root cast to LinearLayout
      // throws ClassCastException if the layout's root is of another type.
      return new FragmentRequestDetailsBinding((LinearLayout) rootView, askQuestionButton,
          attachedFilesView, attachmentsContainer, content, countAttachedFilesTextView,
          openChatButton, progressBar, requestCreatorTextView, requestDateTextView,
          requestDescriptionTextView, requestStateTextView, requestSubjectTextView,
          requestTextContainer, toolbar, typeNameTextView);
    }
    // getResourceName returns the package:type/entry form, so a missing typeNameTextView gives a
    // message ending in id/typeNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which keeps the non-null
    // contract of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
