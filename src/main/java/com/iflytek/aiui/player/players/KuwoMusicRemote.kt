/*
 * Wraps a remote music-service HTTP API for the player. Each request method posts form parameters
 * to a path under host. It then hands the raw reply to a handler object, which is given the
 * caller's success and failed lambdas. Most public requests go through runWhenActive, which checks
 * the shared activated flag: when it is set the request runs at once, otherwise the request is
 * deferred behind an activation request, and the constructor starts one activation up front.
 * Payment calls chain requests: pay types are fetched, then sign status is checked one pay type at
 * a time, and order status is queried by an OrderPoller posted to the base class handler, which
 * cancelPolls and destroy remove.
 */
package com.iflytek.aiui.player.players

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.iflytek.aiui.player.common.remote.BaseRemoteService

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import org.json.JSONArray
import org.json.JSONObject

/**
 * commonParams is used only here, wrapped in RemoteParams and handed to the base service. Every
 * request below attaches getCommonParams() from the base class.
 */
class KuwoMusicRemote @JvmOverloads constructor(
    commonParams: String
) :
    BaseRemoteService(RemoteParams(commonParams)) {
    /**
     * Values callers pass as request parameters: the category codes for searchSingerByClassify,
     * the operation names for the edit methods, NEW or HOT as sort, the playlist types for
     * getPlaylistByType and the format strings for getAudioUrl.
     */
    companion object {
        // 分类
        const val ALL_SINGERS = "0"
        const val CHINESE_MALE_SINGER = "1"
        const val CHINESE_FEMALE_SINGER = "2"
        const val COMBINATION_OF_CHINESE = "3"
        const val JAPANESE_AND_KOREAN_MALE_SINGERS = "4"
        const val JAPANESE_AND_KOREAN_FEMALE_SINGERS = "5"
        const val JAPAN_AND_SOUTH_KOREA_COMBINATION = "6"
        const val EUROPEAN_AND_AMERICAN_MALE_SINGER = "7"
        const val EUROPEAN_AND_AMERICAN_FEMALE_SINGER = "8"
        const val EUROPE_AND_THE_UNITED_STATES_COMBINED = "9"

        // 操作类型
        const val CREATE = "CREATE"                            //新建歌单
        const val UPDATE = "UPDATE"                            //编辑歌单
        const val DELETE = "DELETE"                            //删除歌单
        const val FAVORITE = "FAVORITE"                        //收藏歌单/歌单中歌曲
        const val UN_FAVORITE = "UN_FAVORITE"                  //取消收藏歌单/歌单中歌曲

        // 排序
        const val NEW = "new"
        const val HOT = "hot"

        // 推荐歌单类型
        const val PLAYLIST_TYPE_PC_DEFAULT = "PC_DEFAULT"//pc端默认
        const val PLAYLIST_TYPE_MOBI_DEFAULT = "MOBI_DEFAULT" //手机端
        const val PLAYLIST_TYPE_GENERAL = "GENERAL"// 推荐歌单
        const val PLAYLIST_TYPE_MYFAVORITE = "MYFAVORITE"// 收藏

        // 音频格式
        const val FORMAT_128KMP3 = "128kmp3" //标准品质
        const val FORMAT_320KMP3 = "320kmp3" //高品质
        const val FORMAT_AAC = "24kaac"
        const val FORMAT_FLAC = "al"

        const val AUTOPAY = "autoPay"
        const val NOPASS = "nopass"
    }

    /**
     * Every request URL is built as "$host/kuwo/...", so overriding host moves all endpoints
     * together.
     */
    override var host = "https://api.example"

    /**
     * Created on first use; within this class only getMusicInfo parses with it, while the other
     * replies are parsed by their handler objects.
     */
    val mGson: Gson by lazy {
        Gson()
    }

    /**
     * Holds only the poller from the latest getPayResult call. A new call overwrites it without
     * removing the earlier poller from the handler, so cancelPolls reaches only the most recent
     * one.
     */
    var pollTask: OrderPoller? = null
    /**
     * Gate read by runWhenActive and written only by the callbacks in active. It starts false, so
     * calls made before the first activation reply each go through activation themselves.
     */
    var activated = false

    init {
        // Fires an activation as soon as the object is built, with a no-op success and
        // IgnoreError, so a failure here reaches no caller. Later calls still retry activation
        // through runWhenActive while activated stays false.
        active({}, IgnoreError())
    }

    /**
     * One flag drives both the base debug mode and the HTTP logging interceptor, so they are
     * always switched on or off together.
     */
    fun setDebugMode(isDebug: Boolean) {
        setDebug(isDebug)
        logInterceptor(isDebug)
    }

    // 已激活时直接执行，否则先激活再执行
    fun runWhenActive(failed: ((Int, String) -> Unit), action: () -> Unit) {
        // The flag is read without any locking. If two calls arrive before activation has
        // answered, each one sends its own activation request.
        if (activated) {
            action.invoke()
        } else {
            // The deferred action is wrapped in ActivatedAction and passed as the success callback
            // of active, which invokes it only after the activation reply sets activated to true.
            // The caller's failed lambda is wrapped in ActivationFailedHandler as the failure
            // callback.
            active(ActivatedAction(action), ActivationFailedHandler(failed))
        }
    }

    /**
     * Posts only the common parameters, with no extra form fields. Both callbacks below update
     * activated before notifying the caller, so a callback that calls runWhenActive again already
     * sees the new state.
     */
    fun active(success: () -> Unit, failed: (Int, String) -> Unit) {
        invokePost(
            "$host/kuwo/active",
            getCommonParams(),
            null,
            {
                activated = true
                success()
            },
            { code, msg ->
                if (msg.contains("该设备已被激活")) {
                    activated = true
                    success()
                } else {
                    // Reset on every other failure, so the next runWhenActive call tries to
                    // activate again instead of running the request.
                    activated = false
                    failed.invoke(code, msg)
                }
            }
        )
    }

    // 登录相关===================================================================================
    /**
     * 发送短信验证码
     */
    fun sendSMS(
        mobile: String,
        success: ((String) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        // Only the mobile number is sent. The reply goes through TimeHandler, which receives both
        // of the caller's lambdas and is the one that calls success with a String.
        runWhenActive(failed) {
            invokePost(
                "$host/kuwo/sendsms",
                getCommonParams(),
                listOf(
                    "mobile" to mobile
                ),
                TimeHandler(this, failed, success),
                failed
            )
        }

    }


    /**
     * @param tm 时间戳
     */
    fun login(
        mobile: String,
        code: String,
        tm: String,
        success: ((String) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {

        // mobile, code and tm are posted together in one request. The reply is handled by
        // LoginResponseHandler, which receives both lambdas.
        runWhenActive(failed) {
            invokePost(
                "$host/kuwo/login",
                getCommonParams(),
                listOf(
                    "mobile" to mobile,
                    "code" to code,
                    "tm" to tm
                ),
                LoginResponseHandler(this, failed, success),
                failed
            )
        }
    }

    /**
     * 退出登录
     */
    fun logout(
        success: (() -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(failed) {
            // Sends no fields besides the common parameters. SuccessOnAnyResponse wraps the
            // caller's no-argument success lambda.
            invokePost(
                "$host/kuwo/unbind",
                getCommonParams(),
                null,
                SuccessOnAnyResponse(success),
                failed
            )
        }

    }

    /**
     * 查看用户信息
     */
    fun getUserInfo(
        success: ((accountData: AccountData) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        // The reply goes to AccountResponseHandler, which is given the AccountData success lambda
        // along with failed.
        runWhenActive(failed) {
            invokePost(
                "$host/kuwo/userInfo",
                getCommonParams(),
                null, AccountResponseHandler(this, failed, success), failed
            )
        }

    }

    // 搜索相关 ===================================================================================
    /**
     * 按标签搜索歌手
     *
     * @param prefix 按音乐家首字母分类
     */
    fun searchSingerByClassify(
        category: String,
        prefix: String,
        page: Int = 0,
        pageSize: Int = 10,
        success: ((list: SingerList) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        // pn and rn carry the page index and page size; they default to 0 and 10 here, as in the
        // other paged calls.
        runWhenActive(failed) {
            invokePost(
                "$host/kuwo/artist/artist_classify",
                getCommonParams(),
                listOf("category" to category, "prefix" to prefix, "pn" to page, "rn" to pageSize),
                SingerListHandler(this, success, failed),
                failed
            )
        }

    }

    /**
     * 按关键词搜索歌手
     * @param key 关键字
     */
    fun searchSingerByKeyWord(
        key: String,
        page: Int = 0,
        pageSize: Int = 10,
        success: ((list: SingerList) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        // Same paging fields and SingerListHandler as the category search, but keyed by a
        // free-text key instead of category and prefix.
        runWhenActive(failed) {
            invokePost(
                "$host/kuwo/artist/search_artist",
                getCommonParams(),
                listOf("key" to key, "pn" to page, "rn" to pageSize),
                SingerListHandler(this, success, failed),
                failed
            )
        }

    }


    /**
     * 根据key 歌名或者演唱者名搜索
     *
     *
     * key,songName与artist参数不能同时为空
     *
     */
    fun searchSongByKey(
        key: String,
        songName: String,
        artist: String,
        page: Int = 0,
        pageSize: Int = 10,
        success: ((data: SongList) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {

        // Checked before activation. When all three are empty, failed gets 10001 right away, on
        // the calling thread, and no network request is made. TextUtils.isEmpty counts "" as
        // empty.
        if (TextUtils.isEmpty(key) && TextUtils.isEmpty(songName) && TextUtils.isEmpty(artist)) {
            failed.invoke(10001, "The key, songName, and artist parameters cannot be empty at the same time.")
            return
        }
        runWhenActive(
            failed,
            {
                // All three search fields are sent even when some of them are empty, together with
                // the paging fields.
                invokePost(
                    "$host/kuwo/search_music",
                    getCommonParams(),
                    listOf(
                        "key" to key,
                        "songName" to songName,
                        "artist" to artist,
                        "pn" to page,
                        "rn" to pageSize
                    ),
                    SearchSongListHandler(this, success, failed),
                    failed
                )
            }
        )

    }


    // 推荐相关===================================================================================


    /**
     * 获取歌手专辑
     */
    fun getSingerAlbums(
        id: Long,
        sort: String,
        page: Int = 0,
        pageSize: Int = 10,
        success: ((data: AlbumsList) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        // sort is sent as given; the companion offers NEW and HOT for it.
        runWhenActive(
            failed,
            {
                invokePost(
                    "$host/kuwo/artist/album",
                    getCommonParams(),
                    listOf(
                        "id" to id, "sort" to sort, "pn" to page, "rn" to pageSize
                    ),
                    ArtistAlbumsResponseHandler(this, success, failed),
                    failed
                )
            }
        )

    }



    /**
     * 最新专辑
     */
    fun getNewAlbums(
        page: Int = 0, pageSize: Int = 10,
        success: ((data: AlbumsList) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                // Only paging fields are sent; NewAlbumsResponseHandler receives the AlbumsList
                // success lambda.
                invokePost(
                    "$host/kuwo/album/new",
                    getCommonParams(),
                    listOf(
                        "pn" to page, "rn" to pageSize
                    ),
                    NewAlbumsResponseHandler(this, success, failed),
                    failed
                )
            }
        )

    }

    /**
     * 最新歌曲
     */
    fun getNewSongs(
        page: Int = 0, pageSize: Int = 10,
        success: ((data: SongList) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                // Same paging-only request shape as getNewAlbums, parsed by
                // SongListResponseHandler into a SongList.
                invokePost(
                    "$host/kuwo/music/new",
                    getCommonParams(),
                    listOf(
                        "pn" to page, "rn" to pageSize
                    ),
                    SongListResponseHandler(this, success, failed),
                    failed
                )
            }
        )

    }

    // 用户专辑、歌曲相关===================================================================================


    /**
     * 收藏歌曲
     *
     * @param operation 收藏固定参数 FAVORITE 取消固定参数 UN_FAVORITE
     */
    fun editMusicFavorite(
        pid: Long,
        ids: Array<Long>,
        operation: String,
        success: (() -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        // The request itself is built inside PlaylistMusicUpdateAction from operation, ids and
        // pid. runWhenActive only decides whether activation happens first.
        runWhenActive(
            failed,
            PlaylistMusicUpdateAction(operation, ids, pid, this, failed, success)
        )
    }

    /**
     * 创建，删除或者修改歌单
     *
     * @param operation 新建歌单 CREATE ;编辑歌单 UPDATE ; 删除歌单 DELETE
     * @param name 歌单名字
     * @param id 歌单id
     */
    fun createOrUpdatePlayList(
        operation: String, name: String, id: String,
        success: (Boolean) -> Unit,
        failed: ((Int, String) -> Unit)
    ) {
        // operation, name and id go to PlaylistUpdateAction. Its success lambda receives a Boolean
        // rather than Unit.
        runWhenActive(
            failed,
            PlaylistUpdateAction(operation, name, id, failed, this, success)
        )
    }


    /**
     * 获取收藏歌单
     */
    fun getFavoritePlayList(
        start: Int, count: Int,
        success: ((data: PlayLists) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                // This endpoint pages with start and count instead of the pn/rn pair used
                // elsewhere.
                invokePost(
                    "$host/kuwo/playlist/get_collect_playlist",
                    getCommonParams(),
                    listOf(
                        "start" to start, "count" to count
                    ),
                    FavoritePlayListsResponseHandler(this, success, failed),
                    failed
                )
            }
        )
    }

    /**
     * 收藏/取消收藏歌单
     */
    fun editPlayListFavorite(
        pid: Long,
        operation: String, success: (() -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        // PlaylistLikeAction builds the request from pid and operation; the companion offers
        // FAVORITE and UN_FAVORITE for operation.
        runWhenActive(
            failed,
            PlaylistLikeAction(operation, this, pid, failed, success)
        )
    }
    // 专辑相关 ==================================================================================
    /**
     * 收藏的专辑列表
     */
    fun getFavoriteAlbums(
        success: ((data: AlbumsList) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                // This is the only request in the class sent with invokeGet; every other call
                // posts.
                invokeGet(
                    "$host/kuwo/album/like",
                    getCommonParams(),
                    null,
                    AlbumsResponseHandler(this, success, failed),
                    failed
                )
            }
        )

    }

    /**
     * 收藏专辑
     */
    fun editAlbumFavorite(
        id: Long,
        operation: String,
        success: (() -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        // AlbumLikeAction builds the request from id and operation; the caller's success lambda
        // takes no arguments.
        runWhenActive(
            failed,
            AlbumLikeAction(operation, this, id, failed, success)
        )
    }

    /**
     * 获取所有歌单类型
     */
    fun getAllCategoryList(
        success: ((data: List<AllCategory>) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                // Sends no fields besides the common parameters; AllCategoryResponseHandler
                // delivers a List<AllCategory>.
                invokePost(
                    "$host/kuwo/playlist/classify_tag",
                    getCommonParams(),
                    null,
                    AllCategoryResponseHandler(this, success, failed),
                    failed
                )
            }
        )
    }

    /**
     * 获取歌曲播放链接
     * @param format 目标格式
     */
    fun getAudioUrl(
        itemId: String,
        format: String,
        success: (data: AudioUrl) -> Unit,
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                // Note the field names: itemId is sent as "itemid", and format is expected to be
                // one of the companion's FORMAT_ values.
                invokePost(
                    "$host/kuwo/tranklink",
                    getCommonParams(),
                    listOf("itemid" to itemId, "format" to format),
                    AudioUrlResponseHandler(this, success, failed),
                    failed
                )
            }
        )
    }

    /**
     * 由于音乐播放的url有时效限制,目前是1个小时过期,所以批量获取可播放的url会存在无法播放的情况。此方法后期不维护
     */
    @Deprecated("由于音乐播放的url有时效限制，目前是1个小时过期，所以批量获取可播放的url会存在无法播放的情况。此方法后期不维护", replaceWith = ReplaceWith("getAudioUrl()"))
    fun getAudioUrls(
        jsonArrayData: JSONArray,
        success: (data: JSONArray) -> Unit,
        failed: ((Int, String) -> Unit)
    ) {
        // failed is passed only to runWhenActive here, and AudioUrlsRequest receives the JSONArray
        // input together with success.
        runWhenActive(
            failed,
            AudioUrlsRequest(jsonArrayData, this, success)
        )
    }

    fun getLyric(
        itemId: String,
        success: ((data: List<Lyric>) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                // Requests lyrics by item id, the same "itemid" field that getAudioUrl uses;
                // LyricResponseHandler delivers a List<Lyric>.
                invokePost(
                    "$host/kuwo/get_lyric",
                    getCommonParams(),
                    listOf("itemid" to itemId),
                    LyricResponseHandler(this, success, failed),
                    failed
                )
            }
        )
    }

    fun getRadioList(
        success: ((data: RadioLists) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                // Sends no fields besides the common parameters; RadioListParseCallback receives
                // both lambdas.
                invokePost(
                    "$host/kuwo/radio/list",
                    getCommonParams(),
                    null,
                    RadioListParseCallback(this, success, failed),
                    failed
                )
            }
        )
    }

    fun getRadioMusic(
        id: String,
        page: Int = 0,
        pageSize: Int = 10,
        success: ((data: RadioSongList) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        // RadioSongRequest builds the paged request from the radio id, page and pageSize.
        runWhenActive(
            failed,
            RadioSongRequest(id, page, pageSize, this, failed, success)
        )
    }

    fun getPlayHistory(
        page: Int = 0, pageSize: Int = 10,
        success: ((data: SongList) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        // PlayHistoryRequest builds the paged history request. Its reply is delivered as a
        // SongList.
        runWhenActive(
            failed,
            PlayHistoryRequest(page, pageSize, this, failed, success)
        )
    }

    fun getRecommendedDailySongs(
        success: ((data: List<Song>) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                // The daily songs reply goes through AlbumSongsResponseHandler, which delivers a
                // List<Song>.
                invokePost(
                    "$host/kuwo/playlist/dailyMusic",
                    getCommonParams(),
                    null,
                    AlbumSongsResponseHandler(this, success, failed),
                    failed
                )
            }
        )
    }

    fun getPlaylistByType(
        type: String,
        success: ((data: List<PlayList>) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        // type is passed on to PlaylistRequest; the companion's PLAYLIST_TYPE_ values are the
        // options it offers for it.
        runWhenActive(
            failed,
            PlaylistRequest(type, this, failed, success)
        )
    }

    fun getRecommendedDailyPlaylist(
        sort: String,
        page: Int = 0, pageSize: Int = 10,
        success: ((data: PlayLists) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                // sort and the paging fields are posted together in one request; the reply is
                // delivered as PlayLists.
                invokePost(
                    "$host/kuwo/playlist/recommend",
                    getCommonParams(),
                    listOf(
                        "sort" to sort,
                        "pn" to page,
                        "rn" to pageSize
                    ),
                    DailyPlaylistResponseHandler(this, success, failed),
                    failed
                )
            }
        )
    }

    fun getRecommendedVIPSongs(
        success: ((data: List<Song>) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                // Sends no fields besides the common parameters; PlaylistSongsResponseHandler
                // delivers a List<Song>.
                invokePost(
                    "$host/kuwo/music/vip_recommend_music",
                    getCommonParams(),
                    null,
                    PlaylistSongsResponseHandler(this, success, failed),
                    failed
                )
            }
        )
    }

    fun getBillBoardList(
        success: ((data: List<BillBoard>) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                // Fetches the list of boards, whose entries are delivered as a List<BillBoard>.
                invokePost(
                    "$host/kuwo/bang/list",
                    getCommonParams(),
                    null,
                    BillBoardListResponseHandler(this, success, failed),
                    failed
                )
            }
        )
    }

    fun getBillBoardMusic(
        id: String,
        page: Int = 0, pageSize: Int = 10,
        success: ((data: BillBoardMusic) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        // BillBoardMusicRequest builds the paged request for a single board id.
        runWhenActive(
            failed,
            BillBoardMusicRequest(id, page, pageSize, this, failed, success)
        )
    }

    fun getBillBoardPlayList(
        ids: Array<Long>,
        success: ((data: List<BillBoardPlayList>) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        // The whole ids array is handed to BillBoardPlayListRequest, which builds the request from
        // it.
        runWhenActive(
            failed,
            BillBoardPlayListRequest(ids, this, failed, success)
        )
    }

    fun getMusicInfo(
        ids: Array<Long>,
        success: ((data: List<Song>) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        // Builds one comma-joined "ids" field from the array. For example, ids 3, 7 and 9 become
        // "3,7,9". An empty array adds no "ids" field at all, and the request is still sent.
        val queryString = ArrayList<Pair<String, String>>()
        val sb = StringBuilder()
        ids.forEach { id ->
            if (sb.isNotEmpty()) {
                sb.append(",")
            }
            sb.append(id)
        }
        if (sb.isNotEmpty()) {
            queryString.add("ids" to sb.toString())
        }
        runWhenActive(failed) { invokePost(
            "$host/kuwo/music/query_music",
            getCommonParams(),
            queryString,
            {
                // The anonymous TypeToken subclass keeps the generic List<Song> type at runtime. A
                // plain class literal would lose it to erasure and Gson would not build Song
                // objects.
                val response = mGson.fromJson<KuWoRemoteResponse<List<Song>>>(
                    it,
                    object : TypeToken<KuWoRemoteResponse<List<Song>>>() {}.type
                )
                // A reply whose data field is null or absent is reported as failed with 10013
                // "NO_DATA_FOUND" rather than as an empty success.
                response.data?.apply {
                    success.invoke(this)
                } ?: failed.invoke(10013, "NO_DATA_FOUND")
            },
            failed
        ) }
    }

    fun getPlaylistSongs(
        pid: Long,
        page: Int = 0, pageSize: Int = 10,
        success: ((data: SongList) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            SongListRequest(page, pageSize, pid, this, failed, success)
        )
    }

    fun getSimilarSongs(
        id: String,
        success: ((data: List<Song>) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            SimilarSongsAction(id, this, failed, success)
        )
    }

    fun getSongIsFavorite(
        id: Long,
        success: ((data: Song) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            QueryPlaylistMusic(id, this, failed, success)
        )
    }

    fun getPayAndProductType(
        payAndProductTypes: (data: PayAndProductType?) -> Unit,
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                // The Ref holders give the callbacks mutable slots they can all share. The result
                // starts as an empty PayAndProductType, and the two types collectors are given it
                // to fill in.
                val payAndProductType = Ref.ObjectRef<PayAndProductType>()
                payAndProductType.element = PayAndProductType()
                // The latch counts the two requests below. Each request's success collector and
                // error collector are given the same latch, error slots and result holder.
                val latch = CountDownLatch(2)
                val errCode = Ref.IntRef()
                val errMsg = Ref.ObjectRef<String?>()
                errMsg.element = ""

                // Both requests are posted back to back before any waiting starts, so they are in
                // flight at the same time.
                invokePost(
                    "$host/kuwo/payType",
                    getCommonParams(),
                    null,
                    PayTypeCallback(this, PayErrorCollector(errCode, errMsg, latch), PayTypesCollector(payAndProductType, latch)),
                    PayErrorCollector(errCode, errMsg, latch),
                    false
                )

                invokePost(
                    "$host/kuwo/productType",
                    getCommonParams(),
                    null,
                    ProductTypeCallback(this, ProductErrorCollector(errCode, errMsg, latch), ProductTypesCollector(payAndProductType, latch)),
                    ProductErrorCollector(errCode, errMsg, latch),
                    false
                )
                // 等待两个请求返回，最多5秒
                if (!latch.await(5, TimeUnit.SECONDS) && errMsg.element!!.isEmpty()) {
                    errCode.element = -1
                    errMsg.element = "Request timed out"
                }
                // If the wait times out before both requests have answered, errMsg is given a
                // timeout message with code -1, as for a request that got no answer. Failure is
                // judged only by errMsg. It starts as "", so if no failure callback has written a
                // message, the caller gets the PayAndProductType object as it stands.
                if (errMsg.element!!.isNotEmpty()) {
                    failed.invoke(errCode.element, errMsg.element!!)
                } else {
                    payAndProductTypes.invoke(payAndProductType.element)
                }
            }
        )
    }

    fun getAlbumsSong(
        id: Long,
        page: Int = 0, pageSize: Int = 10,
        success: ((data: SongList) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                invokePost(
                    "$host/kuwo/album/music",
                    getCommonParams(),
                    listOf("id" to id, "pn" to page, "rn" to pageSize),
                    SongListHandler(this, success, failed),
                    failed
                )
            }
        )
    }

    fun getVIPZonePlaylist(
        zoneId: Long,
        page: Int = 0, pageSize: Int = 10,
        success: ((data: PlayLists) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            {
                invokePost(
                    "$host/kuwo/recommend/vip_zone",
                    getCommonParams(),
                    listOf(
                        "zone_id" to zoneId,
                        "pn" to page,
                        "rn" to pageSize
                    ),
                    PlayListsHandler(this, success, failed),
                    failed
                )
            }
        )
    }

    fun getPlaylistByTagId(
        tagId: String,
        page: Int = 0, pageSize: Int = 10,
        success: ((data: PlayLists) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed,
            PlayListsRequest(tagId, page, pageSize, this, failed, success)
        )
    }

    fun getVIPZoneCategoryList(
        success: ((data: List<VIPZoneCategory>) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed
        ) {
            invokePost(
                "$host/kuwo/recommend/vipzone_category_list",
                getCommonParams(),
                null,
                VipZoneResponseHandler(this, success, failed),
                failed
            )
        }
    }

    /**
     * 查询是否签约
     * @param kuwoToken 酷我用户token
     */
    fun queryIsNopassOrRenewal(
        kuwoToken: String,
        type: String,
        success: ((data: IsNopassOrAutoPay) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed
        ) {
            // Only the pay type list is requested here. PayTypesHandler, holding kuwoToken, type
            // and both lambdas, receives that list from PayTypeCallback.
            invokePost(
                "$host/kuwo/payType",
                getCommonParams(),
                null,
                PayTypeCallback(this, failed, PayTypesHandler(this, kuwoToken, type, success, failed))
                , failed,
                false
            )
        }
    }

    /**
     * 签约
     * @param kuwoToken 酷我用户token
     * @param autoPay 是否自动续费，true为自动续费，false则为单次支付
     * @param originalCode 默认false
     */
    fun orderAndPay(
        kuwoToken: String,
        autoPay: Boolean,
        payType: String,
        productType: String,
        originalCode: Boolean = false,
        success: ((data: OrderAndPayData) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed
        ) {
            // autoPay is sent as the strings "yes" or "no", while originalCode is put into the
            // form as the Boolean itself.
            invokePost(
                "$host/kuwo/orderAndpay",
                getCommonParams(),
                listOf(
                    "kuwoToken" to kuwoToken,
                    "autoPay" to if (autoPay) "yes" else "no",
                    "payType" to payType,
                    "productType" to productType,
                    "originalCode" to originalCode
                ),
                OrderAndPayHandler(this, failed, success)
                , failed
            )
        }
    }

    /**
     * 取消签约
     * @param kuwoToken 酷我用户token
     */
    fun unsignNopassOrRenewal(
        kuwoToken: String,
        type: String,
        success: () -> Unit,
        failed: ((Int, String) -> Unit)
    ) {
        // Not wrapped in runWhenActive, so this call never triggers activation. The pay types are
        // fetched first, then checkSignStatus walks them from index 0. AutoPayTokenCallback
        // receives the pay type found signed, and AutoPayStatusCheck receives the status result.
        invokePost(
            "$host/kuwo/payType",
            getCommonParams(),
            null,
            PayTypeCallback(this, failed,
                { payTypeList ->
                    checkSignStatus(payTypeList,
                        0,
                        kuwoToken, type,
                        AutoPayStatusCheck(failed),
                        failed,
                        AutoPayTokenCallback(this, kuwoToken, type, success, failed)
                    )
                }
            ),
            failed,
            false
        )
    }

    /**
     * Also posts directly, without the activation gate. It sends token, type and payType, and
     * SuccessOnAnyResponse wraps the no-argument success.
     */
    fun postUnsign(
        payType: String,
        kuwoToken: String,
        type: String,
        success: () -> Unit,
        failed: ((Int, String) -> Unit)
    ) {
        invokePost(
            "$host/kuwo/unsignNopassOrRenewal",
            getCommonParams(),
            listOf("kuwoToken" to kuwoToken, "type" to type, "payType" to payType),
            SuccessOnAnyResponse(success),
            failed
        )
    }

    // 依次按各支付方式查询签约状态，直到查到已签约或全部查完
    fun checkSignStatus(
        payTypeList: List<PayType>,
        i: Int,
        kuwoToken: String,
        type: String,
        success: (isNopassOrAutoPay: IsNopassOrAutoPay) -> Unit,
        failed: ((Int, String) -> Unit),
        callBackPayType: ((String) -> Unit)? = null
    ) {
        // Queries one pay type per request and recurses with i + 1 from the reply callback, so the
        // pay types are checked in order, one after another.
        if (i < payTypeList.size) {
            // A null or empty payType is sent as an empty string instead of being skipped, so
            // every index still gets its own request.
            val payType = if (payTypeList[i].payType.isNullOrEmpty()) {
                ""
            } else {
                payTypeList[i].payType!!
            }
            // Example: for the list [A, B], if A answers status 0 and B answers 1, success gets
            // (1, B's sign_date) and callBackPayType gets B's pay type. A failed request goes to
            // PayTypeRetryHandler, which is given the index, the list and all the callbacks.
            invokePost(
                "$host/kuwo/isNopassOrRenewal",
                getCommonParams(),
                listOf("kuwoToken" to kuwoToken, "type" to type, "payType" to payType),
                {
                    val jsonObject = JSONObject(it)
                    val data = jsonObject.optJSONObject("data")
                    data?.apply {
                        val status = data.optInt("status")
                        val signDate = data.optString("sign_date")
                        // Status 0, or a reply with no data object, moves on to the next pay type.
                        // Any other status stops the walk at the current index.
                        if (status == 0) {
                            checkSignStatus(payTypeList, i + 1, kuwoToken, type, success, failed, callBackPayType)
                        } else {
                            success.invoke(IsNopassOrAutoPay(status, signDate))
                            // Called after success, and only for the pay type that stopped the
                            // walk.
                            callBackPayType?.invoke(payType)
                        }
                    } ?: checkSignStatus(payTypeList, i + 1, kuwoToken, type, success, failed, callBackPayType)
                },
                PayTypeRetryHandler(i, payTypeList, failed, this, kuwoToken, type, success, callBackPayType)
            )
        } else {
            // Reached when every pay type answered 0 or had no data, or when the list is empty:
            // success gets status 0 with an empty sign date, and callBackPayType is not called.
            success.invoke(IsNopassOrAutoPay(0, ""))
        }
    }

    fun cancelPolls() {
        pollTask?.let {
            // Removes only pending posts of the stored poller; a request already sent by that
            // poller is not affected.
            getMHandler().removeCallbacks(it)
        }
    }

    fun getPayResult(
        orderId: String, pollTime: Int, success: ((orderStatus: OrderStatus) -> Unit),
        failed: ((Int, String) -> Unit)
    ) {
        runWhenActive(
            failed
        ) {
            // pollTime is taken as seconds: for example pollTime 3 gives an interval of 3000 ms.
            // createdAt records when polling started and is passed into the poller.
            pollTask = OrderPoller(
                orderId,
                System.currentTimeMillis(),
                1000L * pollTime,
                OrderStatusHandler(success),
                failed
            )
            // The first run is posted without a delay, so the first order status query goes out as
            // soon as the handler processes it.
            getMHandler().post(pollTask!!)
        }
    }

    override fun destroy() {
        super.destroy()
        // The base teardown runs first, then the stored poller is removed from the handler.
        cancelPolls()
    }

    /**
     * 支付状态轮询
     *
     * @param orderId 查询订单号
     * @param createdAt 开始时间，单位为毫秒
     * @param interval 取值为 pollTime 换算的毫秒数
     */
    inner class OrderPoller(
        var orderId: String,
        var createdAt: Long,
        var interval: Long,
        var success: ((response: KuWoRemoteResponse<Data>) -> Unit),
        var failed: ((Int, String) -> Unit)
    ) : Runnable {
        /**
         * Each run sends a single orderStatus request for orderId. Both reply callbacks receive
         * this remote and this poller, so they can reach the poller's fields and the remote's
         * methods.
         */
        override fun run() {
            invokePost(
                "$host/kuwo/orderStatus",
                getCommonParams(),
                listOf("orderId" to orderId),
                PollResponseCallback(this@KuwoMusicRemote, this@OrderPoller),
                PollFailureCallback(this@OrderPoller, this@KuwoMusicRemote),
                false
            )
        }
    }
}
