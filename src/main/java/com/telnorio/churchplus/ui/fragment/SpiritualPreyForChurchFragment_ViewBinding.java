/*
 * Connects SpiritualPreyForChurchFragment to its inflated layout. The constructor finds the
 * RecyclerView and the completion bar by id, stores them in the fragment's fields, and adds a
 * debouncing click listener on the bar that calls onViewClicked. unbind undoes this by clearing
 * the fields and removing the listener. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualPreyForChurchFragment_ViewBinding implements Unbinder {
    private SpiritualPreyForChurchFragment target;

    /**
     * Held only so that unbind can remove the click listener from the bar.
     */
    private View view7f08014b;

    public SpiritualPreyForChurchFragment_ViewBinding(final SpiritualPreyForChurchFragment target, View source) {
        this.target = target;

        View view;
        target.rcylPreyForChurch = Utils.findRequiredViewAsType(source, R.id.rcylPreyForChurch, "field 'rcylPreyForChurch'", RecyclerView.class);
        // A required lookup throws if the id is missing from the layout, naming the field and
        // method quoted here.
        view = Utils.findRequiredView(source, R.id.llPrayCompleted, "field 'llPrayCompleted' and method 'onViewClicked'");
        target.llPrayCompleted = Utils.castView(view, R.id.llPrayCompleted, "field 'llPrayCompleted'", LinearLayout.class);
        view7f08014b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SpiritualPreyForChurchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcylPreyForChurch = null;
        target.llPrayCompleted = null;

        view7f08014b.setOnClickListener(null);
        view7f08014b = null;
    }
}
