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
import com.telnorio.churchplus.bean.GetChurchTeamBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Shows one team title per row, taken from a list filled through addData.
 */
public class AddTeamAdapter extends RecyclerView.Adapter<AddTeamAdapter.ViewHolder> {

    /**
     * Stays null until the first addData call. getItemCount and onBindViewHolder read it directly,
     * so addData must run before the adapter is asked for rows.
     */
    ArrayList<GetChurchTeamBean> getChurchTeamBeanArrayList = null;
    Context context;


    public AddTeamAdapter(Context context) {
        this.context = context;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        //inflate your layout and pass it to view holder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_add_team_raw, viewGroup, false);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        //setData
        viewHolder.txtTeamName.setText(StringEscapeUtils.unescapeJava(getChurchTeamBeanArrayList.get(position).title));

    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return getChurchTeamBeanArrayList.size();
    }

    /**
     * With isFresh true the old list is replaced instead of appended to. The RecyclerView is not
     * notified here; the caller must do that.
     */
    public void addData(ArrayList<GetChurchTeamBean> data, boolean isFresh) {
        //if the list should be cleared
        if (getChurchTeamBeanArrayList == null || isFresh) {
            getChurchTeamBeanArrayList = new ArrayList<>();
        }
        getChurchTeamBeanArrayList.addAll(data);
    }

    /**
     * Returns the adapter's own list, so changes made to it change what the adapter shows.
     */
    public ArrayList<GetChurchTeamBean> getData() {
        return getChurchTeamBeanArrayList;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {


        Unbinder unbinder;
        @BindView(R.id.txtTeamName)
        TextView txtTeamName;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills txtTeamName through the generated
            // AddTeamAdapter$ViewHolder_ViewBinding. The returned unbinder is kept but never
            // called in this class.
            unbinder = ButterKnife.bind(this, itemView);

        }
    }

}
