/*
 * Builds a bottom sheet of meeting controls and routes each tapped row to one of three things: a
 * follow-up dialog, a conference command sent through InstructManager, or a callback on one of two
 * listeners. show registers the sheet with the default EventBus and refreshes the chair-dependent
 * rows and the video-mode label; dismiss unregisters it, so onNormalMsg receives messages only
 * between those two calls. Recording moves through the values held in recordState, and each change
 * is redrawn by updateMeetingRecordUI and reported to the record-state listener. Sub-dialogs are
 * created lazily on first use and then reused, and many of them close this sheet as they open.
 */
package com.kotlin.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fenronix.khb.Holder
import com.fenronix.khb.R
import com.fenronix.khb.controler.InstructManager
import com.fenronix.khb.msg.NormalMsg
import com.fenronix.khb.type.GraphModeEnum
import com.fenronix.khb.type.VideoModeEnum
import com.fenronix.khb.ui.host.more.MeetingRecodDialoig
import com.fenronix.khb.ui.host.more.SpeakAndShareLockDialog
import com.fenronix.khb.ui.widget.SwitchView
import com.fenronix.khb.ui.widget.dialog.PwdDialog
import com.fenronix.khb.ui.widget.dialog.SheetDialog
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog
import com.fenronix.khb.utils.T
import com.fenronix.xview.utils.AppDataUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every row's click goes to the single onClick below, which branches on the view id.
 */
class NewMoreLayout(context: Context) : BottomBaseDialog<NewMoreLayout>(context), View.OnClickListener {
    /**
     * Assigned in onCreateView, so updateChairStateView, setAttendeeView and selectRate, which all
     * dereference it with !!, must not run before the view is created.
     */
    private var mHolder: Holder? = null
    /**
     * Indicator whose visibility follows whether Holder has a current live media id.
     */
    private var id_tv_living: View? = null
    private var mId_lock: SwitchView? = null
    private var mVideo_mode_m_tv: TextView? = null
    private var mId_tv_video_code_mode: TextView? = null
    /**
     * Built once in selectRate; its item labels are fixed when it is first created.
     */
    private var mRateDialog: SheetDialog? = null
    private var mPwdDialog: PwdDialog? = null
    private var mViewStartTc: View? = null
    private var mViewApplyChair: View? = null
    private var mId_start_tc_ly: LinearLayout? = null
    /**
     * Must be set before the start row is tapped, because startMultiMeeting dereferences it with
     * !!.
     */
    private var listener: OnStartMultiMeetingClickListener? = null
    private var mApply_master_ly: LinearLayout? = null
    private var mId_tv_meeting_living: TextView? = null
    private var mId_video_code_style: LinearLayout? = null
    private var mVideo_mode_m_ly: LinearLayout? = null
    private var mId_lock_speak: LinearLayout? = null
    private var mId_lock_share: LinearLayout? = null
    private var mId_lock_ly: LinearLayout? = null
    private var mId_user_enter_wait: LinearLayout? = null
    private var mId_meeting_living: LinearLayout? = null
    private var mId_sv_user_enter_wait: SwitchView? = null
    private var mId_tv_enter_wait: TextView? = null
    private var mId_tv_meeting_lock: TextView? = null
    private var mId_tv_share_lock: TextView? = null
    private var mId_tv_speak_lock: TextView? = null
    private var mTv_video_mode: TextView? = null
    private var mId_close: TextView? = null
    private var mTv_record_state: TextView? = null
    private var mId_meeting_record: LinearLayout? = null
    private var mIv_pause_record: ImageView? = null
    private var mIv_stop_record: ImageView? = null
    // 1001: not recording, 1002: recording, 1003: paused
    var recordState  = AppDataUtils.RECORD_NORMAL
    /**
     * Label of the last item picked in the attendee-view sheet, copied into video_mode_m_tv.
     */
    private var mCurrentVideoModeStr: String = ""
    private var mMeetingRecodDialoig: MeetingRecodDialoig? = null
    /**
     * Recomputed from Holder on every updateChairStateView call.
     */
    var isMeetingChair = false
    /**
     * Every state change notifies this listener through !!, so it has to be set before any
     * recording control is used.
     */
    private var stateListener: OnMeetingRecordStateChangedListener? = null
    fun setOnStartMultiMeetingClickListener(listener: OnStartMultiMeetingClickListener) {
        this.listener = listener
    }

