/*
 * Binds ChurchActivityFragment's annotated fields to views in its inflated layout, and sends
 * clicks on the back image and the title to onViewClicked. The constructor finds and casts each
 * required view and sets a click listener on the two clickable ones. unbind nulls the fields and
 * removes those listeners, and a second call throws.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class ChurchActivityFragment_ViewBinding implements Unbinder {
    private ChurchActivityFragment target;

    /**
     * Kept so unbind can detach the click listeners from these views.
     */
    private View view7f0800c7;
    private View view7f080301;

    @UiThread
    public ChurchActivityFragment_ViewBinding(final ChurchActivityFragment target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, and the quoted text names the field
        // and method in the error.
        view = Utils.findRequiredView(source, R.id.imgBackca, "field 'imgBackca' and method 'onViewClicked'");
        target.imgBackca = Utils.castView(view, R.id.imgBackca, "field 'imgBackca'", ImageView.class);
        view7f0800c7 = view;
        // Debounced, so clicks in quick succession do not pop the back stack more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtTitle, "field 'txtTitle' and method 'onViewClicked'");
        target.txtTitle = Utils.castView(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        view7f080301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlChurchActivity = Utils.findRequiredViewAsType(source, R.id.rlChurchActivity, "field 'rlChurchActivity'", CardView.class);
        target.rcylChurchActivity = Utils.findRequiredViewAsType(source, R.id.rcylChurchActivity, "field 'rcylChurchActivity'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ChurchActivityFragment target = this.target;
        // target is cleared on the first unbind, so a repeat call throws here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBackca = null;
        target.txtTitle = null;
        target.rlChurchActivity = null;
        target.rcylChurchActivity = null;

        // Removing the listeners means the views no longer keep a reference to the fragment.
        view7f0800c7.setOnClickListener(null);
        view7f0800c7 = null;
        view7f080301.setOnClickListener(null);
        view7f080301 = null;
    }
}
