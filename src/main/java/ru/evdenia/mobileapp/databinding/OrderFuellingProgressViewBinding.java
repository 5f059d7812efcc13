/*
 * Binds the order_fuelling_progress_view layout, a LinearLayout root with two text views, a
 * LottieAnimationView and an image view. inflate builds the tree, and bind looks up the four
 * children in a fixed order, throwing a NullPointerException that names the first absent id. The
 * root is cast once and passed as both rootView and fuelFillingView.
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

import com.airbnb.lottie.LottieAnimationView;

import ru.evdenia.mobileapp.R;

public final class OrderFuellingProgressViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout fuelFillingView;

    @NonNull
    public final TextView fuelVolumeValue;

    /**
     * Lottie's animation view, looked up like any other child; a view of another class under
     * image_animation fails with a ClassCastException in bind.
     */
    @NonNull
    public final LottieAnimationView imageAnimation;

    @NonNull
    public final ImageView ppayCircleImage;

    @NonNull
    public final TextView warningMessage;

    private OrderFuellingProgressViewBinding(@NonNull LinearLayout rootView,
                                             @NonNull LinearLayout fuelFillingView,
                                             @NonNull TextView fuelVolumeValue,
                                             @NonNull LottieAnimationView imageAnimation,
                                             @NonNull ImageView ppayCircleImage,
                                             @NonNull TextView warningMessage) {
        this.rootView = rootView;
        this.fuelFillingView = fuelFillingView;
        this.fuelVolumeValue = fuelVolumeValue;
        this.imageAnimation = imageAnimation;
        this.ppayCircleImage = ppayCircleImage;
        this.warningMessage = warningMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderFuellingProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller adds getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderFuellingProgressViewBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // false returns the layout root for bind to cast; a true attachToParent then requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.order_fuelling_progress_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderFuellingProgressViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The root cast comes first, before id is ever assigned, and cannot break out. So every
        // break below happens after id holds a lookup's resource id, which the throw after the
        // block relies on.
        missingId: {
            LinearLayout fuelFillingView = (LinearLayout) rootView;

            id = R.id.fuel_volume_value;
            TextView fuelVolumeValue = ViewBindings.findChildViewById(rootView, id);
            if (fuelVolumeValue == null) {
                break missingId;
            }

            id = R.id.image_animation;
            LottieAnimationView imageAnimation = ViewBindings.findChildViewById(rootView, id);
            if (imageAnimation == null) {
                break missingId;
            }

            id = R.id.ppayCircleImage;
            ImageView ppayCircleImage = ViewBindings.findChildViewById(rootView, id);
            if (ppayCircleImage == null) {
                break missingId;
            }

            id = R.id.warningMessage;
            TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
            if (warningMessage == null) {
                break missingId;
            }

            // The same cast reference is passed twice, so rootView and fuelFillingView are one
            // object; a root that is not a LinearLayout has already failed at the cast above.
            return new OrderFuellingProgressViewBinding(fuelFillingView, fuelFillingView,
                    fuelVolumeValue, imageAnimation, ppayCircleImage, warningMessage);
        }
        // Gives the package:id/name form, so a missing warning text yields a message ending in
        // id/warningMessage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
