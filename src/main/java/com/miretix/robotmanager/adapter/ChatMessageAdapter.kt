/*
 * Binds chat messages into a RecyclerView row that holds both a left (direction 1) and a right
 * (direction 2) bubble, showing one side per message. For each bubble it sets the text, a video
 * icon for messageType 2, a retry warning icon when isSuccess is false, and an avatar loaded
 * through Glide. onBindViewHolder compares each row's getShowTime result with the previous row's
 * to decide whether the time header is shown. Bubble clicks and retry clicks are passed to the
 * MessageItemClickListener with the bound position.
 */
package com.miretix.robotmanager.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.miretix.robotmanager.R
import com.miretix.robotmanager.bean.MessageBean
import com.miretix.robotmanager.utils.DataSaveUtils
import com.bumptech.glide.Glide
import com.cxd.chatview.moudle.ChatView
import com.elvishew.xlog.XLog

import de.hdodenhof.circleimageview.CircleImageView

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 聊天记录列表适配器
 */
class ChatMessageAdapter(
    var items: List<MessageBean>,
    val onItemClickListener: MessageItemClickListener
) :
    RecyclerView.Adapter<ChatMessageAdapter.MessageHolder>() {

    /**
     * SERVICE_DATE_FORMAT_PATTERN is the format createTime strings are parsed with; the MESSAGE
     * patterns produce the header text.
     */
    companion object {
        const val MESSAGE_DATE_FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss"
        const val MESSAGE_TIME_FORMAT_PATTERN = "HH:mm"
        const val TALKING_DATE_FORMAT_PATTERN = "HH:mm:ss"
        const val SERVICE_DATE_FORMAT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"
    }


    /**
     * Each row inflates both bubble sides; onBindViewHolder hides one of them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_message, parent, false)
        return MessageHolder(view)
    }

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val item: MessageBean = items.get(position)

        // The first row compares against an empty string, and getShowTime always returns a
        // non-empty formatted time, so position 0 always shows its header.
        var lastTime: String = if (position == 0) {
            "";
        } else {
            getShowTime(items[position - 1].createTime)
        }

        // Example: two messages today at 10:05:12 and 10:05:50 both give "10:05", so the second
        // hides its header. Older messages include seconds in their text, so they share a header
        // only within the same second.
        if (lastTime.equals(getShowTime(item.createTime))) {
            holder.item_message_txt_time.visibility = View.GONE
        } else {
            holder.item_message_txt_time.visibility = View.VISIBLE
            holder.item_message_txt_time.text = getShowTime(item.createTime)
        }

        // Listeners are set on every bind because holders are recycled, so each one carries the
        // position of the row it was last bound to.
        holder.item_message_chat_left.setOnClickListener {
            onItemClickListener.onItemClickListener(position)
        }
        holder.item_message_chat_right.setOnClickListener {
            onItemClickListener.onItemClickListener(position)
        }

        // A direction other than 1 or 2 runs neither branch, so both sides keep whatever
        // visibility the holder's previous bind left.
        if (item.direction == 1) {//如果是机器人发送的消息
            holder.item_message_linear_left.visibility = View.VISIBLE
            holder.item_message_linear_right.visibility = View.GONE

            var showText: String = item.messageText
            if (item.messageType == 2) {
                holder.item_message_img_video_left.visibility = View.VISIBLE
            } else {
                holder.item_message_img_video_left.visibility = View.GONE
            }
            holder.item_message_txt_context_left.text = showText

            //重试点击事件
            holder.item_message_img_warn_left.setOnClickListener {
                // The icon is hidden before the retry callback, and it stays hidden until a rebind
                // sets it again from isSuccess.
                holder.item_message_img_warn_left.visibility = View.GONE
                onItemClickListener.onRetryItemClickListener(position)
            }
            // Both cases set visibility explicitly so a recycled holder does not keep a warning
            // icon from another message.
            if (item.isSuccess) {//已经发送成功或收到了
                holder.item_message_img_warn_left.visibility = View.GONE
            } else {
                holder.item_message_img_warn_left.visibility = View.VISIBLE
            }

            //左侧头像
            Glide.with(holder.itemView).load(R.drawable.icon_head_xiaoli)
                .error(R.drawable.icon_avatar).into(holder.item_chat_head_left)

        } else if (item.direction == 2) {//如果是用户发送的消息

            // Mirrors the direction 1 branch on the right side; the avatar comes from the saved
            // user's headImg, and Glide shows icon_avatar on error.
            holder.item_message_linear_right.visibility = View.VISIBLE
            holder.item_message_linear_left.visibility = View.GONE

            var showText: String = item.messageText
            if (item.messageType == 2) {
                holder.item_message_img_video_right.visibility = View.VISIBLE
            } else {
                holder.item_message_img_video_right.visibility = View.GONE
            }
            holder.item_message_txt_context_right.text = showText

            //重试点击事件
            holder.item_message_img_warn_right.setOnClickListener {
                holder.item_message_img_warn_right.visibility = View.GONE
                onItemClickListener.onRetryItemClickListener(position)
            }
            if (item.isSuccess) {//已经发送成功或收到了
                holder.item_message_img_warn_right.visibility = View.GONE
            } else {
                holder.item_message_img_warn_right.visibility = View.VISIBLE
            }

            //右侧头像
            Glide.with(holder.itemView).load(DataSaveUtils.getUserInfo()?.let { it1 -> it1.user?.headImg }).error(R.drawable.icon_avatar).into(holder.item_chat_head_right)

        }

    }


    //今天的消息只显示时分，更早的消息显示完整时间
    private fun getShowTime(createTimeStr: String?): String {
        val showTime: String?
        val createTime: Long? = if (createTimeStr.isNullOrEmpty()) {
            // A null or empty createTime is treated as the current moment, so it shows today's
            // hours and minutes.
            System.currentTimeMillis()
        } else {
            SimpleDateFormat(SERVICE_DATE_FORMAT_PATTERN, Locale.getDefault()).parse(createTimeStr)?.time
        }

        // These formatters use the default locale and time zone, so "today" means the device's
        // local calendar day.
        val dateFormat = SimpleDateFormat(MESSAGE_DATE_FORMAT_PATTERN)
        val timeFormat = SimpleDateFormat(MESSAGE_TIME_FORMAT_PATTERN)
        val dayFormat = SimpleDateFormat("yyyy-MM-dd")
        // Formatting and then parsing with the day pattern cuts each time to local midnight, so
        // the difference is a whole number of days in milliseconds. Example: created yesterday
        // 23:00, now 00:30, difference 86,400,000, which takes the second branch.
        val createDay = dayFormat.parse(dayFormat.format(createTime))
        val currDay = dayFormat.parse(dayFormat.format(Date()))

        // Only a difference of zero or less gives "HH:mm", so future dates also count as today;
        // every other branch gives the same full date-time format.
        if (currDay.time - createDay.time <= 0) {//今天
            showTime = timeFormat.format(createTime)//显示时分
        } else if (currDay.time - createDay.time > 0 && currDay.time - createDay.time <= (24 * 60 * 60 * 1000)) {//昨天
            showTime = dateFormat.format(createTime)//显示完整时间
        } else if (currDay.time - createDay.time > (24 * 60 * 60 * 1000) && currDay.time - createDay.time <= (48 * 60 * 60 * 1000)) {//前天
            showTime = dateFormat.format(createTime)//显示完整时间
        } else {
            showTime = dateFormat.format(createTime)//显示完整时间
        }

        return showTime
    }

    /**
     * 获取视频通话通话总时长
     */
    private fun formatVideoTalkingTime(startTime: String, endTime: String): String {
        // A string that does not match the pattern makes parse throw; "未知" is returned only when
        // parse yields null.
        val serviceDateFormat = SimpleDateFormat(SERVICE_DATE_FORMAT_PATTERN, Locale.getDefault())
        val startTimeLong: Long? = serviceDateFormat.parse(startTime)?.time
        val endTimeLong: Long? = serviceDateFormat.parse(endTime)?.time
        if (startTimeLong != null && endTimeLong != null) {
            return formatVideoTalkingTime(startTimeLong, endTimeLong)
        }
        return "未知"
    }

    /**
     * 获取视频通话通话总时长
     */
    private fun formatVideoTalkingTime(startTime: Long, endTime: Long): String {
        XLog.i("开始时间:$startTime,结束时间:$endTime")
        //判断结束时间大于开始时间才有意义
        if (startTime < endTime) {
            // Example: start 0, end 125,000 ms gives 125 s, which is minutes 2 and seconds 5, so
            // the result is "02:05". Minutes are not wrapped at 60, so 3,700 s gives "61:40".
            val talkingTime = (endTime - startTime) / 1000
            // 计算分钟数
            val minutes = talkingTime / 60
            // 计算剩余的秒数
            val seconds = talkingTime % 60
            val time = (if (minutes < 10) {
                "0$minutes"
            } else {
                minutes.toString()
            }) + ":" + (if (seconds < 10) {
                "0$seconds"
            } else {
                seconds.toString()
            })

            return time
        } else {
            return ""
        }
    }

    /**
     * 根据视频通话状态获取文本信息
     */
    private fun getTextByVideoType(videoState: Int, videoTalkingTime: Long = 0): String {
        // States 1 and 2 give the same text; any unlisted state falls to "未知状态".
        return when (videoState) {
            1 -> {
                "已取消"
            }

            2 -> {
                "已取消"
            }

            3 -> {
                "对方无应答"
            }

            4 -> {
                "对方已拒绝"
            }

            5 -> {
                "已拒绝"
            }

            6 -> {
                "占线未接通"
            }

            7 -> {
                "对方忙"
            }

            // videoTalkingTime is treated as epoch milliseconds and formatted as a clock time in
            // the default time zone.
            8 -> {
                "已接通,通话时间:${SimpleDateFormat(TALKING_DATE_FORMAT_PATTERN).format(videoTalkingTime)}"
            }

            else -> {
                "未知状态"
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Each view is looked up once per holder, and the fields are named after the layout ids they
     * come from.
     */
    inner class MessageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val item_message_txt_time: TextView = itemView.findViewById(R.id.item_message_txt_time)
        val item_message_linear_left: RelativeLayout = itemView.findViewById(R.id.item_message_linear_left)
        val item_message_chat_left: ChatView = itemView.findViewById(R.id.item_message_chat_left)
        val item_message_img_video_left: ImageView = itemView.findViewById(R.id.item_message_img_video_left)
        val item_message_txt_context_left: TextView = itemView.findViewById(R.id.item_message_txt_context_left)
        val item_message_img_warn_left: ImageView = itemView.findViewById(R.id.item_message_img_warn_left)
        val item_chat_head_left: CircleImageView = itemView.findViewById(R.id.item_chat_head_left)
        val item_message_linear_right: RelativeLayout = itemView.findViewById(R.id.item_message_linear_right)
        val item_message_chat_right: ChatView = itemView.findViewById(R.id.item_message_chat_right)
        val item_message_img_video_right: ImageView = itemView.findViewById(R.id.item_message_img_video_right)
        val item_message_txt_context_right: TextView = itemView.findViewById(R.id.item_message_txt_context_right)
        val item_message_img_warn_right: ImageView = itemView.findViewById(R.id.item_message_img_warn_right)
        val item_chat_head_right: CircleImageView = itemView.findViewById(R.id.item_chat_head_right)
    }

    /**
     * Both callbacks receive the position captured when the row was last bound, not one looked up
     * at click time.
     */
    interface MessageItemClickListener {
        fun onItemClickListener(position: Int)
        fun onRetryItemClickListener(position: Int)
    }

}