    override fun setUiBeforeShow() {}
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(): View {
        mHolder = Holder.getInstance()
        // With a null parent the root's own layout params are not applied, so the sheet's size
        // comes from the width and height scales set next.
        val inflate = LayoutInflater.from(context).inflate(R.layout.layout_new_more_khb, null)
        widthScale(0.5f)
        heightScale(0.9f)
        initView(inflate)
        // Returning true consumes every touch that reaches the root, so taps on empty parts of the
        // sheet do nothing; ClickableViewAccessibility is suppressed because this listener never
        // calls performClick.
        inflate.setOnTouchListener { _, _ -> true }
        return inflate
    }

    /**
     * Binds each view, attaches this dialog as the click listener, sets the starting labels, and
     * freezes the meeting-lock and enter-wait rows. Any id missing from the layout throws at the
     * matching !!.
     */
    private fun initView(mRootView: View) {
        mId_video_code_style = mRootView.findViewById(R.id.id_video_code_style)
        mId_tv_video_code_mode = mRootView.findViewById(R.id.id_tv_video_code_mode)
        mId_tv_video_code_mode!!.text = context.getString(R.string.auto)
        mId_video_code_style!!.setOnClickListener(this)

        //录屏
        mId_meeting_record = mRootView.findViewById(R.id.id_meeting_record)
        mTv_record_state = mRootView.findViewById(R.id.tv_record_state)
        mIv_pause_record = mRootView.findViewById(R.id.iv_pause_record)
        mIv_stop_record = mRootView.findViewById(R.id.iv_stop_record)
        // The row and both icons share onClick, which tells them apart by id.
        arrayOf(mId_meeting_record, mIv_pause_record, mIv_stop_record).forEach { it!!.setOnClickListener(this) }
        // The row is disabled first; updateMeetingRecordUI then enables it again only when
        // recordState is RECORD_NORMAL, so in a start or pause state only the icons react.
        mId_meeting_record!!.isEnabled = false
        updateMeetingRecordUI()

        mId_start_tc_ly = mRootView.findViewById(R.id.id_start_tc_ly)
        mViewStartTc = mRootView.findViewById(R.id.view_start_tc)
        // The translate flag shows or hides the start row and its divider view together.
        if (AppDataUtils.SWITCH_TRANSLATE) {
            mId_start_tc_ly!!.visibility = View.VISIBLE
            mViewStartTc!!.visibility = View.VISIBLE
        } else {
            mId_start_tc_ly!!.visibility = View.GONE
            mViewStartTc!!.visibility = View.GONE
        }
        mId_start_tc_ly!!.setOnClickListener(this)
        mApply_master_ly = mRootView.findViewById(R.id.apply_master_ly)
        mViewApplyChair = mRootView.findViewById(R.id.view_apply_chair)
        mApply_master_ly!!.setOnClickListener(this)
        mId_meeting_living = mRootView.findViewById(R.id.id_meeting_living)
        id_tv_living = mRootView.findViewById(R.id.id_tv_living)
        mId_meeting_living!!.setOnClickListener(this)
        mId_tv_meeting_living = mRootView.findViewById(R.id.id_tv_meeting_living)
        mVideo_mode_m_ly = mRootView.findViewById(R.id.video_mode_m_ly)
        mVideo_mode_m_ly!!.setOnClickListener(this)
        mTv_video_mode = mRootView.findViewById(R.id.tv_video_mode)
        mVideo_mode_m_tv = mRootView.findViewById(R.id.video_mode_m_tv)
        mVideo_mode_m_tv!!.text = context.getString(R.string.same_with_free)
        mId_lock_speak = mRootView.findViewById(R.id.id_lock_speak)
        mId_lock_speak!!.setOnClickListener(this)
        mId_tv_speak_lock = mRootView.findViewById(R.id.id_tv_speak_lock)
        mId_lock_share = mRootView.findViewById(R.id.id_lock_share)
        mId_lock_share!!.setOnClickListener(this)
        mId_tv_share_lock = mRootView.findViewById(R.id.id_tv_share_lock)
        mId_lock_ly = mRootView.findViewById(R.id.id_lock_ly)
        mId_lock_ly!!.setOnClickListener(this)
        mId_tv_meeting_lock = mRootView.findViewById(R.id.id_tv_meeting_lock)
        mId_lock = mRootView.findViewById(R.id.id_lock)
        mId_user_enter_wait = mRootView.findViewById(R.id.id_user_enter_wait)
        mId_user_enter_wait!!.setOnClickListener(this)
        mId_tv_enter_wait = mRootView.findViewById(R.id.id_tv_enter_wait)
        mId_sv_user_enter_wait = mRootView.findViewById(R.id.id_sv_user_enter_wait)
        mId_close = mRootView.findViewById(R.id.id_close)
        mId_close!!.setOnClickListener(this)
        // These two labels keep the grey dialog color permanently; updateChairStateView recolors
        // only the video-mode, speak-lock and share-lock labels.
        mId_tv_meeting_lock!!.setTextColor(context.resources.getColor(R.color.color_new_more_dialog_text))
        mId_tv_enter_wait!!.setTextColor(context.resources.getColor(R.color.color_new_more_dialog_text))
        // Both rows are disabled and their switches locked, and onClick has an empty branch for
        // them as well.
        mId_lock_ly!!.isEnabled = false
        mId_lock!!.setCanSwitch(false)
        mId_user_enter_wait!!.isEnabled = false
        mId_sv_user_enter_wait!!.setCanSwitch(false)
    }

