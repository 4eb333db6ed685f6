/*
 * Inflates the fragment_healthday layout, or wraps one already inflated, and exposes its blood,
 * heart and step widgets as typed, non-null fields. Both inflate overloads end in bind. bind looks
 * up each required ID under the root in a fixed order, then either builds the instance through the
 * private constructor or throws. The fields are final and set once, so a binding only reflects the
 * views found at bind time.
 */
package com.miretix.module_user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miretix.module_user.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;

public final class FragmentHealthdayBinding implements ViewBinding {
  /**
   * Returned by getRoot, whose return type is narrowed from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bloodHigh;

  @NonNull
  public final TextView bloodLow;

  @NonNull
  public final TextView bloodText;

  @NonNull
  public final TextView bloodTip;

  /**
   * chartBlood and chartHeart are LineChart views while chartStep is a BarChart, so code that
   * configures them must use the matching chart class.
   */
  @NonNull
  public final LineChart chartBlood;

  @NonNull
  public final LineChart chartHeart;

  @NonNull
  public final BarChart chartStep;

  @NonNull
  public final TextView heartNum;

  @NonNull
  public final TextView heartTime;

  @NonNull
  public final TextView stepText;

  @NonNull
  public final ConstraintLayout timeLayout;

  @NonNull
  public final TextView tvCariello;

  @NonNull
  public final TextView tvDistance;

  /**
   * tvNexttime and tvPrevtime are LinearLayout containers despite the tv prefix, so TextView
   * methods such as setText are not available on them.
   */
  @NonNull
  public final LinearLayout tvNexttime;

  @NonNull
  public final LinearLayout tvPrevtime;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTime;

  private FragmentHealthdayBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bloodHigh,
      @NonNull TextView bloodLow, @NonNull TextView bloodText, @NonNull TextView bloodTip,
      @NonNull LineChart chartBlood, @NonNull LineChart chartHeart, @NonNull BarChart chartStep,
      @NonNull TextView heartNum, @NonNull TextView heartTime, @NonNull TextView stepText,
      @NonNull ConstraintLayout timeLayout, @NonNull TextView tvCariello,
      @NonNull TextView tvDistance, @NonNull LinearLayout tvNexttime,
      @NonNull LinearLayout tvPrevtime, @NonNull TextView tvStep, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bloodHigh = bloodHigh;
    this.bloodLow = bloodLow;
    this.bloodText = bloodText;
    this.bloodTip = bloodTip;
    this.chartBlood = chartBlood;
    this.chartHeart = chartHeart;
    this.chartStep = chartStep;
    this.heartNum = heartNum;
    this.heartTime = heartTime;
    this.stepText = stepText;
    this.timeLayout = timeLayout;
    this.tvCariello = tvCariello;
    this.tvDistance = tvDistance;
    this.tvNexttime = tvNexttime;
    this.tvPrevtime = tvPrevtime;
    this.tvStep = tvStep;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthdayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and is not added anywhere; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. The parent still
    // supplies layout params, but the inflater does not add the view, so it returns the layout
    // root rather than the parent; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_healthday, parent, false);
    // attachToParent true with a null parent is not allowed: addView would be called on null and
    // throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws only after the root is
    // already attached to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHealthdayBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the throw below;
    // only reaching the return statement skips the throw.
    missingId: {
      // id is assigned before each lookup so that, on a break, it still holds the ID that was not
      // found. For example, if blood_high exists but blood_low does not, id equals R.id.blood_low
      // at the throw.
      id = R.id.blood_high;
      TextView bloodHigh = ViewBindings.findChildViewById(rootView, id);
      if (bloodHigh == null) {
        break missingId;
      }

      id = R.id.blood_low;
      TextView bloodLow = ViewBindings.findChildViewById(rootView, id);
      if (bloodLow == null) {
        break missingId;
      }

      id = R.id.blood_text;
      TextView bloodText = ViewBindings.findChildViewById(rootView, id);
      if (bloodText == null) {
        break missingId;
      }

      id = R.id.blood_tip;
      TextView bloodTip = ViewBindings.findChildViewById(rootView, id);
      if (bloodTip == null) {
        break missingId;
      }

      id = R.id.chart_blood;
      LineChart chartBlood = ViewBindings.findChildViewById(rootView, id);
      if (chartBlood == null) {
        break missingId;
      }

      id = R.id.chart_heart;
      LineChart chartHeart = ViewBindings.findChildViewById(rootView, id);
      if (chartHeart == null) {
        break missingId;
      }

      id = R.id.chart_step;
      BarChart chartStep = ViewBindings.findChildViewById(rootView, id);
      if (chartStep == null) {
        break missingId;
      }

      id = R.id.heart_num;
      TextView heartNum = ViewBindings.findChildViewById(rootView, id);
      if (heartNum == null) {
        break missingId;
      }

      id = R.id.heart_time;
      TextView heartTime = ViewBindings.findChildViewById(rootView, id);
      if (heartTime == null) {
        break missingId;
      }

      id = R.id.step_text;
      TextView stepText = ViewBindings.findChildViewById(rootView, id);
      if (stepText == null) {
        break missingId;
      }

      id = R.id.time_layout;
      ConstraintLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.tv_cariello;
      TextView tvCariello = ViewBindings.findChildViewById(rootView, id);
      if (tvCariello == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_nexttime;
      LinearLayout tvNexttime = ViewBindings.findChildViewById(rootView, id);
      if (tvNexttime == null) {
        break missingId;
      }

      id = R.id.tv_prevtime;
      LinearLayout tvPrevtime = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevtime == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException after all child lookups have passed.
      return new FragmentHealthdayBinding((ConstraintLayout) rootView, bloodHigh, bloodLow,
          bloodText, bloodTip, chartBlood, chartHeart, chartStep, heartNum, heartTime, stepText,
          timeLayout, tvCariello, tvDistance, tvNexttime, tvPrevtime, tvStep, tvTime);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when only tv_time is absent, the message ends with id/tv_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
