/*
 * Shows spiritual materials of other churches in a RecyclerView, one row per
 * SpiritualMaterialBean. Callers supply rows through addData and can read the live list through
 * getData. Binding loads the image with Picasso, falling back to the placeholder when the URL is
 * empty, and sets the unescaped name, description and provider. The view holder keeps the Unbinder
 * that ButterKnife returns, which allows its view fields to be released.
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
import com.telnorio.churchplus.bean.SpiritualMaterialBean;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

//Its responsible for showing and adding items in RecyclerView list for other church materials
public class OtherChurchMaterialAdapter extends RecyclerView.Adapter<OtherChurchMaterialAdapter.ViewHolder> {

    /**
     * Null until the first addData call, which must happen before RecyclerView calls getItemCount.
     */
    ArrayList<SpiritualMaterialBean> spiritualMaterialBeanArrayList = null;
    Context context;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_other_church_material_raw, parent, false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        //material image
        if (!spiritualMaterialBeanArrayList.get(position).material_image.isEmpty()) {
            // An empty URL skips loading and resets the image on a recycled holder.
            Picasso.get().load(spiritualMaterialBeanArrayList.get(position).material_image).placeholder(R.drawable.ic_placeholder).into(holder.imgSpiritual);
        } else {
            // Cancelling stops an older Picasso request for this recycled ImageView from replacing
            // the placeholder after it is set.
            Picasso.get().cancelRequest(holder.imgSpiritual);
            holder.imgSpiritual.setImageResource(R.drawable.ic_placeholder);
        }

        //material name, description and provider
        holder.txtMaterialName.setText("" + StringEscapeUtils.unescapeJava(spiritualMaterialBeanArrayList.get(position).material_name));
        holder.txtDesc.setText("" + StringEscapeUtils.unescapeJava(spiritualMaterialBeanArrayList.get(position).material_description));
        // unescapeJava converts escape sequences in the stored provider text, such as \n, into
        // real characters.
        holder.txtProvider.setText(StringEscapeUtils.unescapeJava(spiritualMaterialBeanArrayList.get(position).material_provider));

    }

    @Override
    public int getItemCount() {
        // Reports the size of the list that addData last built or extended.
        return spiritualMaterialBeanArrayList.size();
    }

    public void addData(ArrayList<SpiritualMaterialBean> response, boolean isClear) {
        // isClear true replaces the list, false appends. Holding 8 rows, addData(four rows, false)
        // leaves 12, and addData(four rows, true) leaves 4.
        if (spiritualMaterialBeanArrayList == null || isClear) {
            spiritualMaterialBeanArrayList = new ArrayList<>();
        }
        // No notify call happens here, so the caller must tell RecyclerView that the data changed.
        spiritualMaterialBeanArrayList.addAll(response);
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<SpiritualMaterialBean> getData() {
        return spiritualMaterialBeanArrayList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgSpiritual)
        ImageView imgSpiritual;
        @BindView(R.id.txtMaterialName)
        TextView txtMaterialName;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtProvider)
        TextView txtProvider;
        Unbinder unbinder;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Keeps the Unbinder that ButterKnife.bind returns. Calling unbinder.unbind() nulls
            // the four view fields, and a second call throws.
            unbinder = ButterKnife.bind(this, itemView);
        }
    }
}