    /**
     * Maps recordState to the recording row. RECORD_NORMAL hides the state text and pause icon,
     * shows an arrow in place of the stop icon and enables the row. RECORD_START and RECORD_PAUSE
     * show the on or paused text, turn the pause icon into a pause or start graphic, and disable
     * the row. Any other value leaves the views unchanged. It needs initView to have run.
     */
    fun updateMeetingRecordUI() {
        when (recordState) {
            AppDataUtils.RECORD_NORMAL -> {
                mTv_record_state!!.visibility = View.GONE
                mIv_pause_record!!.visibility = View.GONE
                mIv_stop_record!!.setImageResource(R.mipmap.icon_right_arrow)
                mId_meeting_record!!.isEnabled = true
            }
            AppDataUtils.RECORD_START -> {
                mTv_record_state!!.visibility = View.VISIBLE
                mTv_record_state!!.text = context.getString(R.string.record_state_on)
                mIv_pause_record!!.visibility = View.VISIBLE
                mIv_pause_record!!.setImageResource(R.drawable.icon_pause_record)
                mIv_stop_record!!.setImageResource(R.drawable.icon_stop_record)
                mId_meeting_record!!.isEnabled = false
            }
            AppDataUtils.RECORD_PAUSE -> {
                mTv_record_state!!.visibility = View.VISIBLE
                mTv_record_state!!.text = context.getString(R.string.record_state_pause)
                mIv_pause_record!!.visibility = View.VISIBLE
                mIv_pause_record!!.setImageResource(R.drawable.icon_start_record)
                mIv_stop_record!!.setImageResource(R.drawable.icon_stop_record)
                mId_meeting_record!!.isEnabled = false
            }
        }
    }

