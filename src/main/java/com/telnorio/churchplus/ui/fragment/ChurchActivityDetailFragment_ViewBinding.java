/*
 * Binds ChurchActivityDetailFragment's annotated fields to views in its inflated layout, and sends
 * clicks on the title and back image to onViewClicked. The constructor finds and casts each
 * required view, and unbind reverses this: it nulls the fields and removes the listeners. unbind
 * may be called only once per binding.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class ChurchActivityDetailFragment_ViewBinding implements Unbinder {
    private ChurchActivityDetailFragment target;

    /**
     * Kept so unbind can detach the click listeners from the same views.
     */
    private View view7f080280;
    private View view7f0800be;

    @UiThread
    public ChurchActivityDetailFragment_ViewBinding(final ChurchActivityDetailFragment target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id, and the quoted text names the field
        // and method in the error.
        view = Utils.findRequiredView(source, R.id.txtActivityTitle, "field 'txtActivityTitle' and method 'onViewClicked'");
        target.txtActivityTitle = Utils.castView(view, R.id.txtActivityTitle, "field 'txtActivityTitle'", TextView.class);
        view7f080280 = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
        // calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        view7f0800be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.expandList = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandList'", ExpandableListView.class);
        target.rlNewsFeed = Utils.findRequiredViewAsType(source, R.id.rlNewsFeed, "field 'rlNewsFeed'", CardView.class);
    }

    @Override
    public void unbind() {
        ChurchActivityDetailFragment target = this.target;
        // A second unbind throws, because target is cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.txtActivityTitle = null;
        target.imgBack = null;
        target.expandList = null;
        target.rlNewsFeed = null;

        // Removing the listeners means the views no longer keep a reference to the fragment.
        view7f080280.setOnClickListener(null);
        view7f080280 = null;
        view7f0800be.setOnClickListener(null);
        view7f0800be = null;
    }
}
