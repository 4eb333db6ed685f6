/*
 * Tests community selection and residency binding against the test server's store.
 * communitySearchedByName checks the search box on the community picker.
 * residencyBoundWithItsHouseIsListed goes from the bind screen through the house screen, its
 * community picker and its building, unit and room popups, then submits identity details and a
 * face file. residencyEditedThenDeleted turns an existing binding into a tenancy and then deletes
 * it. Results between screens are passed by hand through the shadow's callOnActivityResult, using
 * the result code and intent the child screen set.
 */
package com.miretix.robotmanager.ui.community

import android.Manifest
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.miretix.libcommon.ARouterPath
import com.miretix.robotmanager.AppRule
import com.miretix.robotmanager.R
import com.miretix.robotmanager.ui.test.Pager2TestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class CommunityTest {

    @get:Rule
    val app = AppRule()

    /**
     * Lays the list out, then returns the view of the holder at that adapter position; the holder
     * is null, and the !! throws, if that position was not laid out.
     */
    private fun RecyclerView.row(position: Int): View {
        measure(0, 0)
        layout(0, 0, 1000, 1000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The list of the building or room popup on screen, once it holds [rows] rows. */
    private fun popupList(rows: Int): RecyclerView {
        var list: RecyclerView? = null
        app.await {
            val popup: PopupWindow? = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            list = popup?.contentView?.findViewById(R.id.dialog_building_recycler)
            list?.adapter?.itemCount == rows
        }
        // Throws if no popup list was ever found.
        return list!!
    }

    /** Opens the community choice from the house step, as its "所在社区" row does, and picks the one found. */
    private fun selectCommunity(house: EditHouseInfoActivity, search: String) {
        locate()
        house.mActivityBinding.houseSelectCommunity.performClick()
        val select = app.launch<SelectCommunityActivity>(app.nextStarted()!!)
        // Before a search the located city lists two communities; the search text must narrow that
        // to one.
        assertTrue(app.await { select.mActivityBinding.selectCommunityList.adapter!!.itemCount == 2 })
        select.mActivityBinding.communityEditName.setText(search)
        assertTrue(app.await { select.mActivityBinding.selectCommunityList.adapter!!.itemCount == 1 })
        select.mActivityBinding.selectCommunityList.row(0).performClick()
        shadowOf(house).callOnActivityResult(100, shadowOf(select).resultCode, shadowOf(select).resultIntent)
    }

    /**
     * Grants both location permissions to the application, so that the city's community list can
     * load.
     */
    private fun locate() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Test
    fun communitySearchedByName() {
        app.signIn()
        locate()
        ARouter.getInstance().build("/Owner/SelectCommunity").navigation()
        val select = app.launch<SelectCommunityActivity>(app.nextStarted()!!)
        val list = select.mActivityBinding.selectCommunityList
        // The located city (北京市) lists its communities until a name is typed.
        assertTrue(app.await { list.adapter!!.itemCount == 2 })
        select.mActivityBinding.communityEditName.setText("不存在的小区")
        assertTrue(app.await { select.mActivityBinding.communityTxtDef.visibility == View.VISIBLE })
        // An emptied box goes back to the city's communities.
        select.mActivityBinding.communityEditName.setText("")
        assertTrue(app.await { list.adapter!!.itemCount == 2 })
        // The answer for the first letter is in, and not yet shown, when the next letters are typed:
        // only the newest search's matches are listed.
        select.mActivityBinding.communityEditName.setText("阳")
        // Waits for the first search's answer to arrive before the longer text is typed, so the
        // two answers do not race.
        while (!app.server.quietFor(300)) Thread.sleep(20)
        select.mActivityBinding.communityEditName.setText("新城")
        // Also requires the server to be quiet, so a late answer to the first search would already
        // have shown by now.
        assertTrue(app.await { app.server.quietFor(300) && list.adapter!!.itemCount == 1 })
        list.row(0).performClick()
        // The picker reports the choice with result code 100 and carries the community's name and
        // id as extras.
        assertEquals(100, shadowOf(select).resultCode)
        assertEquals("阳光新城", shadowOf(select).resultIntent.getStringExtra("name"))
        assertEquals(30002L, shadowOf(select).resultIntent.getLongExtra("id", 0))
    }

    @Test
    fun residencyBoundWithItsHouseIsListed() {
        // Signs in a second account, user 10002, which has no binding yet.
        app.signIn("13900139000")
        // Type "add" opens the bind screen empty, for a new binding.
        ARouter.getInstance().build("/Owner/BindCommunity").withString("Type", "add").navigation()
        val bind = app.launch<BindCommunityActivity>(app.nextStarted()!!)
        bind.mActivityBinding.bindCardEditHouse.performClick()
        val house = app.launch<EditHouseInfoActivity>(app.nextStarted()!!)
        selectCommunity(house, "花园")

        // Building 1号楼 has units, 1单元 has rooms to pick from.
        house.mActivityBinding.houseEditLou.performClick()
        // The first popup lists two buildings; picking 1号楼 replaces it with a popup for its single
        // unit.
        popupList(2).row(0).performClick()
        popupList(1).row(0).performClick()
        assertEquals("1号楼/1单元", house.mActivityBinding.houseEditLou.text.toString())
        assertTrue(app.await { house.mActivityBinding.houseConsRoomTxt.visibility == View.VISIBLE })
        house.mActivityBinding.houseConsRoomTxt.performClick()
        // Room row 1 is the one stored with room number 102.
        popupList(2).row(1).performClick()
        assertTrue(house.mActivityBinding.houseBtnSave.isEnabled)
        house.mActivityBinding.houseBtnSave.performClick()
        // The house screen returns 201, which the bind screen receives under its REQUEST_HOUSE
        // code.
        assertEquals(201, shadowOf(house).resultCode)
        shadowOf(bind).callOnActivityResult(BindCommunityActivity.REQUEST_HOUSE, 201, shadowOf(house).resultIntent)
        assertEquals("阳光花园", bind.mActivityBinding.bindTxtCommunityName.text.toString())

        bind.mActivityBinding.bindEditName.setText("李芳")
        bind.mActivityBinding.mrRadioFemale.isChecked = true
        // A number of the wrong shape is refused before anything is sent.
        bind.mActivityBinding.bindEditCardNum.setText("11010119580912")
        // Sets the face through the view model with a one-byte file instead of the camera or
        // gallery; the preview becoming visible shows the file was accepted.
        bind.mViewModel.updateFiles(bind, File(RuntimeEnvironment.getApplication().cacheDir, "face.jpg").apply { writeBytes(byteArrayOf(5)) })
        assertTrue(app.await { bind.mActivityBinding.ivSelectFace.visibility == View.VISIBLE })
        bind.mActivityBinding.bindBtnSubmit.performClick()
        assertNull(app.server.store().find("communityUsers", "userId", 10002))
        // Eighteen characters, ending in x.
        bind.mActivityBinding.bindEditCardNum.setText("11010119580912002x")
        Thread.sleep(1000) // the button takes one tap a second
        bind.mActivityBinding.bindBtnSubmit.performClick()
        assertTrue(app.await { bind.isFinishing })

        val row = app.server.store().find("communityUsers", "userId", 10002)!!
        // Community 30001, building 31002 and room 32002 match the choices made above; sex 0 goes
        // with the female radio button.
        assertEquals(listOf(30001L, 31002L, 32002L, 0L), listOf("communityId", "storiedBuildingId", "sbRoomId", "sex").map { row.get(it).asLong })
        assertEquals("102", row.get("roomNum").asString)
        // The pager screen must now list one page, for the new binding.
        ARouter.getInstance().build(ARouterPath.ACTIVITY_TEXT).navigation()
        val pages = app.launch<Pager2TestActivity>(app.nextStarted()!!)
        assertTrue(app.await { pages.mActivityBinding.pager.adapter!!.itemCount == 1 })
    }

    @Test
    fun residencyEditedThenDeleted() {
        // The default account already has a binding, which the screen loads into its fields.
        app.signIn()
        ARouter.getInstance().build("/Owner/BindCommunity").navigation()
        var bind = app.launch<BindCommunityActivity>(app.nextStarted()!!)
        assertTrue(app.await { bind.mActivityBinding.bindEditName.text.toString() == "王明" })
        assertEquals("阳光花园", bind.mActivityBinding.bindTxtCommunityName.text.toString())
        // Becoming a tenant asks for the lease's end.
        bind.mActivityBinding.mrRadioZk.isChecked = true
        assertEquals(View.VISIBLE, bind.mActivityBinding.layoutZuke.visibility)
        bind.mActivityBinding.editTime.performClick()
        // The date dialog's confirm view is found by its "choose" tag.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewWithTag<View>("choose").performClick()
        // Confirming without moving the wheels is expected to give today's date, in the format the
        // server stores.
        val end = SimpleDateFormat("yyyy-MM-dd").format(Date())
        bind.mViewModel.updateFiles(bind, File(RuntimeEnvironment.getApplication().cacheDir, "face.jpg").apply { writeBytes(byteArrayOf(5)) })
        assertTrue(app.await { bind.mActivityBinding.ivSelectFace.visibility == View.VISIBLE })
        bind.mActivityBinding.bindBtnSubmit.performClick()
        assertTrue(app.await { bind.isFinishing })
        val row = app.server.store().find("communityUsers", "userId", 10001)!!
        // dpsType "2" is saved with the lease end and an audit status of "1".
        assertEquals(listOf("2", end, "1"), listOf("dpsType", "dpsTenantExpireTime", "dpsAuditStatus").map { row.get(it).asString })

        // Reopening loads the saved binding; delete is pressed only after that binding has shown,
        // so it acts on that row.
        ARouter.getInstance().build("/Owner/BindCommunity").navigation()
        bind = app.launch(app.nextStarted()!!)
        assertTrue(app.await { bind.mActivityBinding.bindTxtCommunityName.text.isNotEmpty() })
        bind.mActivityBinding.bindBtnDelete.performClick()
        assertTrue(app.await { bind.isFinishing })
        // No communityUsers row for user 10001 may remain.
        assertFalse(app.server.store().all("communityUsers").any { it.get("userId").asLong == 10001L })
    }
}
