/*
 * Shows a company introduction string, passed in at construction, in the fragment's
 * tvCompanyIntroduction text view.
 */
package com.miretix.robotmanager.ui.shop

import androidx.core.os.bundleOf
import com.miretix.libcommon.fragment.BaseFragment
import com.miretix.robotmanager.databinding.FragmentProductDescribeBinding

class ProductDescirbeFragment(companyIntroduction: String = "") : BaseFragment<FragmentProductDescribeBinding, ProductViewModel>() {
    /**
     * Stores the text in the arguments bundle, which the getter below reads back; the empty
     * default also gives the class a no-argument constructor.
     */
    init { arguments = bundleOf("companyIntroduction" to companyIntroduction) }
    val companyIntroduction get() = requireArguments().getString("companyIntroduction")!!

    override fun initView() {

    }
    override fun initData() {
        mFragmentBinding.tvCompanyIntroduction.text = companyIntroduction
    }

    override fun getViewModelClass(): Class<ProductViewModel> = ProductViewModel::class.java
}
