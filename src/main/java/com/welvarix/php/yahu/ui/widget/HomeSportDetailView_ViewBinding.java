/*
 * Connects a HomeSportDetailView to its layout. The constructor finds six required check buttons
 * under `source` and sends each one's check changes to `target.onCheckChanged`. It also stores two
 * of those buttons in TextView fields and looks up an optional RadioGroup and RecyclerView.
 * `unbind` undoes this: it clears the target's fields, removes every listener and drops the saved
 * references. It may run only once, because a second call throws.
 */
package com.welvarix.php.yahu.ui.widget;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvarix.yahu.R;

public final class HomeSportDetailView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until `unbind`; null means the bindings have already been cleared.
   */
  private HomeSportDetailView target;

  /**
   * Each button is also kept here as a plain View so that `unbind` can remove its listener after
   * the target's fields are cleared.
   */
  private View vrCountView;

  private View rollBallCountView;

  private View todayGameCountView;

  private View morningTradeCountView;

  private View serialPassCountView;

  private View championshipCountView;

  public HomeSportDetailView_ViewBinding(HomeSportDetailView target) {
    // Searches the target's own view tree, so the target is both the owner of the fields and the
    // root of the lookups.
    this(target, target);
  }

  public HomeSportDetailView_ViewBinding(final HomeSportDetailView target, View source) {
    this.target = target;
    View view;
    // A required lookup fails with an error naming the member when the id is absent from `source`.
    view = Utils.findRequiredView(source, R.id.home_roll_ball_count_rb, "method 'onCheckChanged'");
    // A CompoundButton is a TextView subclass, so the radio button can be stored as a TextView
    // while still receiving check events.
    target.sportRollBallCountTv = Utils.castView(view, R.id.home_roll_ball_count_rb, "field 'sportRollBallCountTv'", TextView.class);
    rollBallCountView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // All six listeners forward both arguments, so `onCheckChanged` must tell buttons apart by
        // the `button` it receives, not by which listener fired.
        target.onCheckChanged(button, isChecked);
      }
    });
    // Follows the same pattern as the first button, for the virtual-sports count.
    view = Utils.findRequiredView(source, R.id.home_vr_count_rb, "method 'onCheckChanged'");
    target.sportVRCountTv = Utils.castView(view, R.id.home_vr_count_rb, "field 'sportVRCountTv'", TextView.class);
    vrCountView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged(button, isChecked);
      }
    });
    // Optional lookups give null when the id is absent, so `sportCountRg` and `sportsRv` may be
    // null in the target.
    target.sportCountRg = Utils.findOptionalViewAsType(source, R.id.game_count_rb, "field 'sportCountRg'", RadioGroup.class);
    target.sportsRv = Utils.findOptionalViewAsType(source, R.id.rv_sport_type, "field 'sportsRv'", RecyclerView.class);
    ((CompoundButton) (todayGameCountView = Utils.findRequiredView(source, R.id.home_today_game_count_rb, "method 'onCheckChanged'"))).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // From here on the buttons are only listened to and saved, not assigned to target fields.
        target.onCheckChanged(button, isChecked);
      }
    });
    ((CompoundButton) (morningTradeCountView = Utils.findRequiredView(source, R.id.home_morning_trade_count_rb, "method 'onCheckChanged'"))).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged(button, isChecked);
      }
    });
    ((CompoundButton) (serialPassCountView = Utils.findRequiredView(source, R.id.home_serial_pass_count_rb, "method 'onCheckChanged'"))).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged(button, isChecked);
      }
    });
    ((CompoundButton) (championshipCountView = Utils.findRequiredView(source, R.id.home_championship_count_rb, "method 'onCheckChanged'"))).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCheckChanged(button, isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so the clean-up below still reaches
    // it.
    HomeSportDetailView target = this.target;
    // Guards against a double unbind, which would otherwise fail later on the already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's fields so the view stops holding child views it no longer owns.
    target.sportRollBallCountTv = null;
    target.sportVRCountTv = null;
    target.sportCountRg = null;
    target.sportsRv = null;

    ((CompoundButton) rollBallCountView).setOnCheckedChangeListener(null);
    rollBallCountView = null;
    ((CompoundButton) vrCountView).setOnCheckedChangeListener(null);
    vrCountView = null;
    ((CompoundButton) todayGameCountView).setOnCheckedChangeListener(null);
    todayGameCountView = null;
    ((CompoundButton) morningTradeCountView).setOnCheckedChangeListener(null);
    morningTradeCountView = null;
    ((CompoundButton) serialPassCountView).setOnCheckedChangeListener(null);
    serialPassCountView = null;
    ((CompoundButton) championshipCountView).setOnCheckedChangeListener(null);
    championshipCountView = null;
  }
}
