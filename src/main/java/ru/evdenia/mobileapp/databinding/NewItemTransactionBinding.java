/*
 * Binds the new_item_transaction layout, a ConstraintLayout root with sixteen required children:
 * ten text views, three image views and three nested ConstraintLayouts (ppr_pay_pan_layout,
 * transactionFull, transactionMin). inflate builds the tree and passes it to bind, which looks the
 * children up one by one in a fixed order. At the first absent id it stops and throws a
 * NullPointerException naming that id. The root itself fills transactionLayoutNew, and the private
 * constructor runs only after every lookup succeeds, so a constructed binding holds no null field.
 */
package ru.evdenia.mobileapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.evdenia.mobileapp.R;

public final class NewItemTransactionBinding implements ViewBinding {
    /**
     * Root ConstraintLayout; bind stores this same object in transactionLayoutNew.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addressTransactionText;

    @NonNull
    public final TextView companyName;

    @NonNull
    public final TextView dataTransaction;

    @NonNull
    public final TextView downloadReceipt;

    @NonNull
    public final ImageView imgDeb;

    @NonNull
    public final TextView nameAndSumTransaction;

    @NonNull
    public final ImageView petrolPayImage;

    @NonNull
    public final ImageView pprPayPanLabel;

    /**
     * Nested ConstraintLayout found by id. The ppr_pay_pan label and number are searched from the
     * root, not from inside this layout, so bind finds them wherever they sit in the tree.
     */
    @NonNull
    public final ConstraintLayout pprPayPanLayout;

    @NonNull
    public final TextView pprPayPanNumber;

    @NonNull
    public final TextView transactionDiscount;

    /**
     * transactionFull and transactionMin are both required; bind fails if either one is absent.
     */
    @NonNull
    public final ConstraintLayout transactionFull;

