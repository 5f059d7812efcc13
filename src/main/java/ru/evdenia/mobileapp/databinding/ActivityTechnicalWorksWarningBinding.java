/*
 * Binds the activity_technical_works_warning layout: a ConstraintLayout root, also exposed as
 * technicalWorksLayout, holding a close Button, a TechnicalTimerView and header and body
 * TextViews. inflate builds the layout unattached, adds it to parent when requested, and calls
 * bind. bind finds the four children by id in a fixed order and throws a NullPointerException
 * carrying the resource name of the first one absent.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;
import ru.evdenia.mobileapp.driver.ui.technical_timer.TechnicalTimerView;

public final class ActivityTechnicalWorksWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TechnicalTimerView technicalTimer;

  @NonNull
  public final ConstraintLayout technicalWorksLayout;

  @NonNull
  public final TextView warningBody;

  @NonNull
  public final TextView warningHeader;

  private ActivityTechnicalWorksWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeBtn, @NonNull TechnicalTimerView technicalTimer,
      @NonNull ConstraintLayout technicalWorksLayout, @NonNull TextView warningBody,
      @NonNull TextView warningHeader) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.technicalTimer = technicalTimer;
    this.technicalWorksLayout = technicalWorksLayout;
    this.warningBody = warningBody;
    this.warningHeader = warningHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTechnicalWorksWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTechnicalWorksWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned View equal to the layout root, which is what bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_technical_works_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTechnicalWorksWarningBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Lookups run close_btn, technical_timer, warning_body, warning_header. With both body and
    // header missing, the block stops at warning_body, and that is the name reported.
    missingId: {
      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.technical_timer;
      // findChildViewById is generic, so the result is typed as the custom TechnicalTimerView with
      // no explicit cast; a view of another class under this id would fail with
      // ClassCastException.
      TechnicalTimerView technicalTimer = ViewBindings.findChildViewById(rootView, id);
      if (technicalTimer == null) {
        break missingId;
      }

      // The root doubles as technicalWorksLayout, and taking it needs no search, so it is never
      // the reported missing view.
      ConstraintLayout technicalWorksLayout = (ConstraintLayout) rootView;

      id = R.id.warning_body;
      TextView warningBody = ViewBindings.findChildViewById(rootView, id);
      if (warningBody == null) {
        break missingId;
      }

      id = R.id.warning_header;
      TextView warningHeader = ViewBindings.findChildViewById(rootView, id);
      if (warningHeader == null) {
        break missingId;
      }

      return new ActivityTechnicalWorksWarningBinding((ConstraintLayout) rootView, closeBtn,
          technicalTimer, technicalWorksLayout, warningBody, warningHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
