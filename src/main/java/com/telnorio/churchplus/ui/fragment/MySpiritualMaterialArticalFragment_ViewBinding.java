/*
 * Wires the fragment's views and clicks for ButterKnife. The constructor looks up each required
 * view in the inflated layout, casts it, and assigns it to the fragment's field. It attaches
 * debouncing click listeners to imgBack and txtBecomeFollowerTitle that both call onViewClicked.
 * Those two views are kept so unbind can detach their listeners and null every bound field.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class MySpiritualMaterialArticalFragment_ViewBinding implements Unbinder {
    private MySpiritualMaterialArticalFragment target;

    private View view7f0800be;
    private View view7f080287;

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout. The
     * description strings name the field in that error.
     */
    public MySpiritualMaterialArticalFragment_ViewBinding(final MySpiritualMaterialArticalFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
        view7f0800be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtBecomeFollowerTitle, "field 'txtBecomeFollowerTitle' and method 'onViewClicked'");
        target.txtBecomeFollowerTitle = Utils.castView(view, R.id.txtBecomeFollowerTitle, "field 'txtBecomeFollowerTitle'", TextView.class);
        view7f080287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rlBecomeFollower = Utils.findRequiredViewAsType(source, R.id.rlBecomeFollower, "field 'rlBecomeFollower'", CardView.class);
        target.expandList = Utils.findRequiredViewAsType(source, R.id.expandList, "field 'expandList'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
        MySpiritualMaterialArticalFragment target = this.target;
        // A second unbind throws because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.txtBecomeFollowerTitle = null;
        target.rlBecomeFollower = null;
        target.expandList = null;

        // Removes the listeners, since each one keeps a reference to the fragment.
        view7f0800be.setOnClickListener(null);
        view7f0800be = null;
        view7f080287.setOnClickListener(null);
        view7f080287 = null;
    }
}
