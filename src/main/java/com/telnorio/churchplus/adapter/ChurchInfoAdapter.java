/*
 * Shows ChurchInfoBean entries in an expandable list where each bean is a group with exactly one
 * child, and group and child both resolve to the same bean. The header shows the unescaped title
 * and turns its toggle icon 90 degrees while expanded. The child shows the unescaped childTitle
 * and forwards taps to ClickEventListener as a phone or URL action, depending on the bean's flags.
 * addData must run before the list asks for counts, because listBeans starts null.
 */
package com.telnorio.churchplus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnorio.churchplus.R;
import com.telnorio.churchplus.bean.ChurchInfoBean;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class ChurchInfoAdapter extends BaseExpandableListAdapter {

    Context context;
    ArrayList<ChurchInfoBean> listBeans = null;
    public ClickEventListener clickEventListener;

    public ChurchInfoAdapter(Context context, ClickEventListener clickEventListener) {
        this.context = context;
        this.clickEventListener = clickEventListener;
    }

    @Override
    public int getGroupCount() {
        return listBeans.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each group owns exactly one child row, which renders the group's own bean.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return listBeans.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // The child index is ignored, since each group has only one child.
        return listBeans.get(i);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled convertView is reused and only a fresh row is inflated; the text and rotation
        // are set on every call, so recycled headers show the current group.
        if (convertView == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.list_header, null);
        }
        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.header_title);
        ImageView imgExpandToggle = (ImageView) convertView.findViewById(R.id.btn_expand_toggle);

        lblListHeader.setText(StringEscapeUtils.unescapeJava(listBeans.get(groupPosition).title));
        imgExpandToggle.setRotation(isExpanded ? 90 : 0);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View child, ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (child == null) {
            child = layoutInflater.inflate(R.layout.child_item, null);

        }
        TextView textViewChildItem = child.findViewById(R.id.textViewChildItem);
        textViewChildItem.setText(StringEscapeUtils.unescapeJava(listBeans.get(groupPosition).childTitle));
        // A recycled child view has its old click listener cleared when the bean is neither phone
        // nor URL.
        if (listBeans.get(groupPosition).isPhone) {
            textViewChildItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // childPosition is the child index, which is 0 for every group, not the group
                    // index.
                    clickEventListener.onClickTelephone(v, childPosition);
                }
            });
        } else if (listBeans.get(groupPosition).isUrl) {
            textViewChildItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickEventListener.onClickOpenUrl(v, childPosition);
                }
            });
        } else {
            textViewChildItem.setOnClickListener(null);
        }
        return child;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    public interface ClickEventListener {

        void onClickOpenUrl(View v, int position);

        void onClickTelephone(View v, int position);

    }

    public void addData(ArrayList<ChurchInfoBean> titleBeans, boolean toRefresh) {
        // A first call or toRefresh replaces the list; otherwise the beans are appended. No notify
        // call is made here, so the caller must refresh the list.
        if (this.listBeans == null || toRefresh) {
            this.listBeans = new ArrayList<>();
        }
        this.listBeans.addAll(titleBeans);
    }

    public ArrayList<ChurchInfoBean> getData() {
        return listBeans;
    }

}
