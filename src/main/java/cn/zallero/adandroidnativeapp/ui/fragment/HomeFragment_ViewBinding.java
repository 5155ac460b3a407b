/*
 * Wires HomeFragment's seven layout views to its fields by id. Each Utils.findRequiredViewAsType
 * lookup fails at bind time if a view is missing or has another type. unbind nulls every field and
 * the target, so a second call throws IllegalStateException and the fragment must not use these
 * views afterwards.
 */
package cn.zallero.adandroidnativeapp.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.zallero.adandroidnativeapp.R;

import com.google.android.exoplayer2.ui.PlayerView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rlScreen1 = Utils.findRequiredViewAsType(source, R.id.rl_screen1, "field 'rlScreen1'", RelativeLayout.class);
    target.rlScreen2 = Utils.findRequiredViewAsType(source, R.id.rl_screen2, "field 'rlScreen2'", RelativeLayout.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.banner2 = Utils.findRequiredViewAsType(source, R.id.banner2, "field 'banner2'", Banner.class);
    target.playerView1 = Utils.findRequiredViewAsType(source, R.id.player_view1, "field 'playerView1'", PlayerView.class);
    target.playerView2 = Utils.findRequiredViewAsType(source, R.id.player_view2, "field 'playerView2'", PlayerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so after the first unbind this binding holds no reference to
    // the fragment.
    this.target = null;

    target.llRoot = null;
    target.rlScreen1 = null;
    target.rlScreen2 = null;
    target.banner1 = null;
    target.banner2 = null;
    target.playerView1 = null;
    target.playerView2 = null;
  }
}
