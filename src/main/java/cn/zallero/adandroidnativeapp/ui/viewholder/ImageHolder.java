/*
 * Holds a RecyclerView row whose whole item view is the image.
 */
package cn.zallero.adandroidnativeapp.ui.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        // The item view must itself be an ImageView, or this cast throws ClassCastException.
        imageView = (ImageView) itemView;
    }
}
