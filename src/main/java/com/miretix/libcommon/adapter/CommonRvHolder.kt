/*
 * Lets a RecyclerView adapter keep each row's ViewBinding and reach its views through it.
 */
package com.miretix.libcommon.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class CommonRvHolder<V : ViewBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
