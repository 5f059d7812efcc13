/*
 * Binds the fragment_auth_chat layout's views into typed fields, so callers don't look up ids by
 * hand. Either inflate overload builds the view tree from the layout and hands its root to bind.
 * bind resolves 24 child views in a fixed order, null-checks each one, and passes them with the
 * root to the private constructor; bind can also be called directly on a root that is already
 * inflated. A missing id stops binding with a NullPointerException naming that id, so a returned
 * binding has every field set. Apart from these final view references the class keeps no state.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

/**
 * Holds one final reference per view plus the root, all assigned once in the constructor. A
 * binding therefore reflects the view tree as it was when bind ran, and it does not follow views
 * that are added or replaced later.
 */
public final class FragmentAuthChatBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a LinearLayout; bind fills
   * it by casting the root view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields form four topic groups named advantages, card, continue registration and
   * registration. Each group has an answer container, an answer text view, a question text view, a
   * positive button and a negative button. Each of these is looked up separately in bind, so the
   * layout must declare all of their ids.
   */
  @NonNull
  public final LinearLayout answerAboutAdvantagesContainer;

  @NonNull
  public final TextView answerAboutAdvantagesTextView;

  @NonNull
  public final LinearLayout answerAboutCardContainer;

  @NonNull
  public final TextView answerAboutCardTextView;

  @NonNull
  public final LinearLayout answerAboutContinueRegistrationContainer;

  @NonNull
  public final TextView answerAboutContinueRegistrationTextView;

  @NonNull
  public final LinearLayout answerAboutRegistrationContainer;

  @NonNull
  public final TextView answerAboutRegistrationTextView;

  /**
   * exitAppButton, farewellTextView and greetingTextView belong to no topic group, but they are
   * still required like the rest.
   */
  @NonNull
  public final Button exitAppButton;

  @NonNull
  public final TextView farewellTextView;

  @NonNull
  public final TextView greetingTextView;

  @NonNull
  public final Button negativeAdvantagesAnswerButton;

  @NonNull
  public final Button negativeCardAnswerButton;

  @NonNull
  public final Button negativeContinueRegistrationAnswerButton;

  @NonNull
  public final Button negativeRegistrationAnswerButton;

  @NonNull
  public final Button positiveAdvantagesAnswerButton;

  @NonNull
  public final Button positiveCardAnswerButton;

  @NonNull
  public final Button positiveContinueRegistrationAnswerButton;

  @NonNull
  public final Button positiveRegistrationAnswerButton;

  @NonNull
  public final TextView questionAboutAdvantagesTextView;

  @NonNull
  public final TextView questionAboutCardTextView;

  @NonNull
  public final TextView questionAboutContinutRegistrationTextView;

  @NonNull
  public final TextView questionAboutRegistrationTextView;

  /**
   * This is the androidx appcompat Toolbar, not the platform one. The generic lookup result is
   * cast on assignment in bind, so the layout element with this id must be that class or a
   * subclass, or bind throws a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Performs no checks of its own and relies on bind having null-checked every argument. Many
   * parameters share a type: there are ten TextView and nine Button parameters. Passing two of the
   * same type in the wrong order still compiles and silently swaps those views.
   */
  private FragmentAuthChatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout answerAboutAdvantagesContainer,
      @NonNull TextView answerAboutAdvantagesTextView,
      @NonNull LinearLayout answerAboutCardContainer, @NonNull TextView answerAboutCardTextView,
      @NonNull LinearLayout answerAboutContinueRegistrationContainer,
      @NonNull TextView answerAboutContinueRegistrationTextView,
      @NonNull LinearLayout answerAboutRegistrationContainer,
      @NonNull TextView answerAboutRegistrationTextView, @NonNull Button exitAppButton,
      @NonNull TextView farewellTextView, @NonNull TextView greetingTextView,
      @NonNull Button negativeAdvantagesAnswerButton, @NonNull Button negativeCardAnswerButton,
      @NonNull Button negativeContinueRegistrationAnswerButton,
      @NonNull Button negativeRegistrationAnswerButton,
      @NonNull Button positiveAdvantagesAnswerButton, @NonNull Button positiveCardAnswerButton,
      @NonNull Button positiveContinueRegistrationAnswerButton,
      @NonNull Button positiveRegistrationAnswerButton,
      @NonNull TextView questionAboutAdvantagesTextView,
      @NonNull TextView questionAboutCardTextView,
      @NonNull TextView questionAboutContinutRegistrationTextView,
      @NonNull TextView questionAboutRegistrationTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.answerAboutAdvantagesContainer = answerAboutAdvantagesContainer;
    this.answerAboutAdvantagesTextView = answerAboutAdvantagesTextView;
    this.answerAboutCardContainer = answerAboutCardContainer;
    this.answerAboutCardTextView = answerAboutCardTextView;
    this.answerAboutContinueRegistrationContainer = answerAboutContinueRegistrationContainer;
    this.answerAboutContinueRegistrationTextView = answerAboutContinueRegistrationTextView;
    this.answerAboutRegistrationContainer = answerAboutRegistrationContainer;
    this.answerAboutRegistrationTextView = answerAboutRegistrationTextView;
    this.exitAppButton = exitAppButton;
    this.farewellTextView = farewellTextView;
    this.greetingTextView = greetingTextView;
    this.negativeAdvantagesAnswerButton = negativeAdvantagesAnswerButton;
    this.negativeCardAnswerButton = negativeCardAnswerButton;
    this.negativeContinueRegistrationAnswerButton = negativeContinueRegistrationAnswerButton;
    this.negativeRegistrationAnswerButton = negativeRegistrationAnswerButton;
    this.positiveAdvantagesAnswerButton = positiveAdvantagesAnswerButton;
    this.positiveCardAnswerButton = positiveCardAnswerButton;
    this.positiveContinueRegistrationAnswerButton = positiveContinueRegistrationAnswerButton;
    this.positiveRegistrationAnswerButton = positiveRegistrationAnswerButton;
    this.questionAboutAdvantagesTextView = questionAboutAdvantagesTextView;
    this.questionAboutCardTextView = questionAboutCardTextView;
    this.questionAboutContinutRegistrationTextView = questionAboutContinutRegistrationTextView;
    this.questionAboutRegistrationTextView = questionAboutRegistrationTextView;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods without a cast; it returns the same object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not generated from any container;
   * use the three-argument form when the future parent is known.
   */
  @NonNull
  public static FragmentAuthChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the call returns the layout's own root rather than
    // the parent. The parent is still passed so that the root's layout params are generated from
    // it.
    View root = inflater.inflate(R.layout.fragment_auth_chat, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the root goes through the same bind path, so both overloads share its
    // missing-view check.
    return bind(root);
  }

  /**
   * Builds the binding only if every required child is found. The first lookup that returns null
   * ends the labeled block, and the method throws instead of returning.
   */
  @NonNull
  public static FragmentAuthChatBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that its last value survives the break and identifies
    // the view that was not found.
    int id;
    // Every failed check breaks to the single throw after this block, giving all 24 lookups one
    // shared error path instead of a return or throw at each step.
    missingId: {
      // Each step assigns id before its lookup, so when the null check breaks, id already holds
      // the id that failed.
      id = R.id.answerAboutAdvantagesContainer;
      // findChildViewById searches the root's descendants for the id and returns null when none
      // matches. Its generic result is cast to the declared type on assignment.
      LinearLayout answerAboutAdvantagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerAboutAdvantagesContainer == null) {
        break missingId;
      }

      id = R.id.answerAboutAdvantagesTextView;
      TextView answerAboutAdvantagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerAboutAdvantagesTextView == null) {
        break missingId;
      }

      id = R.id.answerAboutCardContainer;
      LinearLayout answerAboutCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerAboutCardContainer == null) {
        break missingId;
      }

      id = R.id.answerAboutCardTextView;
      TextView answerAboutCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerAboutCardTextView == null) {
        break missingId;
      }

      id = R.id.answerAboutContinueRegistrationContainer;
      LinearLayout answerAboutContinueRegistrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerAboutContinueRegistrationContainer == null) {
        break missingId;
      }

      id = R.id.answerAboutContinueRegistrationTextView;
      TextView answerAboutContinueRegistrationTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerAboutContinueRegistrationTextView == null) {
        break missingId;
      }

      id = R.id.answerAboutRegistrationContainer;
      LinearLayout answerAboutRegistrationContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerAboutRegistrationContainer == null) {
        break missingId;
      }

      id = R.id.answerAboutRegistrationTextView;
      TextView answerAboutRegistrationTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerAboutRegistrationTextView == null) {
        break missingId;
      }

      id = R.id.exitAppButton;
      Button exitAppButton = ViewBindings.findChildViewById(rootView, id);
      if (exitAppButton == null) {
        break missingId;
      }

      id = R.id.farewellTextView;
      TextView farewellTextView = ViewBindings.findChildViewById(rootView, id);
      if (farewellTextView == null) {
        break missingId;
      }

      id = R.id.greetingTextView;
      TextView greetingTextView = ViewBindings.findChildViewById(rootView, id);
      if (greetingTextView == null) {
        break missingId;
      }

      id = R.id.negativeAdvantagesAnswerButton;
      Button negativeAdvantagesAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeAdvantagesAnswerButton == null) {
        break missingId;
      }

      id = R.id.negativeCardAnswerButton;
      Button negativeCardAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeCardAnswerButton == null) {
        break missingId;
      }

      id = R.id.negativeContinueRegistrationAnswerButton;
      Button negativeContinueRegistrationAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeContinueRegistrationAnswerButton == null) {
        break missingId;
      }

      id = R.id.negativeRegistrationAnswerButton;
      Button negativeRegistrationAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeRegistrationAnswerButton == null) {
        break missingId;
      }

      id = R.id.positiveAdvantagesAnswerButton;
      Button positiveAdvantagesAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveAdvantagesAnswerButton == null) {
        break missingId;
      }

      id = R.id.positiveCardAnswerButton;
      Button positiveCardAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveCardAnswerButton == null) {
        break missingId;
      }

      id = R.id.positiveContinueRegistrationAnswerButton;
      Button positiveContinueRegistrationAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveContinueRegistrationAnswerButton == null) {
        break missingId;
      }

      id = R.id.positiveRegistrationAnswerButton;
      Button positiveRegistrationAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveRegistrationAnswerButton == null) {
        break missingId;
      }

      id = R.id.questionAboutAdvantagesTextView;
      TextView questionAboutAdvantagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionAboutAdvantagesTextView == null) {
        break missingId;
      }

      id = R.id.questionAboutCardTextView;
      TextView questionAboutCardTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionAboutCardTextView == null) {
        break missingId;
      }

      id = R.id.questionAboutContinutRegistrationTextView;
      TextView questionAboutContinutRegistrationTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionAboutContinutRegistrationTextView == null) {
        break missingId;
      }

      id = R.id.questionAboutRegistrationTextView;
      TextView questionAboutRegistrationTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionAboutRegistrationTextView == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means all 24 children were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A layout whose root is another type fails with a
      // ClassCastException even when every child id is present.
      return new FragmentAuthChatBinding((LinearLayout) rootView, answerAboutAdvantagesContainer,
          answerAboutAdvantagesTextView, answerAboutCardContainer, answerAboutCardTextView,
          answerAboutContinueRegistrationContainer, answerAboutContinueRegistrationTextView,
          answerAboutRegistrationContainer, answerAboutRegistrationTextView, exitAppButton,
          farewellTextView, greetingTextView, negativeAdvantagesAnswerButton,
          negativeCardAnswerButton, negativeContinueRegistrationAnswerButton,
          negativeRegistrationAnswerButton, positiveAdvantagesAnswerButton,
          positiveCardAnswerButton, positiveContinueRegistrationAnswerButton,
          positiveRegistrationAnswerButton, questionAboutAdvantagesTextView,
          questionAboutCardTextView, questionAboutContinutRegistrationTextView,
          questionAboutRegistrationTextView, toolbar);
    }
    // Turns the numeric id into its resource name, e.g. "ru.evdenia.mobileapp:id/toolbar", so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is the first failed lookup in the order above. For
    // example, if greetingTextView and toolbar are both absent, the message names
    // greetingTextView, because it is checked first. The exception also propagates out of both
    // inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
