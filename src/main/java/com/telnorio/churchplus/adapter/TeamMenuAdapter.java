/*
 * Shows a list of church teams in a RecyclerView, one row per team holding its title. Callers fill
 * or replace the backing list with addData; the RecyclerView then calls getItemCount, inflates
 * rows in onCreateViewHolder and fills them in onBindViewHolder. The list is null until the first
 * addData, and both getItemCount and onBindViewHolder read it without a check, so addData must run
 * before the adapter is queried.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.GetMyChurchTeamBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class TeamMenuAdapter extends RecyclerView.Adapter<TeamMenuAdapter.ViewHolder> {
    Context context;
    ArrayList<GetMyChurchTeamBean> getMyChurchTeamBeansArrayList;

    public TeamMenuAdapter(Context context) {
        getMyChurchTeamBeansArrayList = null;
        this.context = context;
    }


    @Override
    public TeamMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_team_menu_raw, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // unescapeJava turns escape sequences in the title into real characters, for example a
        // backslash-u00e9 sequence into é.
        holder.txtTeamName.setText(StringEscapeUtils.unescapeJava(getMyChurchTeamBeansArrayList.get(position).title) + "");
    }


    @Override
    public int getItemCount() {
        return getMyChurchTeamBeansArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.txtTeamName)
        TextView txtTeamName;


        public ViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);

        }
    }

    /**
     * With isClear false the new items are appended, so 10 held plus 5 added gives 15; with
     * isClear true, or on the first call, a fresh list is made and only the 5 remain. The adapter
     * is not notified here, so callers must do that afterwards.
     */
    public void addData(ArrayList<GetMyChurchTeamBean> getMyChurchTeamBeans, boolean isClear) {
        if (getMyChurchTeamBeansArrayList == null || isClear) {
            getMyChurchTeamBeansArrayList = new ArrayList<>();
        }

        getMyChurchTeamBeansArrayList.addAll(getMyChurchTeamBeans);
    }

    /**
     * Returns the adapter's own list rather than a copy, and null before any addData.
     */
    public ArrayList<GetMyChurchTeamBean> getData() {
        return getMyChurchTeamBeansArrayList;
    }
}
