/*
 * Lists a team's posts of three kinds, one inflated row per SpiritualPreyEventTeamBean, using a
 * list filled by addData and exposed by getData. On each bind, post_type picks which sections are
 * visible: type "3" shows the prayer section with a status button, type "1" the comment section
 * and church image, and type "2" only the church image. Text, the leader picture and the post
 * image are then filled in for every row. The row itself, the prayer button and the prayer image
 * all send taps to the constructor's listener with the row index as their tag.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.SpiritualPreyEventTeamBean;
import com.telnorio.churchplus.utils.Utils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class PreyForTeamAdapter extends RecyclerView.Adapter<PreyForTeamAdapter.ViewHolder> {
    View.OnClickListener onClickListener;
    Context context;
    /**
     * Null until addData runs; getItemCount reads it without a check.
     */
    ArrayList<SpiritualPreyEventTeamBean> spiritualPreyEventTeamBeanArrayList;

    public PreyForTeamAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_team_detail_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Taps on the row, the prayer button or the prayer image all reach the same listener,
        // which receives the tapped view, and that view's tag gives the row index.
        holder.rlMain.setTag(position);
        holder.rlMain.setOnClickListener(onClickListener);

        holder.txtPreying.setTag(position);
        holder.txtPreying.setOnClickListener(onClickListener);
        holder.imgPrey.setTag(position);
        holder.imgPrey.setOnClickListener(onClickListener);
        if (position == 1) {
            holder.llPreySection.setVisibility(View.VISIBLE);
            holder.imgChurch.setVisibility(View.INVISIBLE);

            holder.llComment.setVisibility(View.GONE);
        } else if (position == 2) {
            holder.llPreySection.setVisibility(View.INVISIBLE);
            holder.llComment.setVisibility(View.GONE);
        }

        // post_type is compared as a string; a value other than "1", "2" or "3" leaves these views
        // as the recycled holder or the position checks above last set them.
        if (spiritualPreyEventTeamBeanArrayList.get(position).post_type.equals("3")) {
            holder.llPreySection.setVisibility(View.VISIBLE);
            // INVISIBLE hides the church image but keeps its space in the layout, while GONE
            // removes the comment section's space as well.
            holder.imgChurch.setVisibility(View.INVISIBLE);

            holder.llComment.setVisibility(View.GONE);

            // A closed post ("1") shows the gray end button whatever is_prayed holds; an open one
            // shows the blue already-prayed label when is_prayed is "1" and the orange pray label
            // otherwise.
            if (spiritualPreyEventTeamBeanArrayList.get(position).is_close.equals("1")) {
                holder.txtPreying.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_gray));
                holder.txtPreying.setText(R.string.end);
            } else {
                if (spiritualPreyEventTeamBeanArrayList.get(position).is_prayed.equals("1")) {
                    holder.txtPreying.setText(R.string.already_pray_for_it);
                    holder.txtPreying.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_blue));
                } else {
                    holder.txtPreying.setText(R.string.preying);
                    holder.txtPreying.setBackground(context.getResources().getDrawable(R.drawable.rounded_button_orange));
                }
            }
        } else if (spiritualPreyEventTeamBeanArrayList.get(position).post_type.equals("1")) {
            holder.llComment.setVisibility(View.VISIBLE);
            holder.llPreySection.setVisibility(View.GONE);
            holder.imgChurch.setVisibility(View.VISIBLE);


        } else if (spiritualPreyEventTeamBeanArrayList.get(position).post_type.equals("2")) {

            // The prayer section is made invisible rather than gone, so type "2" rows keep its
            // space.
            holder.llPreySection.setVisibility(View.INVISIBLE);
            holder.llComment.setVisibility(View.GONE);
            holder.imgChurch.setVisibility(View.VISIBLE);
        }
        holder.txtUserName.setText(StringEscapeUtils.unescapeJava(spiritualPreyEventTeamBeanArrayList.get(position).team_leader_name));
        holder.txtDate.setText(Utils.parseDate(spiritualPreyEventTeamBeanArrayList.get(position).created_at));
        holder.txtTitle.setText(StringEscapeUtils.unescapeJava(spiritualPreyEventTeamBeanArrayList.get(position).title));
        holder.txtDesc.setText(StringEscapeUtils.unescapeJava(spiritualPreyEventTeamBeanArrayList.get(position).description));
        holder.txtCommentCount.setText(spiritualPreyEventTeamBeanArrayList.get(position).total_prey);
        // Both image fields must be non-null; an empty string means there is no picture to load.
        if (!spiritualPreyEventTeamBeanArrayList.get(position).team_leader_image.isEmpty()) {
            Picasso.get().load(spiritualPreyEventTeamBeanArrayList.get(position).team_leader_image).into(holder.imgProfile);
        } else {
            // Cancelling before setting the placeholder keeps a pending load from an earlier row
            // of this recycled view from overwriting it.
            Picasso.get().cancelRequest(holder.imgProfile);
            holder.imgProfile.setImageResource(R.drawable.ic_placeholder);
        }

        if (!spiritualPreyEventTeamBeanArrayList.get(position).image.isEmpty()) {
            Picasso.get().load(spiritualPreyEventTeamBeanArrayList.get(position).image).placeholder(R.drawable.ic_placeholder).into(holder.imgChurch);
        } else {
            Picasso.get().cancelRequest(holder.imgChurch);
            holder.imgChurch.setImageResource(R.drawable.ic_placeholder);
        }

        // The prayer image loads from the same image field as the church image, so both show the
        // same picture.
        if (!spiritualPreyEventTeamBeanArrayList.get(position).image.isEmpty()) {
            Picasso.get().load(spiritualPreyEventTeamBeanArrayList.get(position).image).placeholder(R.drawable.ic_placeholder).into(holder.imgPrey);
        } else {
            Picasso.get().cancelRequest(holder.imgPrey);
            holder.imgPrey.setImageResource(R.drawable.ic_placeholder);
        }
    }

    @Override
    public int getItemCount() {
        return spiritualPreyEventTeamBeanArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgProfile)
        CircleImageView imgProfile;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.imgChurch)
        ImageView imgChurch;
        @BindView(R.id.imgPrey)
        ImageView imgPrey;
        @BindView(R.id.txtPreying)
        TextView txtPreying;
        @BindView(R.id.llPreySection)
        LinearLayout llPreySection;
        @BindView(R.id.txtCommentCount)
        TextView txtCommentCount;
        @BindView(R.id.lblComment)
        TextView lblComment;
        @BindView(R.id.llComment)
        LinearLayout llComment;
        @BindView(R.id.rlMain)
        RelativeLayout rlMain;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * isEmpty true, or no list yet, replaces the list, otherwise the items are appended: 8 posts
     * plus 4 with isEmpty false gives 12, and with true gives 4. The caller must notify the
     * adapter afterwards.
     */
    public void addData(ArrayList<SpiritualPreyEventTeamBean> spiritualPreyEventTeamBeans, boolean isEmpty) {
        if (spiritualPreyEventTeamBeanArrayList == null || isEmpty) {
            spiritualPreyEventTeamBeanArrayList = new ArrayList<>();
        }
        spiritualPreyEventTeamBeanArrayList.addAll(spiritualPreyEventTeamBeans);
    }

    public ArrayList<SpiritualPreyEventTeamBean> getData() {
        // Returns the live list, so edits made through it change the rows drawn next.
        return spiritualPreyEventTeamBeanArrayList;
    }
}
