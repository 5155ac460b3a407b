/*
 * Shows programs in a RecyclerView with one header row on top. Position 0 uses the header layout,
 * and positions 1 to n bind the program at index position minus 1. Each row's state column comes
 * from the application's current TerminalBean, not from the program, so every row shows the same
 * terminal status.
 */
package cn.zallero.adandroidnativeapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.zallero.adandroidnativeapp.R;
import cn.zallero.adandroidnativeapp.base.BaseApplication;
import cn.zallero.adandroidnativeapp.ui.bean.ProgramBean;
import cn.zallero.adandroidnativeapp.ui.bean.TerminalBean;
import cn.zallero.adandroidnativeapp.ui.viewholder.ProgramListHeader;
import cn.zallero.adandroidnativeapp.ui.viewholder.ProgramListViewHolder;

import java.util.List;

public class ProgramListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context ctx;
    private List<ProgramBean> data;

    public ProgramListAdapter(Context ctx, List<ProgramBean> data) {
        this.data = data;
        this.ctx = ctx;
    }

    /**
     * Swaps the list reference and rebinds every row, with no diffing.
     */
    public void update(List<ProgramBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View v = LayoutInflater.from(ctx)
                    .inflate(R.layout.program_list_item, parent, false);
            return new ProgramListViewHolder(v);
        } else if (viewType == 2) {
            View v = LayoutInflater.from(ctx)
                    .inflate(R.layout.program_list_header, parent, false);
            return new ProgramListHeader(v);
        } else {
            // Fallback for view type 0, the empty-list case: a plain empty View that
            // onBindViewHolder leaves unbound.
            return new RecyclerView.ViewHolder(new View(ctx)) {
            };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the header, which has no program behind it; skipping it also keeps
        // data.get(position - 1) from reading index -1.
        if (position > 0) {
            if (holder instanceof ProgramListViewHolder) {
                ProgramListViewHolder h = (ProgramListViewHolder) holder;
                ProgramBean bean = data.get(position - 1);
                // The header makes the adapter position 1-based already, so the program at index 0
                // shows "1".
                h.tvNum.setText(String.valueOf(position));
                h.tvName.setText(bean.getTaskName());
                h.tvDate.setText(bean.getDate());
                h.tvTime.setText(bean.getTime());
                h.tvCount.setText(bean.getCount());
                TerminalBean terminalBean = BaseApplication.getInstance().getTerminalBean();
                String onlineStatusStr = "";
                if (terminalBean != null) {
                    onlineStatusStr = terminalBean.getOnlineStatusStr();
                }
                h.tvState.setText(onlineStatusStr);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (data.size() > 0) {
            // With three programs getItemCount is 4: position 0 gives 2 (header) and positions 1
            // to 3 give 1 (item).
            return position == 0 ? 2 : 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header; an empty list still counts one item, which getItemViewType
        // turns into the blank type-0 row.
        return data == null ? 0 : data.size() + 1;
    }
}
