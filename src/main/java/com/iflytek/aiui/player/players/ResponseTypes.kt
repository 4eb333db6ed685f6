/*
 * Declares one Gson TypeToken subclass per response shape. Each handler creates its class and
 * passes .type to mGson.fromJson so that data is built as the right class. LoginResponseType and
 * PollResponseType name the same type, as do the three PlayLists tokens.
 */
package com.iflytek.aiui.player.players

import com.google.gson.reflect.TypeToken

// Subclassing TypeToken keeps the generic types that Gson needs despite erasure.

internal class FavoritePlayListsResponseType : TypeToken<KuWoRemoteResponse<PlayLists>>()
/**
 * Because List<BillBoard> stays in the type, Gson builds BillBoard elements rather than generic
 * maps.
 */
internal class BillBoardListResponseType : TypeToken<KuWoRemoteResponse<List<BillBoard>>>()
internal class BillBoardMusicResponseType : TypeToken<KuWoRemoteResponse<BillBoardMusic>>()
internal class LoginResponseType : TypeToken<KuWoRemoteResponse<Data>>()
internal class BillBoardPlayListResponseType : TypeToken<KuWoRemoteResponse<List<BillBoardPlayList>>>()
internal class NewAlbumsResponseType : TypeToken<KuWoRemoteResponse<AlbumsList>>()
internal class DailyPlaylistResponseType : TypeToken<KuWoRemoteResponse<PlayLists>>()
internal class SongListResponseType : TypeToken<KuWoRemoteResponse<SongList>>()
internal class RadioSongResponseType : TypeToken<KuWoRemoteResponse<RadioSongList>>()
internal class RadioListResponseType : TypeToken<KuWoRemoteResponse<RadioLists>>()
internal class PollResponseType : TypeToken<KuWoRemoteResponse<Data>>()
internal class PlaylistResponseType : TypeToken<KuWoRemoteResponse<List<PlayList>>>()
internal class PlayListsResponseType : TypeToken<KuWoRemoteResponse<PlayLists>>()
