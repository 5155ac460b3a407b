/*
 * Base banner adapter for BannerBean items that leaves holder creation and binding to subclasses
 * but fixes each page's view type as its item's sourceMaterialType.
 */
package cn.zallero.adandroidnativeapp.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import cn.zallero.adandroidnativeapp.ui.bean.BannerBean;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class MyBannerAdapter extends BannerAdapter<BannerBean, RecyclerView.ViewHolder> {
    public MyBannerAdapter(List<BannerBean> datas) {
        super(datas);
    }

    @Override
    public int getItemViewType(int position) {
        // position is mapped to the list index with getRealPosition before the item is read.
        int pos = getRealPosition(position);
        BannerBean itemDetail = getData(pos);
        return itemDetail.getSourceMaterialType();
    }
}
