/*
 * Shows the comments on a serving-church post in a RecyclerView, with a menu icon only on rows the
 * logged-in user wrote. All rows share the one click listener given to the constructor. Each icon
 * carries its row position as a tag, so the listener can tell which comment was tapped. The list
 * starts null, and addData must fill it before RecyclerView asks for the item count.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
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
import com.telnorio.churchplus.bean.ServingChurchCommentBean;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class ServingChurchDetailCommentAdapter extends RecyclerView.Adapter<ServingChurchDetailCommentAdapter.ViewHolder> {

    ArrayList<ServingChurchCommentBean> arrayListComment = null;
    View.OnClickListener onClickListener;
    Context context;

    public ServingChurchDetailCommentAdapter(Context context, View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        this.context = context;
    }

    @Override
    public ServingChurchDetailCommentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_video_service_comment_list_raw, parent, false);
        return new ServingChurchDetailCommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServingChurchDetailCommentAdapter.ViewHolder holder, int position) {

        // The tag is set again on every bind because recycled holders move between positions. The
        // listener reads it back to find the comment.
        holder.imgMore.setTag(position);
        holder.imgMore.setOnClickListener(onClickListener);

        // Compares the user id stored in preferences with the comment's author id. Both branches
        // set visibility, so a recycled row never keeps the icon from another author's comment.
        if (Pref.getStringValue(context, Const.PREF_USER_ID, "").equals(arrayListComment.get(position).user_id)) {
            holder.imgMore.setVisibility(View.VISIBLE);
        } else {
            holder.imgMore.setVisibility(View.GONE);
        }

        holder.txtDate.setText("" + Utils.parseDate(arrayListComment.get(position).created_at));
        // Names and comment text are unescaped, so escape sequences stored as text, such as \n,
        // show as real line breaks.
        holder.txtUserName.setText("" + StringEscapeUtils.unescapeJava(arrayListComment.get(position).user_name));
        holder.txtComment.setText("" + StringEscapeUtils.unescapeJava(arrayListComment.get(position).comments));
    }

    @Override
    public int getItemCount() {
        return arrayListComment.size();
    }

    public void addData(ArrayList<ServingChurchCommentBean> arrayList, boolean isClear) {

        // With isClear true, the old comments are dropped before the new ones are appended. The
        // caller still has to notify the adapter.
        if (arrayListComment == null || isClear) {
            arrayListComment = new ArrayList<>();
        }
        arrayListComment.addAll(arrayList);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDate)
        TextView txtDate;
        @BindView(R.id.imgMore)
        ImageView imgMore;
        @BindView(R.id.txtUserName)
        TextView txtUserName;
        @BindView(R.id.txtComment)
        TextView txtComment;

        Unbinder unbinder;

        public ViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
