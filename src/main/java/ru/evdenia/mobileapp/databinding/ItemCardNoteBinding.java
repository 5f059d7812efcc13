/*
 * Binds the item_card_note layout, whose ConstraintLayout root holds a card view with a title text
 * and a note text. inflate creates the tree and delegates to bind. bind takes the root itself as
 * cardNoteItem and then finds the three children by id. A missing child aborts with a
 * NullPointerException that names its resource id. The finished object only exposes the found
 * views through public fields and getRoot.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.evdenia.mobileapp.R;

public final class ItemCardNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly under a second name.
   */
  @NonNull
  public final ConstraintLayout cardNoteItem;

  @NonNull
  public final MaterialCardView noteCardView;

  @NonNull
  public final TextView noteTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Reachable only through bind, which supplies every argument after checking it.
   */
  private ItemCardNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardNoteItem, @NonNull MaterialCardView noteCardView,
      @NonNull TextView noteTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.cardNoteItem = cardNoteItem;
    this.noteCardView = noteCardView;
    this.noteTextView = noteTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the result is the note layout's root. Attaching to
    // parent, if asked, follows separately.
    View root = inflater.inflate(R.layout.item_card_note, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root itself serves as cardNoteItem, so it needs no lookup and can never be the missing
      // id. The cast runs before any lookup, so a non-ConstraintLayout root fails at once with
      // ClassCastException.
      ConstraintLayout cardNoteItem = (ConstraintLayout) rootView;

      id = R.id.noteCardView;
      // The assignment casts the generic result, so a view of another type with this id throws
      // ClassCastException.
      MaterialCardView noteCardView = ViewBindings.findChildViewById(rootView, id);
      if (noteCardView == null) {
        // Checks run in order. For example, if noteCardView is missing, id stays R.id.noteCardView
        // and the other two lookups are skipped.
        break missingId;
      }

      id = R.id.noteTextView;
      TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ItemCardNoteBinding((ConstraintLayout) rootView, cardNoteItem, noteCardView,
          noteTextView, titleTextView);
    }
    // Converts the last id tried into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
