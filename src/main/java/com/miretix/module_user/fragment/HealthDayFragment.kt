/*
 * Shows one day of a device's heart rate, blood pressure and step data as two line charts and one
 * bar chart, with a date bar above them. The device id is kept in the fragment arguments and
 * copied into imei, and every request sends that id with the day shown in tvTime. Each chart is
 * configured once and given an initial, possibly empty, data set, so later refreshes can update or
 * replace that data. The view model's LiveData drives the charts: each observer refills one
 * backing list and redraws one chart. Changing the day through the arrows or the calendar clears
 * all three lists and charts before the new data is requested.
 */
package com.miretix.module_user.fragment

import android.graphics.Color
import android.graphics.DashPathEffect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.core.os.bundleOf
import com.miretix.libcommon.fragment.BaseFragment
import com.miretix.libcommon.utils.DateUtils
import com.miretix.libcommon.utils.ScreenUtils
import com.miretix.module_user.R
import com.miretix.module_user.activity.health.HealthViewModel
import com.miretix.module_user.bean.HeartDayItem
import com.miretix.module_user.bean.StepDayItem
import com.miretix.module_user.bean.StepResponse
import com.miretix.module_user.databinding.FragmentHealthdayBinding
import com.miretix.module_user.utils.MyMarkerView
import com.miretix.module_user.utils.SystemUtils
import com.miretix.module_user.utils.calendar.CalendarView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.github.mikephil.charting.utils.Utils

/**
 * 单日心率、血压、步数数据
 */
class HealthDayFragment(iMei: String = ""): BaseFragment<FragmentHealthdayBinding, HealthViewModel>() {

    /**
     * Stores the constructor id in the arguments bundle, so the getter below reads it from there
     * rather than from the constructor parameter.
     */
    init { arguments = bundleOf("iMei" to iMei) }
    /**
     * Throws if the arguments have no "iMei" string, because of the non-null assertion.
     */
    val iMei get() = requireArguments().getString("iMei")!!

    /**
     * Backing lists for the three charts; only the observers in initView fill them, and cleardata
     * empties them.
     */
    private val heartList = mutableListOf<HeartDayItem>()
    private  val bloodList = mutableListOf<HeartDayItem>()
    private val stepList = mutableListOf<StepDayItem>()
    /**
     * Copy of the argument id. Every request helper reads this, and the fetches in initData, the
     * calendar callback and cleardata are skipped while it is empty.
     */
    var imei: String = ""
    /**
     * Shows today's date and a zero heart rate, wires the previous and next day arrows and the
     * calendar, requests the first day's data, and then builds the three charts.
     */
    override fun initData() {
        imei = iMei
        // The placeholder keeps the four-character unit suffix that setHeartnum's spans rely on.
        setHeartnum("0次/分钟")
        mFragmentBinding.tvTime?.setText(DateUtils.getStringDateShort())
        setIvRightVisibility()
        // 前一天
        mFragmentBinding.tvPrevtime?.setOnClickListener {
            // Moves the shown date back one day. setIvRightVisibility then re-checks the next
            // arrow, and cleardata resets the charts and re-requests data for the new date.
            mFragmentBinding.tvTime?.setText(DateUtils.getPreviousDay(mFragmentBinding.tvTime.text.toString(), 1))
            setIvRightVisibility()
            cleardata()
        }
        //后一天
        mFragmentBinding.tvNexttime?.setOnClickListener {
            // Forward step, mirroring the previous-day handler; the arrow is only visible while
            // the shown date is before today.
            mFragmentBinding.tvTime?.setText(
                DateUtils.getNextDay_year(
                    mFragmentBinding.tvTime.text.toString(),
                    1
                )
            )
            setIvRightVisibility()
            cleardata()
        }

        // 1.获取心率、血压数据,需要传入时间参数、设备ID参数
        if (mFragmentBinding.tvTime.text.toString().isNotEmpty() && imei.isNotEmpty()) {
            // Heart rate and blood pressure go through the same view model call with different
            // type ids, and steps use a separate call.
            getHealthByType(mFragmentBinding.tvTime?.text.toString())
            getBloodByType(mFragmentBinding.tvTime?.text.toString())
            // 2.获取步数数据，需要传入时间参数、设备ID参数
            getStepDay(mFragmentBinding.tvTime?.text.toString())
        }

        // 3.点击日期弹出日历，选择后刷新数据
        mFragmentBinding.tvTime?.setOnClickListener { view ->
            activity?.let { act ->
                SystemUtils.setBackGray(act, true)
                // The calendar callback receives the picked date string and writes it into tvTime
                // before reloading.
                CalendarView.Calendar_health(act) {
                    mFragmentBinding.tvTime.setText(it)
                    if (mFragmentBinding.tvTime.text.toString().isNotEmpty() && imei.isNotEmpty()) {
                        cleardata()
                        getHealthByType(mFragmentBinding.tvTime.text.toString())
                        getBloodByType(mFragmentBinding.tvTime.text.toString())
                        getStepDay(mFragmentBinding.tvTime.text.toString())
                    }
                }?.showAtLocation(view, Gravity.BOTTOM, 0, 0)
            }
        }

        // These calls also attach data sets to the charts. cleardata casts chart data to LineData,
        // so it needs them to have run first.
        init_heart()
        init_blood()
        init_step()

    }

