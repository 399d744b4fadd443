/*
 * Wires the eight view fields of SpiritualitySubscribePlanAdapter.ViewHolder to the views in a
 * reading plan row, and clears them on unbind. The constructor resolves each field by id and type
 * from the source view. unbind drops its own holder reference first and then nulls every field, so
 * the holder no longer holds those views.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class SpiritualitySubscribePlanAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SpiritualitySubscribePlanAdapter.ViewHolder target;

    public SpiritualitySubscribePlanAdapter$ViewHolder_ViewBinding(SpiritualitySubscribePlanAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has a different type,
        // and the quoted field name appears in the message.
        target.imgArrow = Utils.findRequiredViewAsType(source, R.id.imgArrow, "field 'imgArrow'", ImageView.class);
        target.txtReadingPlanName = Utils.findRequiredViewAsType(source, R.id.txtReadingPlanName, "field 'txtReadingPlanName'", TextView.class);
        target.txtCompleteDays = Utils.findRequiredViewAsType(source, R.id.txtCompleteDays, "field 'txtCompleteDays'", TextView.class);
        target.llCompleteDays = Utils.findRequiredViewAsType(source, R.id.llCompleteDays, "field 'llCompleteDays'", LinearLayout.class);
        target.txtPlanProvider = Utils.findRequiredViewAsType(source, R.id.txtPlanProvider, "field 'txtPlanProvider'", TextView.class);
        target.llPlanProvider = Utils.findRequiredViewAsType(source, R.id.llPlanProvider, "field 'llPlanProvider'", LinearLayout.class);
        target.txtSubscribe = Utils.findRequiredViewAsType(source, R.id.txtSubscribe, "field 'txtSubscribe'", TextView.class);
        target.txtCancel = Utils.findRequiredViewAsType(source, R.id.txtCancel, "field 'txtCancel'", TextView.class);
    }

    @Override
    public void unbind() {
        SpiritualitySubscribePlanAdapter.ViewHolder target = this.target;
        // Unbinding twice is rejected, because the first call sets target to null and the second
        // call finds it null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgArrow = null;
        target.txtReadingPlanName = null;
        target.txtCompleteDays = null;
        target.llCompleteDays = null;
        target.txtPlanProvider = null;
        target.llPlanProvider = null;
        target.txtSubscribe = null;
        target.txtCancel = null;
    }
}
