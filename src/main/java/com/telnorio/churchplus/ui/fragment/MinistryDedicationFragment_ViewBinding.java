/*
 * Binds four views of MinistryDedicationFragment by id, and unbind clears them again. The
 * constructor finds each required view in source and casts it to its type, and unbind sets the
 * same four fields to null.
 */
package com.telnorio.churchplus.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class MinistryDedicationFragment_ViewBinding implements Unbinder {
    private MinistryDedicationFragment target;

    public MinistryDedicationFragment_ViewBinding(MinistryDedicationFragment target, View source) {
        this.target = target;

        // Each lookup requires the view; the quoted field name is used in the error message when
        // the id is missing or the type does not match.
        target.imgBackd = Utils.findRequiredViewAsType(source, R.id.imgBackd, "field 'imgBackd'", ImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
        target.txtDedication = Utils.findRequiredViewAsType(source, R.id.txtDedication, "field 'txtDedication'", TextView.class);
        target.imgDevote = Utils.findRequiredViewAsType(source, R.id.imgDevote, "field 'imgDevote'", ImageView.class);
    }

    @Override
    public void unbind() {
        MinistryDedicationFragment target = this.target;
        // target is set to null before the fields are cleared, so a second call to unbind throws
        // instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBackd = null;
        target.txtTitle = null;
        target.txtDedication = null;
        target.imgDevote = null;
    }
}