    /**
     * Makes the next-day arrow visible only when today's date is strictly later than the shown
     * date. If the shown date is today, the arrow is hidden so the user cannot step into the
     * future.
     */
    private fun setIvRightVisibility() {
        var calendarSDate = DateUtils.getNowDateShort()
        var have1Day = false
        if (calendarSDate != null && mFragmentBinding.tvTime.text.toString().length > 0) {
            // Compares millisecond times. strToDate must parse the tvTime text, or the non-null
            // assertion throws.
            if (calendarSDate.time > DateUtils.strToDate(mFragmentBinding.tvTime.text.toString())!!.time) {
                have1Day = true
            } else {
                have1Day = false
            }
        }
        // INVISIBLE rather than GONE keeps the arrow's space, so the date bar layout does not
        // shift.
        mFragmentBinding.tvNexttime.visibility = if (have1Day) View.VISIBLE else View.INVISIBLE;
    }

    override fun initView() {

        // Each step response replaces stepList completely, then redraws the bar chart and the
        // totals.
        mViewModel.stepResponse.observe(this, Observer {
            stepList.clear()
            stepList.addAll(it.Items)
            setData_step(it)
        })

        // A null or empty Items leaves bloodList empty, so setData_blood draws two empty series.
        mViewModel.blooddayitems.observe(this, Observer {
            bloodList.clear()
            if(!it.Items.isNullOrEmpty()){
                bloodList.addAll(it.Items)
            }
            setData_blood()
        })

        // Same replace-then-redraw pattern for the heart line chart.
        mViewModel.heartdayitems.observe(this, Observer {
            heartList.clear()
            if (!it.Items.isNullOrEmpty()) {
                heartList.addAll(it.Items)
            }
            setData()

        })
    }


