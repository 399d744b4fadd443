/*
 * Looks up the team-name TextView in a row view and stores it in a TeamMenuAdapter.ViewHolder, and
 * unbind clears it again, once.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class TeamMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
    private TeamMenuAdapter.ViewHolder target;

    public TeamMenuAdapter$ViewHolder_ViewBinding(TeamMenuAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txtTeamName, "field 'txtTeamName'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamMenuAdapter.ViewHolder target = this.target;
        // The first unbind sets target to null, so a second call finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTeamName = null;
    }
}
