/*
 * Supplies a fixed run of ten banner cells to a list-style view, each inflated from the banner
 * layout and filled with the same remote image, center-cropped. Views are recycled through a
 * holder kept in the view tag, so the image view is looked up once per inflated view.
 */
package com.jalremex.bsbb.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalremex.bsbb.R;
import com.jalremex.bsbb.util.ImageLoader;

public class BannerImageAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater inflater;
    public BannerImageAdapter(Context context) {
        this.context=context;
        inflater=LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count does not depend on any data, so every position from 0 to 9 shows the same
        // picture.
        return 10;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        BannerViewHolder holder;
        // A new view gets its holder stored as the tag before the lookup, and a recycled one
        // returns it through getTag, so the cast below holds only for views this adapter inflated.
        if(view==null){
            view=inflater.inflate(R.layout.item_banner_image,null);
            holder=new BannerViewHolder();
            view.setTag(holder);
            holder.imageView=view.findViewById(R.id.iv_banner);
        }else{
            holder= (BannerViewHolder) view.getTag();
        }
        ImageLoader.loadCenterCropImage(context,holder.imageView,"https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2293314193,291288976&fm=26&gp=0.jpg");
        return view;
    }

    class BannerViewHolder{
        ImageView imageView;
    }
}
