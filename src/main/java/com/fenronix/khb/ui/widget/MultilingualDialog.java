/*
 * Builds a bottom dialog that turns multilingual translation and its subtitles on and off. It also
 * lets the user pick the source and target language, profile mode, subtitle position,
 * full-subtitle alignment, meeting sound and subtitle text size. Each choice updates a label and
 * then writes a setting through SPUtil, sends a Bundle through InnerMsgManager.sendMessage under a
 * numeric id, or both. updateTranslater derives mCurrentWhich from mCurrentLanguage and
 * mCurrentProfiles, and switchMutilingual sends it along. A static Handler restarts translation 10
 * s after the main switch changes and keeps repeating while the switch stays open.
 */
package com.fenronix.khb.ui.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenronix.khb.Holder;
import com.fenronix.khb.R;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.type.MessageType;
import com.fenronix.khb.ui.widget.dialog.SheetDialog;
import com.fenronix.khb.ui.widget.dialog.base.BottomBaseDialog;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;
import com.fenronix.xview.utils.XviewLog;
import com.kotlin.manager.SubtitleStatus;

/**
 * 多语设置 Dialog
 */
public class MultilingualDialog extends BottomBaseDialog<MultilingualDialog> {

    private SwitchView mSVMultilingualSwitcher;
    private SwitchView mSVMultiSubtitleSwitcher;//多语字幕

    public static final String MULTI_SWITCH = "multi_switch";
    public static final int MSG_DELAYED_OPEN_MULTILINGUAL = 1001;
    private static final int DURATION_DELAYED_OPEN_MULTILINGUAL = 10 * 1000;
    /**
     * Static, yet the instance initializer replaces it for every new dialog, so clearDelayedMsg
     * and the switch listener act on the newest instance's handler. A message already queued on an
     * earlier handler still runs that earlier dialog's restartMultilingual.
     */
    public static Handler mDelayedHandler;//延时重启多语
    // 全字模式
    public static final String SUBTITLE_POS = "Subtitle_Pos";
    public static final String SUBTITLE_ALIGN = "Subtitle_Align";
    public static final String MULTI_OPEN_WHICH = "multi_open_which";
    //字幕语言
    public static final String SUBTITLE_LANGUAGE_SWITCHER = "LanguageSwitcher";

    //多语字幕配置 开关
    public static final String MULTI_LANGUAGES_SUBTITLE_SWITCH = "multi_languages_subtitle_switch";

    public static final String MULTI_PROFILES_UPDATE = "multi_profiles_update";

    public static final String MULTI_LANGUAGE_UPDATE_LANGUAGES = "multi_language_update_languages";

    public static final String MULTI_LANGUAGE_UPDATE_UID = "multi_language_update_uid";

    /**
     * Holds whichever picker sheet opened last. Each picker replaces it, and the item handlers
     * dismiss through this field, so they close the sheet currently stored here.
     */
    private SheetDialog mRateDialog;
    private TextView mTVLanguageShow;//原文语言
    private TextView mTVFullGravityShow;//全字幕对齐方式
    private TextView mTVSubtitlePosShow;//字幕位置
    private TextView mTVConfSoundShow;//会议声音
    private TextView mTVProfilesShow;//侧写
    private TextView mTVTargetLanguageShow;//目标翻译语言

    /**
     * Last seek bar progress, updated by the listener set in onStart.
     */
    private int progress = 3;
    public SeekBar mSeekBar;
    private static final int G_COLOR = 0xEEBDBDBD;
    private int mCurrentLanguage = 0;//0 中文 1 英文
    private int mCurrentTargetLanguage = 0;//0 中文  1 英文
    private int mCurrentProfiles = 0;//0 演讲 1 对话
    private int mCurrentWhich = 1;//0 用语音侧写 1：用空间侧写
    /**
     * Set by switchMutilingual, not by the subtitle switch. updateTranslater resends the switch
     * message only while this is true.
     */
    private boolean mSubtitleIsOpen = true;// 多语字幕开关