    /**
     * Refreshes the rows that depend on being chair, reading live state from Holder each time, so
     * it is called on show and whenever chair status messages arrive.
     */
    fun updateChairStateView() {
        // Only this block guards against being called before the views exist; the rest below uses
        // !!.
        if (id_tv_living != null) {
            val holder = Holder.getInstance()
            // TextUtils.isEmpty treats null and an empty id alike; INVISIBLE keeps the indicator's
            // space in the layout.
            if (TextUtils.isEmpty(holder.currentLiveMediaId)) {
                id_tv_living!!.visibility = View.INVISIBLE
            } else {
                id_tv_living!!.visibility = View.VISIBLE
            }
        }
        // A chair gets the apply row hidden and the video-mode, speak-lock and share-lock rows
        // enabled in black. Anyone else sees the apply row, and those three rows are disabled and
        // greyed.
        isMeetingChair = mHolder!!.selfIsChair()
        if (isMeetingChair == true) {
            mApply_master_ly!!.visibility = View.GONE
            mTv_video_mode!!.setTextColor(context.resources.getColor(R.color.text_color_black))
            mId_tv_speak_lock!!.setTextColor(context.resources.getColor(R.color.text_color_black))
            mId_tv_share_lock!!.setTextColor(context.resources.getColor(R.color.text_color_black))
            mVideo_mode_m_ly!!.isEnabled = true
            mId_lock_speak!!.isEnabled = true
            mId_lock_share!!.isEnabled = true
        } else {
            mApply_master_ly!!.visibility = View.VISIBLE
            mTv_video_mode!!.setTextColor(context.resources.getColor(R.color.color_new_more_dialog_text))
            mId_tv_speak_lock!!.setTextColor(context.resources.getColor(R.color.color_new_more_dialog_text))
            mId_tv_share_lock!!.setTextColor(context.resources.getColor(R.color.color_new_more_dialog_text))
            mVideo_mode_m_ly!!.isEnabled = false
            mId_lock_speak!!.isEnabled = false
            mId_lock_share!!.isEnabled = false
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The rate sheet is shown before this sheet is dismissed; it is a separate dialog, so
            // it stays on screen.
            R.id.id_video_code_style -> {
                selectRate()
                dismiss()
            }
            R.id.id_meeting_record -> {
                startMeetingRecord()
            }
            R.id.id_start_tc_ly -> {
                startMultiMeeting()
            }
            R.id.apply_master_ly -> applyMaster()
            // A chair opens the live dialog and closes this sheet. Anyone else gets the password
            // dialog, and this sheet stays open beneath it.
            R.id.id_meeting_living ->
                if (Holder.getInstance().selfIsChair()) {
                    showDialogLive()
                    dismiss()
                } else {
                    showPwdDialog()
                }
            R.id.video_mode_m_ly -> setAttendeeView()
            R.id.id_lock_speak -> openSpeakLock()
            R.id.id_lock_share -> openShareLock()
            // These rows were disabled in initView, and tapping them does nothing.
            R.id.id_lock_ly, R.id.id_user_enter_wait -> {
            }
            R.id.id_close -> dismiss()
            // Toggles between START and PAUSE: a tap while recording gives RECORD_PAUSE and a tap
            // while paused gives RECORD_START. In any other state the value is unchanged, but the
            // listener is still notified with it and the sheet still closes.
            R.id.iv_pause_record ->{
                if (recordState == AppDataUtils.RECORD_START) {
                    recordState = AppDataUtils.RECORD_PAUSE
                } else if (recordState == AppDataUtils.RECORD_PAUSE) {
                    recordState = AppDataUtils.RECORD_START
                }
                updateMeetingRecordUI()
                stateListener!!.meetRecordStateChanged(recordState)
                dismiss()
            }
            // While recording or paused this stops and reports RECORD_NORMAL. In RECORD_NORMAL the
            // icon shows an arrow, so the tap acts like tapping the row and opens the recording
            // dialog.
            R.id.iv_stop_record ->{
                if (recordState == AppDataUtils.RECORD_START || recordState == AppDataUtils.RECORD_PAUSE) {
                    recordState = AppDataUtils.RECORD_NORMAL
                    updateMeetingRecordUI()
                    stateListener!!.meetRecordStateChanged(recordState)
                    dismiss()
                    // Dropping the reference makes the next startMeetingRecord build a fresh
                    // MeetingRecodDialoig with a new listener.
                    mMeetingRecodDialoig = null
                } else if (recordState == AppDataUtils.RECORD_NORMAL) {
                    updateMeetingRecordUI()
                    startMeetingRecord()
                }
            }
        }
    }

    private var mDialogLiving: DialogLiving? = null
    /**
     * Created on first use and reused on later taps.
     */
    private fun showDialogLive() {
        if (mDialogLiving == null) {
            mDialogLiving = DialogLiving(context)
        }
        mDialogLiving!!.show()
    }

