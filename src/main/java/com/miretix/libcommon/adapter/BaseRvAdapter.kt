/*
 * Adapter base that holds a list of items, redraws every row whenever the list is replaced, and
 * hands each bound row's holder, binding and item to a subclass.
 */
package com.miretix.libcommon.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Desc   : RecyclerView Adapter基类
 */

abstract class BaseRvAdapter<E, V : ViewBinding> : RecyclerView.Adapter<CommonRvHolder<V>>() {

    /**
     * The JVM setter is renamed because a generated setData(List) would clash with the method
     * below; both paths assign the list and notify.
     */
    @set:JvmName("replaceData") var data: List<E> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setData(data: List<E>) {
        this.data = data
    }

    abstract override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<V>
    /**
     * The item is read at holder.adapterPosition, and that same value is passed on as the
     * position.
     */
    override fun onBindViewHolder(holder: CommonRvHolder<V>, position: Int) {
        onBindViewHolder(
            holder,
            holder.adapterPosition,
            holder.binding,
            data[holder.adapterPosition]
        )
    }

    /**
     * 绑定事件
     */
    abstract fun onBindViewHolder(holder: CommonRvHolder<V>, position: Int, binding: V, bean: E)
}
