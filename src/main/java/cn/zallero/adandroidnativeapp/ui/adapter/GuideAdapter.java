/*
 * Feeds a banner carousel from a list of drawable resource ids. Each page is inflated from the
 * guide_banner_image layout into an ImageHolder, and binding sets that page's id as its image.
 */
package cn.zallero.adandroidnativeapp.ui.adapter;

import android.view.ViewGroup;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.ui.viewholder.ImageHolder;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class GuideAdapter extends BannerAdapter<Integer, ImageHolder> {

    public GuideAdapter(List<Integer> datas) {
        super(datas);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(BannerUtils.getView(parent, R.layout.guide_banner_image));
    }

    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {
        // data is used directly as a resource id, so each list entry must name a drawable.
        holder.imageView.setImageResource(data);
    }

}
