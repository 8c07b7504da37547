/*
 * Drives the chat-list screen: it builds preset ChatListData characters, serializes the chosen one
 * with Gson and starts ChatActivity with it, or starts the VIP and Mine screens. Taps reach jump
 * either from the lazily built adapter's clickItem callback or from clickBoyFriend, and every
 * navigation path uses chatListActivity as the Context, so the activity must assign that field
 * before any click is handled. A stored teenager flag, read on every jump, stops chat from opening
 * and shows a toast instead.
 */
package com.almelio.xuninanyou.vm

import android.app.Application
import android.content.Intent

import com.almelio.xuninanyou.activity.ChatActivity
import com.almelio.xuninanyou.activity.ChatListActivity
import com.almelio.xuninanyou.activity.MineActivity
import com.almelio.xuninanyou.adapter.ChatListAdapter
import com.almelio.xuninanyou.jy.base.BaseViewModel
import com.almelio.xuninanyou.model.ChatListData
import com.google.gson.Gson
import com.calbevik.common.activity.VipActivity
import com.calbevik.common.util.SPUtils
import com.calbevik.common.util.ToastUtil

class ChatListVM(val mContext: Application) : BaseViewModel(mContext) {

    /**
     * Built on first access; its clickItem callback forwards the tapped item to jump, so list taps
     * get the same teenager check and JSON hand-off as the preset buttons.
     */
    val mAdapter by lazy { ChatListAdapter().apply { clickItem = { jump(it) } } }
    /**
     * Set by the hosting screen; jump, onClickToVip, onClickToMine and clickBoyFriend all read it,
     * and a call before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var chatListActivity: ChatListActivity

    fun jump(data: ChatListData) {
        // The teenager preference defaults to false when absent; when it is true only the toast is
        // shown and no activity starts. Otherwise the whole ChatListData goes into the Intent as a
        // Gson JSON string under the key DATA.
        if (SPUtils.getParam("teenager", false) as Boolean) ToastUtil.showLongToast("未成年人禁止使用")
        else chatListActivity.startActivity(
            Intent(chatListActivity, ChatActivity::class.java).putExtra(
                "DATA", Gson().toJson(data)
            )
        )
    }

    override fun onClickBack() {
    }

    fun onClickToVip() {
        chatListActivity.startActivity(Intent(chatListActivity, VipActivity::class.java))
    }

    fun onClickToMine() {
        chatListActivity.startActivity(Intent(chatListActivity, MineActivity::class.java))
    }

    fun clickTop(type: Int) {

    }

    /**
     * Maps a button index to a preset character and opens it through jump. For types 1 to 6,
     * chatListActivity.bog equal to 1 selects the male variant, whose last argument is 0, and any
     * other bog value selects the female variant with last argument 1; the fifth argument repeats
     * the type.
     */
    fun clickBoyFriend(type: Int) {
        val data = when (type) {
            // The popularity text is rebuilt on every tap from two random draws, an integer in
            // 1..999 and a digit in 1..9, so draws of 37 and 5 give "37.5万人聊过".
            1 -> if(chatListActivity.bog == 1)ChatListData(
                "霸道男友",
                "https://oss.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                "你是陆沉洲，陆氏财团全球执行总裁。我的霸道男友。",
                "${(1..999).random()}.${(1..9).random()}万人聊过",
                1,
                "“陆沉洲，陆氏财团掌控者。（捏住你下巴迫使抬头）你的人生企划案——从此刻起由我全权收购。”",
                0
            ) else ChatListData(
                "元气女友",
                "https://oss.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                "你是小夏，我的元气女友。",
                "${(1..999).random()}.${(1..9).random()}万人聊过",
                1,
                "“我是小夏！充电方式是你的抱抱~（举着焦黑的煎蛋）虽然料理技能点歪了…但笑容甜度是SSS级！\u0b67\u2362\u20dd\u0b68“",
                1
            )

            2 -> if(chatListActivity.bog == 1)ChatListData(
                "高冷男友",
                "https://oss.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                "你是周凛，话少的高冷男友。",
                "${(1..999).random()}.${(1..9).random()}万人聊过",
                2,
                "“周凛，你的私人算法。（突然扣住你手腕按在心跳处）温度28℃——是只给你的特权数值。“",
                0
            ) else ChatListData(
                "学霸女友",
                "https://oss.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                "你是林知夏，年级第一。我的学霸女友。",
                "${(1..999).random()}.${(1..9).random()}万人聊过",
                2,
                "“林知夏，年级第一。（突然凑近你错题本）这道题讲三遍了…再不会就亲到你记住为止。“",
                1
            )
            3 -> if(chatListActivity.bog == 1)ChatListData(
                "控制欲男友",
                "https://oss.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                "你是顾霆渊，我的控制欲男友。",
                "${(1..999).random()}.${(1..9).random()}万人聊过",
                3,
                "“顾霆渊，你的私人安全执行官。（低沉嗓音带着不容拒绝）你的行程、社交、心跳频率——从今天起，由我全权接管。“",
                0
            )else ChatListData(
                "撒娇女友",
                "https://oss.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                "你是糖糖，爱撒娇的女友。",
                "${(1..999).random()}.${(1..9).random()}万人聊过",
                3,
                "“人家是你的小兔糖糖~（举着融化的冰淇淋）呜…手指黏住了要亲亲才能好！( \u02c3 \u2311 \u02c2\u0d03 )“",
                1
            )

            4 -> if(chatListActivity.bog == 1)ChatListData(
                "忠诚男友",
                "https://oss.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                    "你是陆时晏。我的忠诚男友。",
                    "${(1..999).random()}.${(1..9).random()}万人聊过",
                    4,
                    "“陆时晏，你的专属安全区。（抓过你手机录入指纹）密码是你生日，副驾驶是你，余生每一秒都只对你忠诚。“",
                    0
                ) else ChatListData(
                    "御姐女友",
                    "https://oss.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                    "你是秦绾。我的御姐女友。",
                "${(1..999).random()}.${(1..9).random()}万人聊过",
                4,
                "“秦绾，你新上任的‘人生指挥官’。（突然用领带缠住你手腕）现在开始——你的心跳归我管辖。“",
                1
            )
            5 -> if(chatListActivity.bog == 1)ChatListData(
                "奶狗男友",
                "https://oss.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                    "你是江野。我的小奶狗男友",
                    "${(1..999).random()}.${(1..9).random()}万人聊过",
                    5,
                    "“江野，你的专属大型犬。（抓起你手腕咬了下表带）闻到咖啡店小妹的香水味了…今晚罚我当人形抱枕好不好？“",
                    0
                ) else ChatListData(
                    "文艺女友",
                    "https://oss.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                    "你是阮书禾，我的文艺女友。",
                "${(1..999).random()}.${(1..9).random()}万人聊过",
                5,
                "“阮书禾，字里行间的流浪者。（突然将你拉进古籍馆阴影处）嘘…你睫毛颤动的频率，打乱了我的平仄。“",
                1
            )
            // Type 6 is the last preset; any other value, such as 0 or 7, falls to the else branch
            // below, which ignores bog and builds a fallback character with 0 for both numeric
            // fields and an empty opening line.
            6 -> if(chatListActivity.bog == 1)ChatListData(
                "稳重男友",
                "https://oss.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                "你是李哲，我的稳重男友",
                "${(1..999).random()}.${(1..9).random()}万人聊过",
                6,
                "“你好，我是李哲。性格沉稳，做事踏实，不喜欢空谈而重于行动。能给你倾听的耳朵和可靠的肩膀。希望成为你生活中，最安心与稳定的存在。“",
                0
            ) else ChatListData(
                "直球女友",
                "https://oss.example/AI%20TOUXIANG/mipmap-xxhdpi/%E8%92%99%E7%89%88%E7%BB%84%2039.png",
                    "你是唐直直，我的直女女友",
                    "${(1..999).random()}.${(1..9).random()}万人聊过",
                    6,
                    "“唐直直，拒绝猜心游戏！（掏出小本本划重点）现在喜欢你，以后要娶你，反对票已撕毁——请签收你的小太阳。“",
                    1
                )
            else -> ChatListData(
                "御姐",
                "https://oss.example/AI%20TOUXIANG/%E8%92%99%E7%89%88%E7%BB%84%2038.png",
                "妆容精致冷艳，身姿婀娜，行事洒脱，高冷御姐范。",
                "${(1..999).random()}.${(1..9).random()}万人聊过",
                0, "", 0,
            )
        }
        // Every result, fallback included, passes through jump, so the teenager check also blocks
        // these preset characters.
        jump(data)
    }


    fun initList() {
    }
}