    /**
     * Filled with the root view rather than a child, so it is the same object getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout transactionLayoutNew;

    @NonNull
    public final ConstraintLayout transactionMin;

    @NonNull
    public final TextView transactionOperation;

    @NonNull
    public final TextView transactionSummaWithDiscount;

    @NonNull
    public final TextView typeTrans;

    /**
     * Arguments follow the field order. Many of them share a type, so swapping two TextView or
     * ConstraintLayout arguments would still compile but would bind the wrong views.
     */
    private NewItemTransactionBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull TextView addressTransactionText,
                                      @NonNull TextView companyName, @NonNull TextView dataTransaction,
                                      @NonNull TextView downloadReceipt, @NonNull ImageView imgDeb,
                                      @NonNull TextView nameAndSumTransaction,
                                      @NonNull ImageView petrolPayImage,
                                      @NonNull ImageView pprPayPanLabel,
                                      @NonNull ConstraintLayout pprPayPanLayout,
                                      @NonNull TextView pprPayPanNumber,
                                      @NonNull TextView transactionDiscount,
                                      @NonNull ConstraintLayout transactionFull,
                                      @NonNull ConstraintLayout transactionLayoutNew,
                                      @NonNull ConstraintLayout transactionMin,
                                      @NonNull TextView transactionOperation,
                                      @NonNull TextView transactionSummaWithDiscount,
                                      @NonNull TextView typeTrans) {
        this.rootView = rootView;
        this.addressTransactionText = addressTransactionText;
        this.companyName = companyName;
        this.dataTransaction = dataTransaction;
        this.downloadReceipt = downloadReceipt;
        this.imgDeb = imgDeb;
        this.nameAndSumTransaction = nameAndSumTransaction;
        this.petrolPayImage = petrolPayImage;
        this.pprPayPanLabel = pprPayPanLabel;
        this.pprPayPanLayout = pprPayPanLayout;
        this.pprPayPanNumber = pprPayPanNumber;
        this.transactionDiscount = transactionDiscount;
        this.transactionFull = transactionFull;
        this.transactionLayoutNew = transactionLayoutNew;
        this.transactionMin = transactionMin;
        this.transactionOperation = transactionOperation;
        this.transactionSummaWithDiscount = transactionSummaWithDiscount;
        this.typeTrans = typeTrans;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller is responsible for adding getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // false makes inflate return the layout root itself, which bind casts to ConstraintLayout;
        // attaching happens afterwards only when requested and then needs a non-null parent.
        View root = inflater.inflate(R.layout.new_item_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewItemTransactionBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Every lookup sets id first, so a break leaves id naming the view that was not found. For
        // example, if companyName and typeTrans were both absent, id would hold R.id.companyName
        // at the break, because that lookup comes first and the later ones never run.
        missingId: {
            id = R.id.addressTransactionText;
            TextView addressTransactionText = ViewBindings.findChildViewById(rootView, id);
            if (addressTransactionText == null) {
                break missingId;
            }

            id = R.id.companyName;
            TextView companyName = ViewBindings.findChildViewById(rootView, id);
            if (companyName == null) {
                break missingId;
            }

            id = R.id.dataTransaction;
            TextView dataTransaction = ViewBindings.findChildViewById(rootView, id);
            if (dataTransaction == null) {
                break missingId;
            }

            id = R.id.downloadReceipt;
            TextView downloadReceipt = ViewBindings.findChildViewById(rootView, id);
            if (downloadReceipt == null) {
                break missingId;
            }

            id = R.id.imgDeb;
            ImageView imgDeb = ViewBindings.findChildViewById(rootView, id);
            if (imgDeb == null) {
                break missingId;
            }

            id = R.id.nameAndSumTransaction;
            TextView nameAndSumTransaction = ViewBindings.findChildViewById(rootView, id);
            if (nameAndSumTransaction == null) {
                break missingId;
            }

            id = R.id.petrolPayImage;
            ImageView petrolPayImage = ViewBindings.findChildViewById(rootView, id);
            if (petrolPayImage == null) {
                break missingId;
            }

            id = R.id.ppr_pay_pan_label;
            ImageView pprPayPanLabel = ViewBindings.findChildViewById(rootView, id);
            if (pprPayPanLabel == null) {
                break missingId;
            }

            id = R.id.ppr_pay_pan_layout;
            // findChildViewById returns whatever type the variable asks for, so a view with this
            // id of another class fails with a ClassCastException at this assignment rather than
            // returning null.
            ConstraintLayout pprPayPanLayout = ViewBindings.findChildViewById(rootView, id);
            if (pprPayPanLayout == null) {
                break missingId;
            }

            id = R.id.ppr_pay_pan_number;
            TextView pprPayPanNumber = ViewBindings.findChildViewById(rootView, id);
            if (pprPayPanNumber == null) {
                break missingId;
            }

            id = R.id.transaction_discount;
            TextView transactionDiscount = ViewBindings.findChildViewById(rootView, id);
            if (transactionDiscount == null) {
                break missingId;
            }

            id = R.id.transactionFull;
            ConstraintLayout transactionFull = ViewBindings.findChildViewById(rootView, id);
            if (transactionFull == null) {
                break missingId;
            }

            // Needs no lookup or null check because it is the root cast to ConstraintLayout; it
            // sits in field-name order between transactionFull and transactionMin.
            ConstraintLayout transactionLayoutNew = (ConstraintLayout) rootView;

            id = R.id.transactionMin;
            ConstraintLayout transactionMin = ViewBindings.findChildViewById(rootView, id);
            if (transactionMin == null) {
                break missingId;
            }

            id = R.id.transactionOperation;
            TextView transactionOperation = ViewBindings.findChildViewById(rootView, id);
            if (transactionOperation == null) {
                break missingId;
            }

            id = R.id.transaction_summa_with_discount;
            TextView transactionSummaWithDiscount = ViewBindings.findChildViewById(rootView, id);
            if (transactionSummaWithDiscount == null) {
                break missingId;
            }

            id = R.id.typeTrans;
            TextView typeTrans = ViewBindings.findChildViewById(rootView, id);
            if (typeTrans == null) {
                break missingId;
            }

            // The root is cast a second time here, so transactionLayoutNew and rootView end up
            // referring to the same object.
            return new NewItemTransactionBinding((ConstraintLayout) rootView,
                    addressTransactionText, companyName, dataTransaction, downloadReceipt, imgDeb,
                    nameAndSumTransaction, petrolPayImage, pprPayPanLabel, pprPayPanLayout,
                    pprPayPanNumber, transactionDiscount, transactionFull, transactionLayoutNew,
                    transactionMin, transactionOperation, transactionSummaWithDiscount, typeTrans);
        }
        // getResourceName gives the package:id/name form, so a missing discount view produces a
        // message ending in id/transaction_discount.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
