/*
 * Lists the emergency contacts for one crowID. initData reads crowID, with -1 as the default. It
 * then wires an adapter over a list this activity owns and observes the view model's contactList.
 * onResume asks the view model to fetch on every resume, and each result replaces the list
 * contents, refreshes the adapter and toggles the empty layout. Both the add button and a tapped
 * item open the same route; only an item tap passes the contact object.
 */
package com.miretix.module_user.activity.contact

import android.view.View

import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.activity.BaseActivity
import com.miretix.module_user.adapter.EmergencyContactAdapter
import com.miretix.module_user.bean.UrgentContacts
import com.miretix.module_user.databinding.ActivityEmergencyContactBinding
import com.miretix.module_user.dialog.QRCodeDialog

@Route(path = "/robotapp/ContactList")
class ContactListActivity : BaseActivity<ActivityEmergencyContactBinding, ContactViewModel>() {
    override fun getViewModelClass(): Class<ContactViewModel> {
        return ContactViewModel::class.java
    }

    /**
     * Created on the first tap of the QR layout and reused on later taps; the close callback only
     * dismisses it.
     */
    var mDialogView: QRCodeDialog?=null

    /**
     * The adapter receives this instance, and the observer changes it in place, so the adapter
     * always sees the current contents.
     */
    private val list = mutableListOf<UrgentContacts>()
    private lateinit var adapter: EmergencyContactAdapter
    /**
     * Holds -1 if the intent has no crowID, and that -1 is still forwarded to the add screen and
     * to the fetch.
     */
    var crowID:Long=-1

    override fun initView() {
        mActivityBinding.back.setOnClickListener(object : BaseActivity<ActivityEmergencyContactBinding, ContactViewModel>.OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                finish()
            }
        })
        // Sends only crowID and no EC-OBJECT, which marks the difference from editing an existing
        // contact.
        mActivityBinding.add.setOnClickListener(object : BaseActivity<ActivityEmergencyContactBinding, ContactViewModel>.OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                ARouter.getInstance().build("/robotapp/ContactAdd")
                    .withLong("crowID", crowID)
                    .navigation()
            }
        })

        mActivityBinding.layoutShowQr.setOnClickListener(object : BaseActivity<ActivityEmergencyContactBinding, ContactViewModel>.OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                if (mDialogView == null) {
                    mDialogView = QRCodeDialog(this@ContactListActivity)
                    mDialogView?.setOnDialogClickListener(object : QRCodeDialog.OnDialogClickListener {
                        override fun close() {
                            mDialogView?.dismiss()
                        }
                    })
                }
                mDialogView?.show()
            }
        })

    }

    override fun initData() {
        crowID=intent.getLongExtra("crowID",-1)

        // An item tap sends the tapped contact under "EC-OBJECT" together with crowID, so the add
        // screen can prefill it.
        adapter = EmergencyContactAdapter(list) { item ->
            ARouter.getInstance().build("/robotapp/ContactAdd")
                .withSerializable("EC-OBJECT", item)
                .withLong("crowID",crowID)
                .navigation()
        }
        mActivityBinding.acEcRecyclerList.setAdapter(adapter)
        // Runs before any data arrives, so the empty layout shows while the list is still empty.
        refreshUI()
        mViewModel.contactList.observe(this, Observer { contactItems ->
            list.clear()
            list.addAll(contactItems)
            adapter.notifyDataSetChanged()
            refreshUI()
        })
    }

    fun refreshUI(){
        if (list.isEmpty()) {
            mActivityBinding.emptyLayout.visibility = View.VISIBLE
        } else {
            mActivityBinding.emptyLayout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches every time the screen resumes, including on return from the add or edit
        // screen, so changes made there appear here.
        mViewModel.getContactList(crowID)
    }

}
