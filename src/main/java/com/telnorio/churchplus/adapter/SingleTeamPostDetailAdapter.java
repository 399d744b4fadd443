/*
 * Shows the comments of a post in a RecyclerView, one row per comment with author name, text, date
 * and a more button. The owning screen passes rows in through addData and supplies one click
 * listener that every more button shares; that listener finds the row from the button's tag. The
 * list starts null, so addData has to run before the RecyclerView asks for a count or a row.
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
import com.telnorio.churchplus.bean.PostCommentBean;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class SingleTeamPostDetailAdapter  extends RecyclerView.Adapter<SingleTeamPostDetailAdapter.ViewHolder>{

    /**
     * Null until the first addData; the refresh flag then decides whether later calls replace or
     * extend it.
     */
    ArrayList<PostCommentBean> arrayListComment=null;
    Context context;
    View.OnClickListener onClickListener;
    public SingleTeamPostDetailAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.onClickListener = onClickListener;

    }

    @NonNull
    @Override
    public SingleTeamPostDetailAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_video_service_comment_list_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SingleTeamPostDetailAdapter.ViewHolder holder, final int position) {
        // The tag is the bound position, so the shared listener can tell which comment was tapped;
        // it is set on every bind because holders are recycled across positions.
        holder.imgMore.setTag(position);
        holder.imgMore.setOnClickListener(onClickListener);
        // The more button keeps its space in the row but is hidden unless the comment's user_id
        // equals the stored current user id, read with an empty-string default; a null user_id
        // would throw here.
        if(!arrayListComment.get(position).user_id.equals(Pref.getStringValue(context, Const.PREF_USER_ID, ""))){
            holder.imgMore.setVisibility(View.INVISIBLE);
        } else {
            holder.imgMore.setVisibility(View.VISIBLE);
        }
        // Names and comment text are kept with Java-style escape sequences, which unescapeJava
        // turns back into the characters they stand for before display.
        holder.txtUserName.setText(StringEscapeUtils.unescapeJava(arrayListComment.get(position).user_name));
        holder.txtComment.setText(StringEscapeUtils.unescapeJava(arrayListComment.get(position).comments));
        holder.txtDate.setText(Utils.parseDate(arrayListComment.get(position).created_at));

    }

    @Override
    public int getItemCount() {
        return arrayListComment.size();
    }

    public void addData(ArrayList<PostCommentBean> arrayListData, boolean isRefresh) {
        // With isRefresh true the old rows are dropped, e.g. 10 rows then a refresh with 5 leaves
        // 5, while false gives 15; no change notification is sent, so the caller has to notify the
        // adapter.
        if (arrayListComment == null || isRefresh) {
            arrayListComment = new ArrayList<>();
        }
        arrayListComment.addAll(arrayListData);
    }
    /**
     * Returns the held list itself, so changes the caller makes through it show up in the rows.
     */
    public ArrayList<PostCommentBean> getData(){
        return arrayListComment;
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
            unbinder = ButterKnife.bind(this,view);
        }
    }
}
