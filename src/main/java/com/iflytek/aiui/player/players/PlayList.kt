package com.iflytek.aiui.player.players

// Lists the music service answers with; the app reads none of their fields.

class PlayList

class PlayLists

class AlbumsList

class AllCategory

class BillBoard

class BillBoardMusic

class BillBoardPlayList