    /**
     * Draws the value large and the unit small, assuming the last four characters are the unit
     * "次/分钟". For "72次/分钟" (length 6), characters 0 to 2 get 40dp and 2 to 6 get 15dp. A string
     * shorter than four characters would give a negative span end.
     */
    fun setHeartnum(num: String) {
        var heartnum = SpannableString(num)
        val sizeSpan =
            AbsoluteSizeSpan(ScreenUtils.dpToPx(40))//px为单位
        heartnum.setSpan(sizeSpan, 0, heartnum.length - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //字体大小

        val sizeSpan1 =
            AbsoluteSizeSpan(ScreenUtils.dpToPx(15))//px为单位
        heartnum.setSpan(
            sizeSpan1,
            heartnum.length - 4,
            heartnum.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        mFragmentBinding.heartNum.setText(heartnum)
    }

    /**
     * Configures the heart line chart: touch works for selecting points, but dragging and scaling
     * are off. The fixed Y range is 0 to 120, and only the right axis is shown.
     */
    fun init_heart() {
        mFragmentBinding.chartHeart.description.isEnabled = false;

        mFragmentBinding.chartHeart.setTouchEnabled(true);
        mFragmentBinding.chartHeart.isDragEnabled = false;
        mFragmentBinding.chartHeart.setScaleEnabled(false);
        mFragmentBinding.chartHeart.setDrawGridBackground(false);
        mFragmentBinding.chartHeart.setHighlightPerDragEnabled(true);
        mFragmentBinding.chartHeart.setPinchZoom(true);
        // Tapping a point copies its x, formatted as a time, into heartTime and its y, as a whole
        // number, into the large heart rate text.
        mFragmentBinding.chartHeart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {

                mFragmentBinding.heartTime.setText(
                    DateUtils.formatTime(
                        e?.getX()!!.toLong()
                    )
                )
                setHeartnum("${e?.y?.toInt()}次/分钟")
            }

            override fun onNothingSelected() {
            }
        })
        // 创建 MarkerView
        val marker = MyMarkerView(context, R.layout.custom_marker_view)
        // The marker needs the chart reference to place itself relative to the selected point.
        marker.setChartView(mFragmentBinding.chartHeart)
        mFragmentBinding.chartHeart.marker = marker

        val xAxis: XAxis = mFragmentBinding.chartHeart.getXAxis()
        //底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        // Heart x values are raw LastUpdate values, so labels format them directly. The blood
        // chart instead scales its labels by 1000.
        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return DateUtils.formatTime(value.toLong())!!
            }
        }

        //x轴线条
        xAxis.setDrawAxisLine(false);
        //方格
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(false)
        val leftAxis: YAxis = mFragmentBinding.chartHeart.getAxisLeft()
        // Values outside 0 to 120 are drawn outside the fixed range and are not rescaled into
        // view.
        leftAxis.axisMaximum=120F
        leftAxis.axisMinimum=0F
        leftAxis.setGranularityEnabled(true)
        //y轴线条
        leftAxis.setDrawAxisLine(false);
        //横方格
        leftAxis.setDrawGridLines(false);
        //不显示y值为0时的线条
        leftAxis.setDrawZeroLine(false)
        //不显示Y轴
        leftAxis.setEnabled(false)


        // The right axis is the only visible Y axis and shows the same 0 to 120 range as the
        // hidden left one.
        val rightAxis: YAxis = mFragmentBinding.chartHeart.getAxisRight()
        rightAxis.axisMaximum=120F
        rightAxis.axisMinimum=0F
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false)
        rightAxis.setEnabled(true)
        rightAxis.setGranularityEnabled(false)
        // Attaches a first data set, empty unless the heart observer has already filled heartList.
        // Later setData calls then update that set in place.
        setData()


        mFragmentBinding.chartHeart.animateX(1500);
        val l = mFragmentBinding.chartHeart.getLegend()
        l.xEntrySpace = 10f
        l.yEntrySpace = 10f
        l.setEnabled(false)

    }

    /**
     * Configures the blood pressure chart with two series on a fixed 40 to 180 scale. Selecting a
     * point in either series shows the systolic and diastolic values at the same index.
     */
    fun init_blood() {
        mFragmentBinding.chartBlood.getDescription().setEnabled(false);
        mFragmentBinding.chartBlood.setTouchEnabled(true);

        mFragmentBinding.chartBlood.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // 获取图标当前显示的数据集
                val mpLineChart = mFragmentBinding.chartBlood
                val lineData = mpLineChart.lineData
                // Index 0 is systolic and index 1 is diastolic, matching the order setData_blood
                // adds them in.
                val set1 = lineData.getDataSetByIndex(0) as LineDataSet
                val set2 = lineData.getDataSetByIndex(1) as LineDataSet
                val entryIndex: Int
                val entry1: Entry
                val entry2: Entry
                // Both series are built from bloodList in the same order, so an index from one
                // series points to the reading taken at the same time in the other.
                if (h!!.dataSetIndex==0){
                    // 当前点击的是set1数据集
                    // e是set1的一个数据点，获取该数据点在set1中的索引
                    entryIndex = set1.getEntryIndex(e)
                    // 获取set1该索引(x值)处的y值
                    entry1 = set1.getEntryForIndex(entryIndex);
                    // 获取set2相同索引(x值)处的y值
                    entry2 = set2.getEntryForIndex(entryIndex);
                }else{
                    // 当前点击的是set2数据集
                    // e是set2的一个数据点，获取该数据点在set2中的索引
                    entryIndex = set2.getEntryIndex(e)
                    // 获取set1该索引(x值)处的y值
                    entry1 = set1.getEntryForIndex(entryIndex);
                    // 获取set2相同索引(x值)处的y值
                    entry2 = set2.getEntryForIndex(entryIndex);
                }
                // Shows y as a float, for example "收缩压:120.0", unlike setData_blood, which shows
                // it as a whole number.
                mFragmentBinding?.bloodHigh?.setText("收缩压:" +entry1.y)
                mFragmentBinding?.bloodLow?.setText("舒张压:" +entry2.y)
            }

            override fun onNothingSelected() {
            }
        })
        //方格
        mFragmentBinding.chartBlood?.setDrawGridBackground(false);
        mFragmentBinding.chartBlood?.isDragEnabled = false;
        mFragmentBinding.chartBlood?.setScaleEnabled(false);
        mFragmentBinding.chartBlood?.setPinchZoom(true);
        val xAxis: XAxis = mFragmentBinding.chartBlood.getXAxis()
        //底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)

        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Blood x values are LastUpdate divided by 1000, and multiplying by 1000 here
                // gives labels the same scale as the heart chart's. For example, x = 1234.5 is
                // formatted as 1234000.
                return DateUtils.formatTime(value.toLong() * 1000)!!
            }
        }

        //x轴线条
        xAxis.setDrawAxisLine(false);
        //方格
        xAxis.setDrawGridLines(false);
        xAxis.setAvoidFirstLastClipping(false)
        val leftAxis: YAxis = mFragmentBinding.chartBlood.getAxisLeft()
        leftAxis.axisMaximum=180F
        leftAxis.axisMinimum=40F
        // Overridden by the later setDrawGridLines(false), so no horizontal grid lines are drawn.
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true)
        //y轴线条
        leftAxis.setDrawAxisLine(false);
        //横方格
        leftAxis.setDrawGridLines(false);
        //显示y值为0时的线条
        leftAxis.setDrawZeroLine(true)
        //不显示Y轴
        leftAxis.setEnabled(false)


        val rightAxis: YAxis = mFragmentBinding.chartBlood.getAxisRight()
        rightAxis.axisMaximum=180F
        rightAxis.axisMinimum=40F
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(true)
        rightAxis.setEnabled(true)
        rightAxis.setGranularityEnabled(false)

        // Builds the first two series, empty unless blood data has already arrived.
        setData_blood()

        mFragmentBinding.chartBlood.animateX(1500);
        // 图例label
        val l = mFragmentBinding.chartBlood.getLegend()
        l.setEnabled(false)
    }

    /**
     * Configures the step bar chart: no zoom or drag, a zero-based Y axis and index labels on the
     * X axis.
     */
    fun init_step() {
        mFragmentBinding.chartStep.description.isEnabled = false;
        mFragmentBinding.chartStep?.setMaxVisibleValueCount(60);
        mFragmentBinding.chartStep?.setPinchZoom(false);
        mFragmentBinding.chartStep?.setDragEnabled(false);
        mFragmentBinding.chartStep?.setScaleEnabled(false);
        mFragmentBinding.chartStep?.setDrawBarShadow(false);
        mFragmentBinding.chartStep?.setDrawGridBackground(false);
        val leftAxis: YAxis = mFragmentBinding.chartStep.getAxisLeft()
        leftAxis.setDrawGridLines(false)


        val xAxis: XAxis = mFragmentBinding.chartStep.getXAxis()
        //底部显示
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        //方格
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.valueFormatter =object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                // Bars are placed at list positions 0, 1, 2, ..., so the label is the bar's index,
                // not a time.
                return (value.toInt()).toString()
            }
        }

        xAxis.setAvoidFirstLastClipping(false)
        val leftAxis1: YAxis = mFragmentBinding.chartStep.getAxisLeft()
        leftAxis1.axisMinimum=0F
        //不显示Y轴
        leftAxis1.setEnabled(false)
        leftAxis1.setDrawAxisLine(false);
        leftAxis1.setDrawGridLines(false);

        val rightAxis: YAxis = mFragmentBinding.chartStep.getAxisRight()
        rightAxis.axisMinimum=0F
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(true)
        rightAxis.setDrawAxisLine(false);
        rightAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String? {
                // Right axis labels are hidden at or below 10. A tick at 5 shows nothing, and a
                // tick at 200 shows "200".
                return if(value > 10f){
                    (value.toInt()).toString()
                }else{
                    ""
                }
            }

        }
        leftAxis.setDrawGridLines(false);

        // null writes zero totals and attaches a first BarData, so later calls take the
        // update-in-place branch.
        setData_step(null)


        mFragmentBinding.chartStep.animateY(1500);
        val l = mFragmentBinding.chartStep.getLegend()
        l.setEnabled(false)
    }


    /**
     * Rebuilds the heart series from heartList, last item first, so the list's last reading
     * becomes the first point. The middle point, index size/2 (index 2 of 5), sets the time and
     * heart rate labels.
     */
    private fun setData() {
        val values = ArrayList<Entry>()
        for (i in heartList.size - 1 downTo  0) {
            val `val` = heartList[i].Heartbeat;
            // Each entry carries a thumb drawable as its icon, but the data set turns icon drawing
            // off.
            values.add(Entry(heartList[i].LastUpdate.toFloat(), `val`.toFloat(), resources.getDrawable(R.mipmap.seekbar_thumb_blue)));
        }
        if (values.size > 0) {
            mFragmentBinding.heartTime?.setText(DateUtils.formatTime(values.get(values.size / 2).x.toLong()))
            setHeartnum("${values.get(values.size / 2).y.toInt()}次/分钟")
        };

        // After init_heart the chart already has a data set, so this branch swaps its values and
        // tells the data and the chart to recompute their bounds.
        if (mFragmentBinding.chartHeart.getData() != null &&
            mFragmentBinding.chartHeart.getData().getDataSetCount() > 0
        ) {
            val set1 =
                mFragmentBinding.chartHeart.getData().getDataSetByIndex(0) as LineDataSet
            // An empty values list empties the line without removing the data set, so the chart
            // keeps its styling.
            set1.values = values
            set1.notifyDataSetChanged()
            mFragmentBinding.chartHeart.getData().notifyDataChanged();
            mFragmentBinding.chartHeart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            val set1 =
                LineDataSet(values, "心率");
            set1.setDrawIcons(false);
            set1.setDrawValues(false)
            set1.setDrawCircles(false)
            set1.color = Color.parseColor("#A8B5FD")
            set1.setDrawFilled(true);
            // Horizontal Bezier smooths the line between readings while keeping each reading's x
            // position.
            set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER)

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.fade_red);
                set1.setFillDrawable(drawable);
            };

            val dataSets = java.util.ArrayList<ILineDataSet>();
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data = LineData(dataSets);

            // set data
            mFragmentBinding.chartHeart.setData(data);
            mFragmentBinding.chartHeart.invalidate()
        }
    }

    /**
     * Empties the backing lists, resets the text to placeholders, clears both line charts' values
     * and zeroes the step chart. Then, if a device id is set, it requests all three data types for
     * the current tvTime date.
     */
    fun cleardata(){
        heartList.clear()
        bloodList.clear()
        stepList.clear()
        mFragmentBinding.heartTime.setText("--")
        setHeartnum("0次/分钟")
        mFragmentBinding?.bloodHigh?.setText("收缩压:--")
        mFragmentBinding?.bloodLow?.setText("舒张压:--")
        (mFragmentBinding.chartHeart.data as LineData).clearValues()
        (mFragmentBinding.chartBlood.data as LineData).clearValues()

        // The charts must recompute their bounds after clearValues, or they would keep the old
        // value range.
        mFragmentBinding.chartHeart.notifyDataSetChanged();
        mFragmentBinding.chartBlood.notifyDataSetChanged();

        // Run after stepList.clear(), so it draws an empty bar chart with zero totals.
        setData_step(null)

        if (imei.isNotEmpty()) {
            getHealthByType(mFragmentBinding.tvTime.text.toString())
            getBloodByType(mFragmentBinding.tvTime.text.toString())
            getStepDay(mFragmentBinding.tvTime.text.toString())
        }

    }

    /**
     * 获取步数数据
     */
    private fun getStepDay(time: String) {
        // The request covers the given day for this device; results arrive through stepResponse.
        mViewModel.getStepByType(
            time,
            imei,
            8
        )
    }

    /**
     * 获取心率数据
     */
    private fun getHealthByType(time: String) {
        // Asks for the span from the given day to the next day with type id 1. The blood request
        // uses the same call with type id 2.
        mViewModel.getHealthByType(
            startTime = time,
            end = DateUtils.getNextDay_year(time, 1),
            imei = imei,
            timeOffset = 8,
            typeId = 1
        )
    }

    /**
     * 获取血压数据
     */
    private fun getBloodByType(time: String) {
        // Positional form of the heart request, with type id 2 and the same one-day window.
        mViewModel.getHealthByType(
            time,
            DateUtils.getNextDay_year(time, 1),
            imei,
            8,
            2
        )
    }

    /**
     * Always builds a new LineData with systolic as set 0 and diastolic as set 1, both from
     * bloodList in reverse. The selection listener depends on that order.
     */
    private fun setData_blood() {


        val dataSets = java.util.ArrayList<ILineDataSet>()

        // The loop runs twice: z = 0 builds the systolic series from Shrink, and z = 1 builds the
        // diastolic series from Diastolic.
        for (z in 0 until 2) {
            var values: java.util.ArrayList<Entry> = java.util.ArrayList<Entry>();
            if (z == 0) {
                for (i in bloodList.size -1 downTo 0) {
                    values.add(
                        Entry(
                            (bloodList[i].LastUpdate.toFloat() / 1000), bloodList[i].Shrink
                                .toFloat()
                        )
                    );
                }
            } else if (z == 1) {
                for (i in bloodList.size -1 downTo 0) {
                    values.add(
                        Entry(
                            (bloodList[i].LastUpdate.toFloat() / 1000f),
                            bloodList[i].Diastolic.toFloat()
                        )
                    );
                }
            };
            var set1: LineDataSet;
            if (z == 0) {
                if (values.size > 0) {
                    // The middle reading, values.size/2, fills the summary text. With an empty
                    // list, the text set by cleardata stays.
                    mFragmentBinding?.bloodHigh?.setText("收缩压:" + values.get(values.size / 2).y.toInt())
                }
                set1 = LineDataSet(values, "收缩压")
                set1.setDrawIcons(false);
                set1.setDrawValues(false)
                set1.setColor(Color.parseColor("#6889FF"));
                set1.setDrawFilled(true);

                // set color of filled area
                if (Utils.getSDKInt() >= 18) {
                    // drawables only supported on api level 18 and above
                    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.fade_bloodhigh);
                    set1.setFillDrawable(drawable);
                }

                set1.lineWidth = 1f
                set1.formLineWidth = 1f
                // The dash effect and form settings style only the legend form, and the legend is
                // disabled in init_blood.
                set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
                set1.formSize = 15f
                set1.valueTextSize = 9f
                set1.setDrawCircles(true)
                dataSets.add(set1) // add the data sets
            } else if (z == 1) {
                if (values.size > 0) {
                    mFragmentBinding?.bloodLow?.setText("舒张压:" + values.get(values.size / 2).y.toInt())
                }

                set1 = LineDataSet(values, "舒张压")
                set1.setDrawIcons(false);
                set1.setDrawValues(false)
                set1.setColor(Color.parseColor("#F36B5F"));
                set1.setDrawFilled(true);

                // set color of filled area
                if (Utils.getSDKInt() >= 18) {
                    // drawables only supported on api level 18 and above
                    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.fade_bloodlow);
                    set1.setFillDrawable(drawable);
                }

                set1.lineWidth = 1f
                set1.formLineWidth = 1f
                set1.formLineDashEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
                set1.formSize = 15f
                set1.valueTextSize = 9f
                set1.setDrawCircles(true)
                dataSets.add(set1) // add the data sets
            }
        };
        // create a data object with the data sets
        val data = LineData(dataSets);

        // set data
        mFragmentBinding.chartBlood.setData(data);
        mFragmentBinding.chartBlood.invalidate()
    }

    /**
     * Writes the totals from the response, or zeros for null, then rebuilds the bars from
     * stepList. Callers must update stepList first, as the observer and cleardata do.
     */
    fun setData_step(stepResponse: StepResponse?) {
        if (stepResponse != null) {
            mFragmentBinding.tvStep.text = "步数: " + stepResponse.Step
            mFragmentBinding?.tvDistance?.text = "公里数: " + stepResponse.Distance
            mFragmentBinding?.tvCariello?.text = "卡路里: " + stepResponse.Cariello
        }else{
            mFragmentBinding?.tvStep?.text = "步数: 0"
            mFragmentBinding?.tvDistance?.text = "公里数: 0"
            mFragmentBinding?.tvCariello?.text = "卡路里: 0"
        }
        val values = ArrayList<BarEntry>()
        for (i in 0 until stepList.size) {
            // Bar x is the item's position in stepList, not its time, which matches the index
            // labels in init_step.
            values.add(BarEntry(i.toFloat(), stepList[i].Steps.toFloat()))
        }
        // After init_step this branch updates the existing BarDataSet in place, keeping its color
        // settings.
        if ((mFragmentBinding.chartStep.data != null) &&
            ((mFragmentBinding.chartStep.data as BarData).dataSetCount > 0)
        ) {
            val set1 =
                (mFragmentBinding.chartStep.data as BarData).getDataSetByIndex(0) as BarDataSet
            set1.setValues(values)

            (mFragmentBinding.chartStep.data as BarData).notifyDataChanged()
            mFragmentBinding.chartStep.notifyDataSetChanged()
        } else {
            val set1: BarDataSet
            set1 = BarDataSet(values, "Data Set")
            set1.setColors(ColorTemplate.getHoloBlue())
            set1.setDrawValues(false)
            // Overrides the holo blue set just above, so bars use this single color.
            set1.setColor(Color.parseColor("#6889FF"))
            val dataSets = ArrayList<IBarDataSet>()
            dataSets.add(set1)
            val data = BarData(dataSets)
            mFragmentBinding.chartStep.setData(data)
            // Fit bars pads the X range so the first and last bars are not cut off at the edges.
            mFragmentBinding.chartStep.setFitBars(true)
        }
        // Redraws the step chart on both branches.
        mFragmentBinding.chartStep.invalidate()
    }

    /**
     * Tells BaseFragment which view model class to provide as mViewModel.
     */
    override fun getViewModelClass(): Class<HealthViewModel> {
        return HealthViewModel::class.java
    }


}