    private var mAttendeeViewDialog: SheetDialog? = null
    /**
     * Rebuilt on every setAttendeeView call, so its length follows the sharing state at the moment
     * the sheet is opened.
     */
    internal var mVideoModeStr: Array<String>? = null
    private fun setAttendeeView() {
        // While sharing there are three items; otherwise there are five, adding the speaker and
        // gallery views at positions 3 and 4.
        mVideoModeStr = if (Holder.getInstance().isSharing) {
            arrayOf(context.getString(R.string.same_with_sharer), context.getString(R.string.same_with_sharer_broadcast),
                    context.getString(R.string.same_with_free))
        } else {
            arrayOf(context.getString(R.string.same_with_chair), context.getString(R.string.same_with_chair_broadcast),
                    context.getString(R.string.same_with_free),
                    context.getString(R.string.speaker_mode_view),
                    context.getString(R.string.gallery_mode_view))
        }
        // The dialog and its click handler are created once. setContents further down swaps in the
        // current item list on every open.
        if (mAttendeeViewDialog == null) {
            mAttendeeViewDialog = AttendeeViewDialog(context, mVideoModeStr, null)
            mAttendeeViewDialog!!.setOnOperItemClickL { parent, itemView, position, id ->
                if (Holder.getInstance().isSharing && position == 1) {
                    T.showLong(context.applicationContext, context.applicationContext.getString(R.string.app_temporarily_not_opened))
                    return@setOnOperItemClickL
                }
                // items past the third one show the third label
                mCurrentVideoModeStr = mVideoModeStr!![if (position < 2) position else 2]
                mVideo_mode_m_tv!!.text = mCurrentVideoModeStr
                // The raw position is passed on. For example, picking the gallery view (position
                // 4) shows the label at index 2 but runs the gallery branch of selectVideoMode.
                selectVideoMode(position)
                mAttendeeViewDialog!!.dismiss()
            }
            mAttendeeViewDialog!!.title(context.getString(R.string.set_user_video_style))
                    .titleTextColor(Color.parseColor("#999999")).dividerColor(Color.parseColor("#CDCDCD"))
                    .titleHeight(44f).itemHeight(51f).itemTextSize(17f).titleBgColor(Color.parseColor("#F8F8F7"))
                    .lvBgColor(Color.parseColor("#F8F8F7")).itemPressColor(Color.parseColor("#F0F0F0"))
                    .itemTextBottomColor(Color.parseColor("#2D8CFF")).itemTextColor(Color.parseColor("#2D8CFF"))
        }
        // The sheet takes 0.85 of the width in portrait and 0.5 otherwise.
        var scale = 0.5f
        if (mHolder!!.screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            scale = 0.85f
        }
        mAttendeeViewDialog!!.setContents(mVideoModeStr)
        mAttendeeViewDialog!!.isTitleShow(true).widthScale(scale).show()
    }

    /**
     * Any dismissal of this sheet, whether from an item click or from onNormalMsg, also dismisses
     * the enclosing NewMoreLayout and so unregisters it from EventBus.
     */
    inner class AttendeeViewDialog(context: Context?, items: Array<String>?, animateView: View?) : SheetDialog(context, items, animateView) {
        override fun dismiss() {
            super.dismiss()
            if (this@NewMoreLayout != null) {
                this@NewMoreLayout.dismiss()
            }
        }
    }

    /**
     * Turns a sheet position into conference commands that all share one modify signal. Position 0
     * syncs graph and video. Position 1 sets BROADCAST, and positions 2 to 4 set FREE; positions 1
     * to 4 also turn the graph off. Positions 3 and 4 additionally set layout index 1 to LECTURER
     * or GALLERY. Every position, including an unknown one, ends with sendConfDescModify.
     */
    private fun selectVideoMode(position: Int) {
        var vme = VideoModeEnum.FREE
        val signal = Holder.getInstance().modifyConfDescSignal
        val conf = Holder.getInstance().conf
        val confDesc = conf.confDesc
        when (position) {
            0 -> {
                InstructManager.setGraphAndVideoSync()
            }
            1 -> {
                InstructManager.modifyVideoMode(VideoModeEnum.BROADCAST, signal)
                InstructManager.modifyGraph(false, signal)
            }
            2 -> {
                InstructManager.modifyVideoMode(VideoModeEnum.FREE, signal)
                InstructManager.modifyGraph(false, signal)
            }
            3 -> {
                InstructManager.modifyVideoMode(VideoModeEnum.FREE, signal)
                InstructManager.modifyGraph(false, signal)
                // The local confDesc layout is changed first, and that updated value is then sent
                // as a string.
                confDesc.setIndexLayout(confDesc.layout, 1, GraphModeEnum.LECTURER.asInt())
                InstructManager.modifyGraphLayout("" + confDesc.layout, signal)
            }
            4 -> {
                InstructManager.modifyVideoMode(VideoModeEnum.FREE, signal)
                InstructManager.modifyGraph(false, signal)
                confDesc.setIndexLayout(confDesc.layout, 1, GraphModeEnum.GALLERY.asInt())
                InstructManager.modifyGraphLayout("" + confDesc.layout, signal)
            }
        }
        InstructManager.sendConfDescModify(signal)
    }

