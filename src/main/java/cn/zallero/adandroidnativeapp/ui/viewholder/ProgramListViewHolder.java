/*
 * Holds a program-list row's six text views, looked up once when the holder is built, so the
 * adapter can fill them without searching the row again.
 */
package cn.zallero.adandroidnativeapp.ui.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zallero.adandroidnativeapp.R;

public class ProgramListViewHolder extends RecyclerView.ViewHolder {
    public TextView tvNum;
    public TextView tvName;
    public TextView tvDate;
    public TextView tvTime;
    public TextView tvCount;
    public TextView tvState;

    public ProgramListViewHolder(@NonNull View itemView) {
        super(itemView);
        // findViewById returns null for an id the row layout lacks, so the layout must define all
        // six ids.
        tvNum = itemView.findViewById(R.id.tv_num);
        tvName = itemView.findViewById(R.id.tv_name);
        tvDate = itemView.findViewById(R.id.tv_date);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvCount = itemView.findViewById(R.id.tv_count);
        tvState = itemView.findViewById(R.id.tv_state);
    }
}
