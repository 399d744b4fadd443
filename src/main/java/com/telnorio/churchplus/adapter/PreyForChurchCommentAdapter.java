/*
 * Shows the people who have prayed for a church event, one row per PreyUserChurchEventBean,
 * reusing the video service comment row layout. addData fills or replaces the list that
 * getItemCount and onBindViewHolder read. Each row shows the date, the user's name followed by a
 * localized string, and the prayer text.
 */
package com.telnorio.churchplus.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.application.MyApp;
import com.telnorio.churchplus.bean.PreyUserChurchEventBean;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class PreyForChurchCommentAdapter extends RecyclerView.Adapter<com.telnorio.churchplus.adapter.PreyForChurchCommentAdapter.ViewHolder> {

    View.OnClickListener clickListener;
    /**
     * Null until addData runs; getItemCount reads it without a check, so addData must come first.
     */
    ArrayList<PreyUserChurchEventBean> arrayListPreyList;

    public PreyForChurchCommentAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public PreyForChurchCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_video_service_comment_list_raw, parent, false);
        return new PreyForChurchCommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PreyForChurchCommentAdapter.ViewHolder holder, final int position) {
        // The more icon from the shared layout is hidden on every row of this list.
        holder.imgMore.setVisibility(View.GONE);
        holder.imgMore.setTag(position);
        holder.imgMore.setOnClickListener(clickListener);
        holder.txtDate.setText("" + Utils.parseDate(arrayListPreyList.get(position).created_at));
        // The name has its Java-style escapes undone, then a space and the R.string.promise text
        // are appended to it.
        holder.txtUserName.setText(StringEscapeUtils.unescapeJava(arrayListPreyList.get(position).user_name) + " " + MyApp.context().getString(R.string.promise));

        holder.txtComment.setText("" + StringEscapeUtils.unescapeJava(arrayListPreyList.get(position).prey));

    }

    @Override
    public int getItemCount() {
        return arrayListPreyList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Unbinder unbinder;
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.imgMore)
        ImageView imgMore;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtComment)
        TextView txtComment;


        public ViewHolder(View view) {
            super(view);
            unbinder = ButterKnife.bind(this, view);
        }
    }

    /**
     * With isEmpty true or no list yet the list is replaced, otherwise the beans are appended: 20
     * rows plus 10 with isEmpty false gives 30, and with true gives 10. The adapter is not
     * notified here, so the caller must do it.
     */
    public void addData(ArrayList<PreyUserChurchEventBean> preyUserChurchEventBeans, boolean isEmpty) {
        if (arrayListPreyList == null || isEmpty) {
            arrayListPreyList = new ArrayList<>();
        }
        arrayListPreyList.addAll(preyUserChurchEventBeans);
    }
}
