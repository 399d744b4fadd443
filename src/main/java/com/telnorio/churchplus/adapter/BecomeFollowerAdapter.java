package com.telnorio.churchplus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.BecomeFollowerBean;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * Shows church posts with title, date, description, comment count and image. Rows come from
 * addData.
 */
public class BecomeFollowerAdapter extends RecyclerView.Adapter<BecomeFollowerAdapter.ViewHolder> {

    /**
     * Null until the first addData call. Row count and binding read it directly, so data must be
     * added before the list is laid out.
     */
    ArrayList<BecomeFollowerBean> becomeFollowerBeanArrayList = null;


    public BecomeFollowerAdapter() {
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        //inflate your layout and pass it to view holder
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_become_follower_raw, viewGroup, false);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        //setData
        viewHolder.txtChurchTitle.setText("" + StringEscapeUtils.unescapeJava(becomeFollowerBeanArrayList.get(position).title));
        // The "" + prefix always yields a String, so a null value is shown as the text "null".
        viewHolder.txtDate.setText("" + Utils.parseDate(becomeFollowerBeanArrayList.get(position).created_at));
        viewHolder.txtDesc.setText("" + StringEscapeUtils.unescapeJava(becomeFollowerBeanArrayList.get(position).description));
        viewHolder.txtCommentCount.setText("" + StringEscapeUtils.unescapeJava(becomeFollowerBeanArrayList.get(position).total_comments));

        Utils.print("IMAGE URL : " + becomeFollowerBeanArrayList.get(position).image);

        // ic_placeholder shows until the image loads. On a recycled row, Picasso drops the earlier
        // request for the same ImageView, so old images do not land in new rows.
        Picasso.get().load(becomeFollowerBeanArrayList.get(position).image)
                .placeholder(R.drawable.ic_placeholder)
                .into(viewHolder.imgChurch);


    }

    // Return the size of your data set (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return becomeFollowerBeanArrayList.size();
    }

    /**
     * With isFresh true the old list is replaced instead of appended to. The RecyclerView is not
     * notified here; the caller must do that.
     */
    public void addData(ArrayList<BecomeFollowerBean> data, boolean isFresh) {
        //if the list should be cleared
        if (becomeFollowerBeanArrayList == null || isFresh) {
            becomeFollowerBeanArrayList = new ArrayList<>();
        }
        becomeFollowerBeanArrayList.addAll(data);
    }

    /**
     * Returns the adapter's own list, so changes made to it change what the adapter shows.
     */
    public ArrayList<BecomeFollowerBean> getData() {
        return becomeFollowerBeanArrayList;
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class ViewHolder extends RecyclerView.ViewHolder {


        Unbinder unbinder;
        @BindView(R.id.txtChurchTitle)
        TextView txtChurchTitle;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.imgChurch)
        ImageView imgChurch;
        @BindView(R.id.txtCommentCount)
        TextView txtCommentCount;
        @BindView(R.id.lblComment)
        TextView lblComment;
        @BindView(R.id.llComment)
        LinearLayout llComment;


        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the annotated fields through the generated
            // BecomeFollowerAdapter$ViewHolder_ViewBinding.
            unbinder = ButterKnife.bind(this, itemView);

        }
    }

}
