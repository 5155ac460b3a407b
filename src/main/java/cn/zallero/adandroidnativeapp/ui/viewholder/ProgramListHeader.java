/*
 * Gives the program list's header row its own ViewHolder type, with no child views bound.
 */
package cn.zallero.adandroidnativeapp.ui.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ProgramListHeader extends RecyclerView.ViewHolder {
    public ProgramListHeader(@NonNull View itemView) {
        super(itemView);
    }
}