    {
        // The no-argument Handler binds to the looper of the thread that builds the dialog, so
        // delayed restarts run on that thread.
        mDelayedHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_DELAYED_OPEN_MULTILINGUAL) {
                    restartMultilingual();
                }
            }
        };
    }


    /**
     * 重启多语功能
     */
    private void restartMultilingual() {
        XviewLog.ai("MultilingualDialog  restart multilingual is open = " + mSVMultilingualSwitcher.isOpened());

        // While the main switch stays open, each firing queues itself again, giving a restart
        // every 10 s (10 * 1000 ms) until the engine's start clears it (KhbActivity.onStartSpeech).
        // Clearing first keeps at most one message pending. Once the switch is closed, the chain
        // stops at the next firing.
        if (mSVMultilingualSwitcher.isOpened()) {
            clearDelayedMsg(MSG_DELAYED_OPEN_MULTILINGUAL);
            mDelayedHandler.sendEmptyMessageDelayed(MSG_DELAYED_OPEN_MULTILINGUAL, DURATION_DELAYED_OPEN_MULTILINGUAL);
            // Closing and then reopening sends two switch messages in a row, each with the current
            // language and mode, and this restarts translation.
            switchMutilingual(false);
            switchMutilingual(true);
        }
    }

    /**
     * Does nothing while no handler exists. Otherwise it removes every pending message with this
     * id, so repeated scheduling never stacks copies.
     */
    public void clearDelayedMsg(int msgId) {
        if (mDelayedHandler == null) {
            return;
        }
        mDelayedHandler.removeMessages(msgId);
    }

    public MultilingualDialog(Context context) {
        super(context);
    }


    @Override
    public View onCreateView() {
        final View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_mutilingual_subtitle, null);
        widthScale(0.5f);

        //设置 屏幕高度
        heightScale(0.9f);


        inflate.findViewById(R.id.tv_multilingual_close).setOnClickListener(v -> dismiss());
        mSVMultilingualSwitcher = inflate.findViewById(R.id.sv_multilingual_switcher);

        mSVMultiSubtitleSwitcher = inflate.findViewById(R.id.sv_multilingual_subtitle_switcher);
        mSeekBar = inflate.findViewById(R.id.sb_seek_bar);

        //原文语言选择
        inflate.findViewById(R.id.ll_language_select).setOnClickListener(view -> {
            languageSelect();
        });
        mTVLanguageShow = inflate.findViewById(R.id.tv_language_select_show);

        //目标语言选择
        inflate.findViewById(R.id.ll_target_language_select).setOnClickListener(view -> {
            languageTargetSelect();
        });
        mTVTargetLanguageShow = inflate.findViewById(R.id.tv_target_language_select_show);

        //侧写
        inflate.findViewById(R.id.ll_profiles_select_show).setOnClickListener(view -> {
            profilesSelect();
        });
        mTVProfilesShow = inflate.findViewById(R.id.tv_profiles_select_show);

        //全字幕对齐
        inflate.findViewById(R.id.ll_full_stutitle_gravity_show).setOnClickListener(view -> {
            fullSubtitleGravity();

        });
        mTVFullGravityShow = inflate.findViewById(R.id.tv_full_stutitle_gravity_show);

        //全字幕位置
        inflate.findViewById(R.id.ll_stutitle_pos_show).setOnClickListener(view -> {
            subtitlePos();
        });
        mTVSubtitlePosShow = inflate.findViewById(R.id.tv_stutitle_pos_show);

        //会议声音
        inflate.findViewById(R.id.ll_sound_show).setOnClickListener(view -> {
            confSoundSelect();
        });
        mTVConfSoundShow = inflate.findViewById(R.id.tv_sound_show);


        // 控制多语翻译 开关监听
        mSVMultilingualSwitcher.setOnStateChangedListener((view, opened) -> {
            // Every change of the main switch, on or off, reschedules the restart 10 s later.
            // After turning off, that restart finds the switch closed and does nothing, which ends
            // the chain.
            clearDelayedMsg(MSG_DELAYED_OPEN_MULTILINGUAL);
            mDelayedHandler.sendEmptyMessageDelayed(MSG_DELAYED_OPEN_MULTILINGUAL, DURATION_DELAYED_OPEN_MULTILINGUAL);
            mSVMultilingualSwitcher.setOpened(opened);
            // The subtitle switch follows the main switch, and the subtitle message is sent with
            // the same state right after the translation message.
            mSVMultiSubtitleSwitcher.toggleSwitch(opened);

            switchMutilingual(opened);
            switchMutilingualSubtitle(opened);

        });

        // The subtitle switch on its own sends only the subtitle message and leaves translation
        // and mSubtitleIsOpen unchanged.
        mSVMultiSubtitleSwitcher.setOnStateChangedListener((view, opened) -> {
            mSVMultiSubtitleSwitcher.setOpened(opened);

            switchMutilingualSubtitle(opened);
        });


        return inflate;
    }

    //切换多语功能
    private void switchMutilingual(boolean open) {
        // Recorded so updateTranslater knows whether to resend. restartMultilingual's
        // false-then-true sequence leaves it true.
        mSubtitleIsOpen = open;
        Bundle data = new Bundle();
        data.putBoolean(MULTI_SWITCH, open);
        data.putInt(MULTI_OPEN_WHICH, mCurrentWhich);
        // Carries the list index, 0 for Chinese and 1 for English. selectTheLanguages sends 1 or 2
        // under this same key in a different message.
        data.putInt(SUBTITLE_LANGUAGE_SWITCHER, mCurrentLanguage);
        InnerMsgManager.sendMessage(20518, data, false);
    }


    //切换多语字幕功能
    private void switchMutilingualSubtitle(boolean open) {
        XviewLog.ai("多语字幕 = " + open);
        Bundle data = new Bundle();
        // The receiver gets a SubtitleStatus value, not a boolean.
        data.putInt(MULTI_LANGUAGES_SUBTITLE_SWITCH, open ? SubtitleStatus.Companion.getSTATUS_OPEN() : SubtitleStatus.Companion.getSTATUS_CLOSE());
        InnerMsgManager.sendMessage(20502, data, false);
    }

    /**
     * 会议声音选择
     */
    private void confSoundSelect() {
        // Only the label changes here; no setting is stored and no message is sent for the meeting
        // sound choice.
        String[] labels = {getContext().getString(R.string.dialog_multilingual_conf_sound_item_original), getContext().getString(R.string.dialog_multilingual_conf_sound_item_trans)};

        mRateDialog = new SheetDialog(context, labels, null);
        mRateDialog.setOnOperItemClickL((parent, view, position, id) -> {
            if (position == 0) {
                mTVConfSoundShow.setText(labels[0]);
                mRateDialog.dismiss();
            } else if (position == 1) {
                mTVConfSoundShow.setText(labels[1]);
                mRateDialog.dismiss();
            }
        });
        mRateDialog.title(getContext().getString(R.string.dialog_multilingual_conf_sound));

        // Sheet width fraction is 0.85 when getScreenOrientation() returns 1 and 0.5 otherwise;
        // the other pickers repeat this rule.
        float screen = Holder.getInstance().getScreenOrientation() == 1 ? 0.85f : 0.5f;

        mRateDialog.upDateText(G_COLOR, 1);
        mRateDialog.isTitleShow(true).widthScale(screen).show();

    }

    /**
     * 字幕位置选择
     */
    private void subtitlePos() {
        String[] labels = {getContext().getString(R.string.dialog_multilingual_subtitle_pos_item_bottom), getContext().getString(R.string.dialog_multilingual_subtitle_pos_item_top)};

        mRateDialog = new SheetDialog(context, labels, null);
        mRateDialog.setOnOperItemClickL((parent, view, position, id) -> {
            if (position == 0) {
                mTVSubtitlePosShow.setText(labels[0]);

            } else if (position == 1) {
                mTVSubtitlePosShow.setText(labels[1]);
            }
            // The subtitle label is set first, and then the position message is sent before the
            // sheet closes.
            selectSubtitlePos(position);
            mRateDialog.dismiss();

        });
        mRateDialog.title(getContext().getString(R.string.dialog_multilingual_subtitle_pos));

        float screen = Holder.getInstance().getScreenOrientation() == 1 ? 0.85f : 0.5f;

        mRateDialog.isTitleShow(true).widthScale(screen).show();

    }

    private void selectSubtitlePos(int position) {
        // Bottom is the default, so any position other than 1 sends the bottom constant. Example:
        // position 1 sends POS_NOT_FULL_SUBTITLE_TOP under SUBTITLE_POS.
        int pos = SubtitleManager.POS_NOT_FULL_SUBTITLE_BOTTOM;

        if (position == 0) {
            pos = SubtitleManager.POS_NOT_FULL_SUBTITLE_BOTTOM;
        } else if (position == 1) {
            pos = SubtitleManager.POS_NOT_FULL_SUBTITLE_TOP;
        }
        Bundle data1 = new Bundle();
        data1.putInt(SUBTITLE_POS, pos);
        InnerMsgManager.sendMessage(20516, data1, false);
    }

    /**
     * 全字幕对齐方式选择
     */
    private void fullSubtitleGravity() {
        String[] labels = {getContext().getString(R.string.dialog_multilingual_subtitle_full_gravity_item_center), getContext().getString(R.string.dialog_multilingual_subtitle_full_gravity_item_left)};

        mRateDialog = new SheetDialog(context, labels, null);
        mRateDialog.setOnOperItemClickL((parent, view, position, id) -> {
            if (position == 0) {
                mTVFullGravityShow.setText(labels[0]);

            } else if (position == 1) {
                mTVFullGravityShow.setText(labels[1]);
            }
            selecSubtitleGravity(position);
            mRateDialog.dismiss();

        });
        mRateDialog.title(getContext().getString(R.string.dialog_multilingual_subtitle_full_gravity));

        float screen = Holder.getInstance().getScreenOrientation() == 1 ? 0.85f : 0.5f;

        mRateDialog.isTitleShow(true).widthScale(screen).show();

    }

    private void selecSubtitleGravity(int index) {
        // Left is the default and only index 0 yields center, so the label order (center first)
        // must match this mapping.
        int alignment = SubtitleManager.ALIGNMENT_FULL_SUBTITLE_LEFT;

        if (index == 1) {
            alignment = SubtitleManager.ALIGNMENT_FULL_SUBTITLE_LEFT;
        } else if (index == 0) {
            alignment = SubtitleManager.ALIGNMENT_FULL_SUBTITLE_CENTER;
        }

        Bundle data1 = new Bundle();
        data1.putInt(SUBTITLE_ALIGN, alignment);
        InnerMsgManager.sendMessage(20517, data1, false);
    }

    /**
     * 侧写选择
     */
    private void profilesSelect() {
        String[] labels = {getContext().getString(R.string.dialog_multilingual_profiles_item_speech), getContext().getString(R.string.dialog_multilingual_profiles_item_dialogue)};
        mRateDialog = new SheetDialog(context, labels, null);

        mRateDialog.setOnOperItemClickL((parent, view, position, id) -> {
            // Stored before updateTranslater so the new mode is derived from the new profile. The
            // profile message follows the translation resend.
            mCurrentProfiles = position;
            if (position == 0) {
                mTVProfilesShow.setText(labels[0]);

            } else if (position == 1) {
                mTVProfilesShow.setText(labels[1]);
            }

            updateTranslater();
            updateProfiles(position);
            mRateDialog.dismiss();
        });
        mRateDialog.title(getContext().getString(R.string.dialog_multilingual_profiles));

        float screen = Holder.getInstance().getScreenOrientation() == 1 ? 0.85f : 0.5f;

        mRateDialog.isTitleShow(true).widthScale(screen).show();

    }

    private void updateProfiles(int position) {
        // Speech (position 0) is sent as 0 and dialogue (position 1) as 1. Any other position
        // falls back to 0.
        int profiles = 0;
        if (position == 0) {
            profiles = 0;
        } else if (position == 1) {
            profiles = 1;
        }
        Bundle data = new Bundle();
        data.putInt(MULTI_PROFILES_UPDATE, profiles);
        InnerMsgManager.sendMessage(20519, data, false);

    }

    @Override
    public void setUiBeforeShow() {

    }

    /**
     * 目标语言选择
     */
    private void languageTargetSelect() {
        String[] labels = {getContext().getString(R.string.dialog_multilingual_language_item_chinese), getContext().getString(R.string.dialog_multilingual_language_item_english)};

        mRateDialog = new SheetDialog(context, labels, null);
        mRateDialog.setOnOperItemClickL((parent, view, position, id) -> {
            // Unlike the source picker, this calls no updateTranslater, so neither the mode nor
            // the running translation is resent.
            mCurrentTargetLanguage = position;
            if (position == 0) {
                mTVTargetLanguageShow.setText(labels[0]);

            } else if (position == 1) {
                mTVTargetLanguageShow.setText(labels[1]);
            }
            selectTargetLanguages();
            mRateDialog.dismiss();
        });


        mRateDialog.title(getContext().getString(R.string.dialog_multilingual_language));

        float screen = Holder.getInstance().getScreenOrientation() == 1 ? 0.85f : 0.5f;

        mRateDialog.isTitleShow(true).widthScale(screen).show();

    }


    /**
     * 语言选择
     */
    private void languageSelect() {
        String[] labels = {getContext().getString(R.string.dialog_multilingual_language_item_chinese), getContext().getString(R.string.dialog_multilingual_language_item_english)};

        mRateDialog = new SheetDialog(context, labels, null);
        mRateDialog.setOnOperItemClickL((parent, view, position, id) -> {
            // Stored before updateTranslater so mCurrentWhich uses the new language. After that,
            // the code is saved and the language message is sent.
            mCurrentLanguage = position;
            if (position == 0) {
                mTVLanguageShow.setText(labels[0]);

            } else if (position == 1) {
                mTVLanguageShow.setText(labels[1]);

            }

            updateTranslater();


            selectTheLanguages();
            mRateDialog.dismiss();


        });
        mRateDialog.title(getContext().getString(R.string.dialog_multilingual_language));

        float screen = Holder.getInstance().getScreenOrientation() == 1 ? 0.85f : 0.5f;

        mRateDialog.isTitleShow(true).widthScale(screen).show();

    }

    /**
     * mCurrentWhich becomes 0 only when the source is Chinese (0) and the profile is dialogue (1),
     * and 1 in every other case. Example: language 0 with profile 1 gives 0; language 1 with
     * profile 1 gives 1; language 0 with profile 0 gives 1.
     */
    private void updateTranslater() {
        if (mCurrentLanguage == 1 || mCurrentProfiles == 0) {
            mCurrentWhich = 1;
        } else {
            mCurrentWhich = 0;
        }
        // Resends only while translation is on, so changing a picker never reopens a closed
        // switch.
        if (mSubtitleIsOpen) {
            switchMutilingual(true);
        }
    }

    /**
     * 会議声音选择
     */
    private void selectTheMeetingSounds(int checkedId) {
        // Maps the two radio ids to 0 or 1 in settings; any other id stores nothing.
        if (checkedId == R.id.rb_the_meeting_sounds_solo) {

            SPUtil.setMultiLanguageSound(getContext().getApplicationContext(), 0);

        } else if (checkedId == R.id.rb_the_meeting_sounds_machine) {

            SPUtil.setMultiLanguageSound(getContext().getApplicationContext(), 1);
        }
    }


    //选择目标语言 单独存储
    private void selectTargetLanguages() {

        //控制翻译按钮
        if (AppDataUtils.SWITCH_TRANSLATE) {
            // With AppDataUtils.SWITCH_TRANSLATE false nothing is stored. Otherwise 0 stores "zh"
            // and 1 stores "en", the same target codes LanguageSelectWindow stores.
            String from = "en";

            //0 中文  1 英文
            if (mCurrentTargetLanguage == 0) {
                from = "zh";
            } else if (mCurrentTargetLanguage == 1) {
                from = "en";
            }

            SPUtil.setMultiTargetLanguages(getContext().getApplicationContext(), from);
        }


    }




    //选择原文语言 单独存储
    private void selectTheLanguages() {

        //控制翻译按钮
        if (AppDataUtils.SWITCH_TRANSLATE) {
            // from stays 1 for Chinese and becomes 2 for English. The stored codes "zh-CN" and
            // "en-us" match the source codes LanguageSelectWindow stores for its first two
            // entries. With SWITCH_TRANSLATE false, the message is skipped as well.
            int from = 1;

            //0 中文  1 英文
            if (mCurrentLanguage == 0) {

                if (AppDataUtils.SWITCH_TRANSLATE) {
                    SPUtil.setMultiLanguages(getContext().getApplicationContext(), "zh-CN");
                }


            } else if (mCurrentLanguage == 1) {
                from = 2;
                if (AppDataUtils.SWITCH_TRANSLATE) {
                    SPUtil.setMultiLanguages(getContext().getApplicationContext(), "en-us");
                }


            }
            Bundle data = new Bundle();
            data.putInt(SUBTITLE_LANGUAGE_SWITCHER, from);

            InnerMsgManager.sendMessage(20515, data, false);
        }


    }


    @Override
    public void onStart() {
        super.onStart();


        // Progress is the text size minus 20: size 32 shows as 12, and moving to 15 sets size 35.
        // It is set before the listener is attached, so the first start sends nothing.
        mSeekBar.setProgress(Holder.subtitleTextSize - 20);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                MultilingualDialog.this.progress = progress;
                // The size lives in the static Holder.subtitleTextSize; the message sent next
                // carries no data of its own.
                Holder.subtitleTextSize = progress + 20;
                InnerMsgManager.sendMessage(MessageType.SUBTITLE_TEXT_SIZE_MSG);

                XviewLog.ai("progress = " + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

}