    /**
     * Two separate instances; the boolean passed in selects share locking (true) or speak locking
     * (false).
     */
    private var mSpeakLockDialog: SpeakAndShareLockDialog? = null
    private var mShareLockDialog: SpeakAndShareLockDialog? = null
    /**
     * Opens the speak-lock dialog, created on first use, and closes this sheet.
     */
    private fun openSpeakLock() {
        if (mSpeakLockDialog == null) {
            mSpeakLockDialog = SpeakAndShareLockDialog(context, false)
            mSpeakLockDialog!!.setOnLockCompleteListener { }
        }
        mSpeakLockDialog!!.show()
        dismiss()
    }

    private fun openShareLock() {
        if (mShareLockDialog == null) {
            mShareLockDialog = SpeakAndShareLockDialog(context, true)
            mShareLockDialog!!.setOnLockCompleteListener { }
        }
        mShareLockDialog!!.show()
        dismiss()
    }

    /**
     * Any start callback sets RECORD_START, whatever its three flags say, then redraws and
     * notifies the listener.
     */
    private fun startMeetingRecord() {
        if (mMeetingRecodDialoig == null) {
            mMeetingRecodDialoig = MeetingRecodDialoig(context)
            mMeetingRecodDialoig!!.setOnStartRecordListener(object : MeetingRecodDialoig.OnStartRecordListener{
                override fun startRecord(isFirst: Boolean, isPause: Boolean, isResume: Boolean) {
                    recordState = AppDataUtils.RECORD_START
                    updateMeetingRecordUI()
                    stateListener!!.meetRecordStateChanged(recordState)
                }
            })
        }
        mMeetingRecodDialoig!!.show()
        dismiss()
    }

    /**
     * Hands the request to the host's listener and closes the sheet.
     */
    private fun startMultiMeeting() {
        listener!!.showMultiMeetingDialog()
        dismiss()
    }

    private fun applyMaster() {
        showPwdDialog()
    }

    /**
     * Picking position 0 sets auto resolution, shows the auto label followed by " :180P", and
     * sends 0. Position k > 0 turns auto off and sends k - 1; for example, 360P at position 3
     * sends 2. So auto and 90P send the same index and differ only in the auto flag.
     */
    private fun selectRate() {
        if (mRateDialog == null) {
            val rateStr = arrayOf(context.getString(R.string.auto), "90P", "180P", "360P", "540P", "720P")
            mRateDialog = SheetDialog(context, rateStr, null)
            mRateDialog!!.setOnOperItemClickL { parent, itemView, position, id ->
                if (position == 0) {
                    val conf = Holder.getInstance().conf
                    conf.setAutoResolution(true)
                    mId_tv_video_code_mode!!.text = rateStr[position] + " :180P"
                } else {
                    val conf = Holder.getInstance().conf
                    conf.setAutoResolution(false)
                    mId_tv_video_code_mode!!.text = rateStr[position]
                }
                mRateDialog!!.dismiss()
                InstructManager.setEncodeResolution(if (position != 0) position - 1 else position)
            }
            mRateDialog!!.title(context.getString(R.string.video_code)).titleTextColor(Color.parseColor("#999999")).dividerColor(Color.parseColor("#CDCDCD")).titleHeight(44f).itemHeight(51f).itemTextSize(17f).titleBgColor(Color.parseColor("#F8F8F7")).lvBgColor(Color.parseColor("#F8F8F7")).itemPressColor(Color.parseColor("#F0F0F0")).itemTextBottomColor(Color.parseColor("#2D8CFF")).itemTextColor(Color.parseColor("#2D8CFF"))
        }
        var scale = 0.5f
        if (mHolder!!.screenOrientation == Configuration.ORIENTATION_PORTRAIT) {
            scale = 0.85f
        }
        mRateDialog!!.isTitleShow(true).widthScale(scale).show()
    }

