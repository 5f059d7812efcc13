/*
 * Binds item_card_button_block, a LinearLayout with three actions, change card status, move card
 * and reset PIN. Each action is an image and a text inside its own LinearLayout; the layout also
 * has two separators and a view. inflate builds the tree and bind resolves twelve required
 * children in a fixed order, stopping at the first one missing. The root is not among them and is
 * reachable only by getRoot. All fields are final and non-null once construction succeeds, so code
 * using the binding needs no null checks.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class ItemCardButtonBlockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView changeCardStatusImg;

    /**
     * Container of the change-status image and text. It is looked up by its own id rather than
     * taken from the root, so it is a distinct view from rootView.
     */
    @NonNull
    public final LinearLayout changeCardStatusParent;

    @NonNull
    public final TextView changeCardStatusText;

    @NonNull
    public final ImageView moveCardImg;

    @NonNull
    public final LinearLayout moveCardParent;

    @NonNull
    public final TextView moveCardText;

    @NonNull
    public final ImageView resetPinImg;

    @NonNull
    public final LinearLayout resetPinParent;

    @NonNull
    public final TextView resetPinText;

    /**
     * The separators are typed as plain View, so any widget type in the layout satisfies the
     * lookup without a cast failure.
     */
    @NonNull
    public final View separator1;

    @NonNull
    public final View separator2;

    /**
     * Looked up by R.id.view, a project-wide id also bound by other layouts. The search only finds
     * the occurrence inside this tree.
     */
    @NonNull
    public final View view;

    /**
     * Only bind calls this private constructor, so every argument has already passed a null check.
     */
    private ItemCardButtonBlockBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView changeCardStatusImg,
            @NonNull LinearLayout changeCardStatusParent,
            @NonNull TextView changeCardStatusText,
            @NonNull ImageView moveCardImg,
            @NonNull LinearLayout moveCardParent,
            @NonNull TextView moveCardText,
            @NonNull ImageView resetPinImg,
            @NonNull LinearLayout resetPinParent,
            @NonNull TextView resetPinText,
            @NonNull View separator1,
            @NonNull View separator2,
            @NonNull View view) {
        this.rootView = rootView;
        this.changeCardStatusImg = changeCardStatusImg;
        this.changeCardStatusParent = changeCardStatusParent;
        this.changeCardStatusText = changeCardStatusText;
        this.moveCardImg = moveCardImg;
        this.moveCardParent = moveCardParent;
        this.moveCardText = moveCardText;
        this.resetPinImg = resetPinImg;
        this.resetPinParent = resetPinParent;
        this.resetPinText = resetPinText;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardButtonBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCardButtonBlockBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the new root because attach is false. A caller requesting
        // attachment must pass a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.item_card_button_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardButtonBlockBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the view being sought, so leaving the block through
        // break leaves id naming exactly that view for the message after the block.
        missingId: {
            id = R.id.change_card_status_img;
            ImageView changeCardStatusImg = ViewBindings.findChildViewById(rootView, id);
            if (changeCardStatusImg == null) {
                break missingId;
            }

            id = R.id.change_card_status_parent;
            // The declared LinearLayout type is enforced when the generic result is assigned. A
            // different widget with this id throws ClassCastException instead of reaching the
            // missing-view message.
            LinearLayout changeCardStatusParent = ViewBindings.findChildViewById(rootView, id);
            if (changeCardStatusParent == null) {
                break missingId;
            }

            id = R.id.change_card_status_text;
            TextView changeCardStatusText = ViewBindings.findChildViewById(rootView, id);
            if (changeCardStatusText == null) {
                break missingId;
            }

            id = R.id.move_card_img;
            ImageView moveCardImg = ViewBindings.findChildViewById(rootView, id);
            if (moveCardImg == null) {
                break missingId;
            }

            id = R.id.move_card_parent;
            LinearLayout moveCardParent = ViewBindings.findChildViewById(rootView, id);
            if (moveCardParent == null) {
                break missingId;
            }

            id = R.id.move_card_text;
            TextView moveCardText = ViewBindings.findChildViewById(rootView, id);
            if (moveCardText == null) {
                break missingId;
            }

            id = R.id.reset_pin_img;
            ImageView resetPinImg = ViewBindings.findChildViewById(rootView, id);
            if (resetPinImg == null) {
                break missingId;
            }

            id = R.id.reset_pin_parent;
            LinearLayout resetPinParent = ViewBindings.findChildViewById(rootView, id);
            if (resetPinParent == null) {
                break missingId;
            }

            id = R.id.reset_pin_text;
            TextView resetPinText = ViewBindings.findChildViewById(rootView, id);
            if (resetPinText == null) {
                break missingId;
            }

            // The nine action views precede the separators, so a missing separator is reported
            // only after all action views were found.
            id = R.id.separator1;
            View separator1 = ViewBindings.findChildViewById(rootView, id);
            if (separator1 == null) {
                break missingId;
            }

            id = R.id.separator2;
            View separator2 = ViewBindings.findChildViewById(rootView, id);
            if (separator2 == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root cast is the only step that does not check an id. A root that is not a
            // LinearLayout throws ClassCastException even though all twelve children were found.
            return new ItemCardButtonBlockBinding((LinearLayout) rootView, changeCardStatusImg, changeCardStatusParent, changeCardStatusText,
                    moveCardImg, moveCardParent, moveCardText, resetPinImg, resetPinParent,
                    resetPinText, separator1, separator2, view);
        }
        // Suppose all nine action views exist but separator1 is absent. Then id holds
        // R.id.separator1, the message carries its full "package:id/separator1" name, and
        // separator2 and view are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
