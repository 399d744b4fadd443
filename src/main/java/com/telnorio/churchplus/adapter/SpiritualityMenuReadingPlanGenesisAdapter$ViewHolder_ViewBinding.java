/*
 * Connects a SpiritualityMenuReadingPlanGenesisAdapter.ViewHolder to its row view. The constructor
 * looks up the txtGenesis TextView and assigns it to the holder, and unbind clears that reference
 * again.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualityMenuReadingPlanGenesisAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpiritualityMenuReadingPlanGenesisAdapter.ViewHolder target;

    public SpiritualityMenuReadingPlanGenesisAdapter$ViewHolder_ViewBinding(SpiritualityMenuReadingPlanGenesisAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, if the row layout has no view
        // with this id or that view is not a TextView.
        target.txtGenesis = Utils.findRequiredViewAsType(source, R.id.txtGenesis, "field 'txtGenesis'", TextView.class);
    }

    @Override
    public void unbind() {
        SpiritualityMenuReadingPlanGenesisAdapter.ViewHolder target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtGenesis = null;
    }
}