    /**
     * The text entered in the password dialog is passed to applyChair; the dialog is built once
     * and reused.
     */
    private fun showPwdDialog() {
        if (mPwdDialog == null) {
            mPwdDialog = PwdDialog(context)
            mPwdDialog!!.setListner { InstructManager.applyChair(it) }
        }
        mPwdDialog!!.show()
    }

    /**
     * Registering on every show pairs with unregistering in dismiss. EventBus throws if an already
     * registered subscriber registers again, so show must not run twice without a dismiss in
     * between.
     */
    override fun show() {
        super.show()
        EventBus.getDefault().register(this)
        updateChairStateView()
        updateUI()
    }

    /**
     * Sets the video-mode label from the conference's current mode. While sharing, SYNC and
     * BROADCAST use the sharer labels; otherwise they use the chair labels. FREE reads the same
     * either way. For example, sharing with SYNC shows same_with_sharer.
     */
    private fun updateUI() {
        val videoModeStr: String
        videoModeStr = if (!Holder.getInstance().isSharing) {
            // The when covers all three VideoModeEnum values, so it yields a string without an
            // else branch; conf and confDesc must already be set.
            when (Holder.getInstance().conf!!.confDesc!!.videoMode) {
                VideoModeEnum.FREE -> {
                    context.getString(R.string.same_with_free)
                }
                VideoModeEnum.SYNC -> {
                    context.getString(R.string.same_with_chair)
                }
                VideoModeEnum.BROADCAST -> {
                    context.getString(R.string.same_with_chair_broadcast)
                }
            }
        } else {
            when (Holder.getInstance().conf!!.confDesc!!.videoMode) {
                VideoModeEnum.FREE -> {
                    context.getString(R.string.same_with_free)
                }
                VideoModeEnum.SYNC -> {
                    context.getString(R.string.same_with_sharer)
                }
                VideoModeEnum.BROADCAST -> {
                    context.getString(R.string.same_with_sharer_broadcast)
                }
            }
        }
        mVideo_mode_m_tv!!.text = videoModeStr
    }

    /**
     * Unregisters after every dismissal, including those triggered from sub-dialogs, so events
     * stop once the sheet closes.
     */
    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the view updates below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNormalMsg(msg: NormalMsg) {
        when (msg.msgType) {
            // Shows the presenter-gained toast, refreshes the chair rows and opens the
            // attendee-view sheet.
            8193 -> {
                T.showShort(context, context.getString(R.string.you_become_presenter))
                updateChairStateView()
                setAttendeeView()
            }
            // Shows the presenter-lost toast and refreshes the rows. Closing an open attendee
            // sheet also closes this sheet through AttendeeViewDialog.dismiss.
            16385 -> {
                T.showShort(context, context.getString(R.string.you_lose_presenter))
                updateChairStateView()
                if (mAttendeeViewDialog != null && mAttendeeViewDialog!!.isShowing) {
                    mAttendeeViewDialog!!.dismiss()
                }
            }
        }
    }

    /**
     * Has to be called before any recording control is used, because every notification
     * dereferences the listener with !!.
     */
    fun setOnMeetingRecordStateChangedListener(listenerr: OnMeetingRecordStateChangedListener) {
        stateListener = listenerr
    }

    /**
     * Receives the new recordState value after every start, pause, resume or stop.
     */
    interface OnMeetingRecordStateChangedListener{
        fun meetRecordStateChanged(recordState: Int)
    }

    /**
     * Called when the start row, shown only when the translate flag is on, is tapped.
     */
    interface OnStartMultiMeetingClickListener {
        fun showMultiMeetingDialog()
    }
}
