/*
 * Binds and releases the single txtTeamName text view of an AddTeamAdapter row holder. The
 * constructor fills the field from the row view and fails if the id is absent or is not a
 * TextView. unbind clears the field and may run only once.
 */
package com.telnorio.churchplus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnorio.churchplus.R;

public class AddTeamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddTeamAdapter.ViewHolder target;

  public AddTeamAdapter$ViewHolder_ViewBinding(AddTeamAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txtTeamName, "field 'txtTeamName'", TextView.class);
  }

  @Override
  public void unbind() {
    AddTeamAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTeamName = null;
  }
}
