/*
 * Implements the test_fragment_activity binding. The constructor maps the layout's views into an
 * array by index, stores them, and marks the binding dirty so the first pass writes all values.
 * setTitle stores the string, sets a dirty bit and requests a rebind. executeBindings later reads
 * and clears the dirty bits under the object's lock and writes the title into the app bar TextView
 * when the title bit or the full-refresh bit is set. No observable fields are tracked, so
 * onFieldChange reports no change.
 */
package ru.evdenia.mobileapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;

import ru.evdenia.mobileapp.R;

public class TestFragmentActivityBindingImpl extends TestFragmentActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array: the app bar is slot 2, the toolbar slot 3 and
     * the back button slot 4, while slot 0 (root) and slot 1 (title) are the views whose tags the
     * constructor resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout2, 2);
        sViewsWithIds.put(R.id.toolbarNewOrderActivity, 3);
        sViewsWithIds.put(R.id.back_button, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public TestFragmentActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, one slot for each indexed view from 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TestFragmentActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields; the slots are cast in the order the superclass constructor
        // expects, so slot 4 (back button) comes before slot 3 (toolbar).
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (AppBarLayout) bindings[2]
            , (ImageView) bindings[4]
            , (Toolbar) bindings[3]
            );
        // Resets the tags on the title and root views after mapping; setRootTag then marks the
        // root with this binding.
        this.TitleNewOrderAppBar.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit set, so the first executeBindings writes the title even
        // if setTitle is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment, not OR, so a pending title bit is replaced; 0x2 alone still
                // passes the 0x3 mask in executeBindings, so the title is written anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is due, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id this binding uses for the title, matching notifyPropertyChanged(1) in
        // setTitle; any other id is ignored and makes the method return false.
        if (1 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        // The value is stored before the dirty bit is set, so the next executeBindings reads the
        // new title.
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // The binding registers 0 local observable fields, so no field change is ever handled
            // here.
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock means a setTitle that arrives
            // during the write sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;

        // 0x3 covers both the title bit 0x1 and the full-refresh bit 0x2; for example, after
        // invalidateAll dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2, so the title is set.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.TitleNewOrderAppBar, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Title
        flag 1 (0x2L): null
    flag mapping end*/
}
