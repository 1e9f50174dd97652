package com.kotlin.manager

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Message
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenronix.khb.Holder
import com.fenronix.khb.R
import com.fenronix.khb.model.MultilingualSubtitle
import com.fenronix.khb.ui.adapter.MultilingualSubtitleAdapter
import com.fenronix.khb.utils.DensityUtil
import com.fenronix.khb.utils.PackageUtils
import com.fenronix.xview.utils.AppDataUtils
import com.fenronix.xview.utils.XviewLog
import com.kotlin.weight.NoTouchRecyclerView
import com.kotlin.weight.SubtitleView

class SubtitleManager(context: Context, rootViewGroup: ViewGroup) {

    private val DURATION_SINGLE_LINE_DEFULT = 8000L
    private val MSG_UPDATE_ORIGINAL_DURATION = 1
    private val MSG_UPDATE_TRANS_DURATION = 2
    private val CANCLE_LOCK = 3

    /**屏幕是否锁定*/
    private var isLock = false
    /**单语字幕是否逐字显示*/
    private var isVerbatimMode = true
    /**屏幕未读消息*/
    private var unRead = 0
    /**屏幕锁定截取*/
    private var forbidLock = false
    /**lazy data*/
    private val mLayoutInflater: LayoutInflater by lazy { mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater }
    private val mSubtitleRootView: RelativeLayout by lazy { mLayoutInflater.inflate(R.layout.layout_subtitle_multilingual, null) as RelativeLayout }

    private var mContext: Context
    private val mScreenSize: Point by lazy { DensityUtil.getScreenSize(mContext) }
    private lateinit var mMultilingualSubtitleList: ArrayList<MultilingualSubtitle>
    private lateinit var mSubtitleAdapter: MultilingualSubtitleAdapter
    private lateinit var mRootViewGroup: ViewGroup
    private var isHidingLockView = false
    private val mHandler by lazy {
        object : Handler() {

            override fun handleMessage(msg: Message) {
                if (msg.what == MSG_UPDATE_ORIGINAL_DURATION) {
                    updateSrcSubtitle("", "", true)
                } else if (msg.what == MSG_UPDATE_TRANS_DURATION) {
                    updateTransSubtitle("", "", true)
                } else if (msg.what == CANCLE_LOCK) {
                    forbidLock = false
                }
            }
        }
    }

    init {
        mContext = context
        mRootViewGroup = rootViewGroup
        initView()
    }

    /**初始化窗口*/
    private fun initView() {
        mSubtitleRootView.findViewById<TextView>(R.id.mTVunReadNum).setOnClickListener {
            if (isHidingLockView) {
                return@setOnClickListener
            }
            forbidLock = true
            hideLockView()
            mHandler.sendEmptyMessageDelayed(CANCLE_LOCK, 2000)
            mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).smoothScrollToPosition(mSubtitleAdapter.itemCount - 1)
        }
        mSubtitleRootView.setOnClickListener { }
        mSubtitleRootView.isClickable = false
        //是否是开会宝
        if (PackageUtils.isKHBApp(mContext.applicationContext)) {
            mSubtitleRootView.findViewById<ImageView>(R.id.mIVXYLogo).visibility = View.INVISIBLE
        } else if (PackageUtils.isWhichApp("com.ralnoren.khbxy", mContext.applicationContext)) {
            mSubtitleRootView.findViewById<ImageView>(R.id.mIVXYLogo).visibility = View.VISIBLE
        }

        mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).layoutManager = LinearLayoutManager(mContext.applicationContext)
        mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).overScrollMode = View.OVER_SCROLL_NEVER
        mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).itemAnimator = DefaultItemAnimator()
        mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                val layoutManager = recyclerView!!.layoutManager
                if (layoutManager.childCount == 0) {
                    return
                }
                //获取最后一个可见view的位置
                val lastVisibleItemPosition = recyclerView.layoutManager.getPosition(recyclerView.layoutManager.getChildAt(recyclerView.layoutManager.childCount - 1))
                if (isLock && lastVisibleItemPosition == recyclerView.layoutManager.itemCount - 1 && !isHidingLockView) {
                    hideLockView()
                }
            }
        })
        (mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).layoutManager as LinearLayoutManager).orientation = LinearLayoutManager.VERTICAL
        mMultilingualSubtitleList = ArrayList()
        mSubtitleAdapter = MultilingualSubtitleAdapter(mContext, R.layout.item_subtitle_multilingual_full_screen, mMultilingualSubtitleList)
        mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).adapter = mSubtitleAdapter
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        mRootViewGroup.addView(mSubtitleRootView, params)
        changeSubtitleTextSize(Holder.subtitleTextSize.toFloat())
        switchSubtitle(SubtitleStatus.STATUS_OPEN)
        changeSubtitleShowMode(SubtitleShowMode.MODE_SUBTITLE_SHOW_BOTTOM_SCROLL)
        selectFullSubtitleSize(false)
    }

    fun setSubtitleBackground(backgroundRes: Int) {
        if (backgroundRes == 0) {
            mSubtitleRootView.findViewById<View>(R.id.mRVFullViewTranslate).visibility = View.GONE
            mSubtitleRootView.setBackgroundColor(mContext.resources.getColor(R.color.transparent))
            mSubtitleRootView.isClickable = false
            selectFullSubtitleSize(false)
        } else {
            mSubtitleRootView.findViewById<View>(R.id.mRVFullViewTranslate).visibility = View.VISIBLE
            mSubtitleRootView.isClickable = true
            mSubtitleRootView.setBackgroundResource(backgroundRes)
            selectFullSubtitleSize(true)
        }
    }

    /**改变字幕显示模式：包括显示和隐藏等模式
     * @param subtitleStatus 字幕状态
     * */
    fun switchSubtitle(subtitleStatus: Int) {
        when (subtitleStatus) {
            SubtitleStatus.STATUS_OPEN -> {
                mSubtitleRootView.visibility = View.VISIBLE
                mSubtitleRootView.findViewById<SubtitleView>(R.id.mSVScr).visibility = View.VISIBLE
                mSubtitleRootView.findViewById<SubtitleView>(R.id.mSVTrans).visibility = View.VISIBLE
                mSubtitleAdapter.switchSrc(true)
                mSubtitleAdapter.switchTrans(true)
            }
            SubtitleStatus.STATUS_CLOSE -> {
                mSubtitleRootView.visibility = View.GONE
                mSubtitleRootView.findViewById<SubtitleView>(R.id.mSVScr).visibility = View.VISIBLE
                mSubtitleRootView.findViewById<SubtitleView>(R.id.mSVTrans).visibility = View.VISIBLE
                mSubtitleAdapter.switchSrc(true)
                mSubtitleAdapter.switchTrans(true)
            }
            SubtitleStatus.STATUS_SRC_OPEN -> {
                mSubtitleRootView.visibility = View.VISIBLE
                mSubtitleRootView.findViewById<SubtitleView>(R.id.mSVScr).visibility = View.VISIBLE
                mSubtitleRootView.findViewById<SubtitleView>(R.id.mSVTrans).visibility = View.GONE
                mSubtitleAdapter.switchSrc(true)
                mSubtitleAdapter.switchTrans(false)
                mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).invalidate()
            }
            SubtitleStatus.STATUS_TRANS_OPEN -> {
                mSubtitleRootView.visibility = View.VISIBLE
                mSubtitleRootView.findViewById<SubtitleView>(R.id.mSVScr).visibility = View.GONE
                mSubtitleRootView.findViewById<SubtitleView>(R.id.mSVTrans).visibility = View.VISIBLE
                mSubtitleAdapter.switchSrc(false)
                mSubtitleAdapter.switchTrans(true)
                mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).invalidate()
            }
        }
    }

    /**改变显示模式
     * @param mode 字幕展示的模式，全屏，单语言
     * */
    fun changeSubtitleShowMode(mode: Int) {
        if (mode == SubtitleShowMode.MODE_SUBTITLE_SHOW_FULL_LEFT) {
            val layoutParams = mSubtitleRootView.findViewById<LinearLayout>(R.id.mLLSubtitleLayout).layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            mSubtitleRootView.findViewById<LinearLayout>(R.id.mLLSubtitleLayout).layoutParams = layoutParams
            val multiParams = mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).layoutParams as RelativeLayout.LayoutParams
            multiParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            multiParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).layoutParams = multiParams
            mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).visibility = View.VISIBLE
            mSubtitleAdapter.textAlign(Gravity.LEFT)
            if (unRead != 0) {
                mSubtitleRootView.findViewById<TextView>(R.id.mTVunReadNum).visibility = View.VISIBLE
            }
        } else if (mode == SubtitleShowMode.MODE_SUBTITLE_SHOW_FULL_CENTER) {
            val layoutParams = mSubtitleRootView.findViewById<LinearLayout>(R.id.mLLSubtitleLayout).layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            mSubtitleRootView.findViewById<LinearLayout>(R.id.mLLSubtitleLayout).layoutParams = layoutParams
            val multiParams = mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).layoutParams as RelativeLayout.LayoutParams
            multiParams.removeRule(RelativeLayout.ALIGN_PARENT_LEFT)
            multiParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).layoutParams = multiParams
            mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).visibility = View.VISIBLE
            mSubtitleAdapter.textAlign(Gravity.CENTER)
            if (unRead != 0) {
                mSubtitleRootView.findViewById<TextView>(R.id.mTVunReadNum).visibility = View.VISIBLE
            }
        } else if (mode == SubtitleShowMode.MODE_SUBTITLE_SHOW_TOP_SCROLL) {
            mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).visibility = View.GONE
            val layoutParams = mSubtitleRootView.findViewById<LinearLayout>(R.id.mLLSubtitleLayout).layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            mSubtitleRootView.findViewById<LinearLayout>(R.id.mLLSubtitleLayout).layoutParams = layoutParams
            mSubtitleRootView.findViewById<TextView>(R.id.mTVunReadNum).visibility = View.GONE
        } else if (mode == SubtitleShowMode.MODE_SUBTITLE_SHOW_BOTTOM_SCROLL) {
            mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).visibility = View.GONE
            val layoutParams = mSubtitleRootView.findViewById<LinearLayout>(R.id.mLLSubtitleLayout).layoutParams as RelativeLayout.LayoutParams
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            mSubtitleRootView.findViewById<LinearLayout>(R.id.mLLSubtitleLayout).layoutParams = layoutParams
            mSubtitleRootView.findViewById<TextView>(R.id.mTVunReadNum).visibility = View.GONE
        }
    }

    /**改变字幕模式
     * @param isVerbatimMode 改变单语字幕显示模式，是否逐字
     * */
    fun changeSubtitleMode(isVerbatimMode: Boolean) {
        this.isVerbatimMode = isVerbatimMode
    }

    /**更改字幕大小
     * @param textSize 字幕改变的大小
     * */
    fun changeSubtitleTextSize(textSize: Float) {
        mSubtitleRootView.findViewById<SubtitleView>(R.id.mSVScr).setTextSize(textSize)
        mSubtitleRootView.findViewById<SubtitleView>(R.id.mSVTrans).setTextSize(textSize)
        mSubtitleAdapter.notifyDataSetChanged()
    }

    /**跟新原文单语字幕
     * @param content 语音转文的内容
     * @param isFull 是否全屏化
     * */
    fun updateSrcSubtitle(author: String, content: String, isFull: Boolean) {
        if (mSubtitleRootView.findViewById<SubtitleView>(R.id.mSVScr).visibility != View.VISIBLE) {
            return
        }
        if (!TextUtils.isEmpty(content)) {
            mHandler.removeMessages(MSG_UPDATE_ORIGINAL_DURATION)
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_ORIGINAL_DURATION, DURATION_SINGLE_LINE_DEFULT)
        }
        XviewLog.ai("content = $content isVerbatimMode = $isVerbatimMode")
        mSubtitleRootView.findViewById<SubtitleView>(R.id.mSVScr).setText(author, content, !isVerbatimMode)
    }

    /**更新翻译单语字幕
     * @param content 翻译字幕
     * @param isFull 是否全屏化
     * */
    fun updateTransSubtitle(author: String, content: String, isFull: Boolean) {

        if (mSubtitleRootView.findViewById<SubtitleView>(R.id.mSVTrans).visibility != View.VISIBLE) {
            return
        }
        if (!TextUtils.isEmpty(content)) {
            mHandler.removeMessages(MSG_UPDATE_TRANS_DURATION)
            mHandler.sendEmptyMessageDelayed(MSG_UPDATE_TRANS_DURATION, DURATION_SINGLE_LINE_DEFULT)
        }
        mSubtitleRootView.findViewById<SubtitleView>(R.id.mSVTrans).setText(author, content, !isVerbatimMode)
    }

    /**更新全屏字幕
     * @param subtitle 缓存字幕
     * */
    fun updateCancheSubtitle(subtitle: MultilingualSubtitle) {
        mMultilingualSubtitleList.add(subtitle)
        refreshFullScreenListView(false)
    }

    /**刷新全屏字幕
     * @param isNull 是否是空值
     * */
    private fun refreshFullScreenListView(isNull: Boolean) {
        if (isNull) {
            mSubtitleAdapter.notifyDataSetChanged()
            mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).smoothScrollToPosition(if (mSubtitleAdapter.itemCount == 0) 0 else mSubtitleAdapter.itemCount - 1)
            return
        }
        if (mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).visibility != View.VISIBLE) {
            return
        }
        if (mMultilingualSubtitleList.size <= 0 || mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView) == null) {
            return
        }
        mSubtitleAdapter.notifyItemInserted(mMultilingualSubtitleList.size - 1)
        if (isLock) {
            updateLockView()
        } else {
            if (mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).canScrollVertically(1) && !forbidLock) {
                showLockView()
            } else {
                if (mSubtitleAdapter.itemCount != 0) {
                    mSubtitleRootView.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).smoothScrollToPosition(mSubtitleAdapter.itemCount - 1)
                } else {
                    mSubtitleAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**显示锁屏*/
    private fun showLockView() {
        isLock = true
        unRead = 1
        mSubtitleRootView.findViewById<TextView>(R.id.mTVunReadNum).text = mContext.resources.getString(R.string.unread_msg, "" + unRead)
        mSubtitleRootView.findViewById<TextView>(R.id.mTVunReadNum).visibility = View.VISIBLE
        val enterAnimation = AnimationUtils.loadAnimation(mContext, R.anim.lockview_bottom_in)
        mSubtitleRootView.findViewById<TextView>(R.id.mTVunReadNum).startAnimation(enterAnimation)
    }

    /**隐藏锁屏*/
    private fun hideLockView() {
        if (mSubtitleRootView.findViewById<TextView>(R.id.mTVunReadNum) != null) {
            isHidingLockView = true
            val exitAnimation = AnimationUtils.loadAnimation(mContext, R.anim.lockview_bottom_out)
            exitAnimation.setAnimationListener(object : Animation.AnimationListener {

                override fun onAnimationStart(animation: Animation) {

                }

                override fun onAnimationEnd(animation: Animation) {
                    mSubtitleRootView.findViewById<TextView>(R.id.mTVunReadNum).visibility = View.GONE
                    isLock = false
                    isHidingLockView = false
                }
                override fun onAnimationRepeat(animation: Animation) {}
            })
            mSubtitleRootView.findViewById<TextView>(R.id.mTVunReadNum).startAnimation(exitAnimation)
        }
        unRead = 0
    }

    /**更新屏幕锁定信息*/
    private fun updateLockView() {
        unRead++
        if (!AppDataUtils.isNotUpdaptable() && !isHidingLockView) {
            if (mSubtitleRootView.findViewById<TextView>(R.id.mTVunReadNum) != null) {
                if (unRead > 999) {
                    mSubtitleRootView.findViewById<TextView>(R.id.mTVunReadNum).text = mContext.resources.getString(R.string.unread_msg, "999+")
                } else {
                    mSubtitleRootView.findViewById<TextView>(R.id.mTVunReadNum).text = mContext.resources.getString(R.string.unread_msg, "" + unRead)
                }
            }
        }
    }

    /**设置全屏大小
     * @param isfull 是否全屏
     * */
    private fun selectFullSubtitleSize(isfull: Boolean) {
        val widthParm: Int = if (isfull) {
            mScreenSize.x - 40
        } else {
            //只占有屏幕的60%
            mScreenSize.x / 10 * 6
        }
        mRootViewGroup.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).layoutParams.width = widthParm
        mSubtitleAdapter.notifyDataSetChanged()
        mRootViewGroup.findViewById<NoTouchRecyclerView>(R.id.mRVFullView).invalidate()
    }

}
