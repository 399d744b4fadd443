/*
 * Shows comments on a Sunday service, one row per SundayServiceCommentBean, with the date, user
 * name and text. A row whose user_id matches the user id stored in preferences gets a visible more
 * icon. That icon carries the row position as its tag and calls the listener given to the
 * constructor. addData appends to or replaces the comment list, which must be filled before the
 * list is laid out.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.SundayServiceCommentBean;
import com.telnorio.churchplus.utils.Const;
import com.telnorio.churchplus.utils.Pref;
import com.telnorio.churchplus.utils.Utils;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class SundayServiceCommentListAdapter extends RecyclerView.Adapter<SundayServiceCommentListAdapter.ViewHolder> {
    ArrayList<SundayServiceCommentBean> arrayListComment = null;
    View.OnClickListener clickListener;
    Context context;

    public SundayServiceCommentListAdapter(Context context, View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_sunday_service_comment_list_raw, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

      // Only comments whose user_id equals the stored user id show the more icon, and all others
      // hide it with GONE, which removes its space. Both branches are set because holders are
      // recycled.
      if (Pref.getStringValue(context,Const.PREF_USER_ID,"").equals(arrayListComment.get(position).user_id)){
          holder.imgMore.setVisibility(View.VISIBLE);
      }else{
          holder.imgMore.setVisibility(View.GONE);
      }


        // The tag and listener are set even when the icon is hidden, so the listener can map a
        // click to a row position.
        holder.imgMore.setTag(position);
        holder.imgMore.setOnClickListener(clickListener);
        // created_at is formatted by Utils.parseDate, and the empty-string concatenation turns the
        // result into text, including a null as "null".
        holder.txtDate.setText(""+Utils.parseDate(arrayListComment.get(position).created_at));
        // unescapeJava decodes escape sequences in the user name and comment, so a literal
        // backslash-n becomes a line break.
        holder.txtUserName.setText(StringEscapeUtils.unescapeJava(arrayListComment.get(position).user_name));
        holder.txtComment.setText(StringEscapeUtils.unescapeJava(arrayListComment.get(position).comments));
    }

    @Override
    public int getItemCount() {
        // Throws if addData has not been called, since the list starts as null.
        return arrayListComment.size();
    }

    /**
     * A new list is started before appending when isClear is true or no list exists yet. No notify
     * call is made here.
     */
    public void addData(ArrayList<SundayServiceCommentBean> arrayListComment, boolean isClear) {
        if (this.arrayListComment == null || isClear) {
            this.arrayListComment = new ArrayList<>();
        }
        this.arrayListComment.addAll(arrayListComment);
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

        public ViewHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
