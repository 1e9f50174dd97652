/*
 * Runs continuous speech dictation on the iFlytek SpeechRecognizer and forwards each recognized
 * text for subtitling. The recognizer is fed raw audio frames rather than the microphone. get
 * makes one shared instance, init creates the recognizer, and its InitListener sets the init flag;
 * start then opens a listening session. Frames arrive through sendData while the stop flag is
 * false, and the listener opens a new session when one ends or fails, so dictation runs until stop
 * or destory. Each result is parsed, sent as audio text through ConfRequest, queued for
 * translation in SubtitleTranslator and posted as message 20504 via InnerMsgManager.
 */
package com.fenronix.translate;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.fenronix.callbackimp.audioimpl.model.MAudioRawData;
import com.fenronix.jni.ConfRequest;
import com.fenronix.khb.Holder;
import com.fenronix.khb.controler.InnerMsgManager;
import com.fenronix.khb.utils.T;
import com.fenronix.translate.translator.SubtitleTranslator;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.sunflower.FlowerCollector;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class IflyRecogn {

    private static final String TAG = "IflyRecogn";

    /**
     * Public so SpeechDataManager can reach the recognizer; it is null until get is first called
     * and again after destory.
     */
    public static IflyRecogn Instance;
    /**
     * Never set true in this class, so sessions always take audio from writeAudio and skip the
     * FlowerCollector event.
     */
    private boolean isMicMode = false;

    private String mEngineType = "cloud";

    private boolean mTranslateEnable = false;

    /**
     * Keyed by the result's sn field; the LinkedHashMap keeps insertion order when the texts are
     * joined.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<>();


    private SpeechRecognizer mIat;

    /**
     * Held weakly, so the context passed to get can be reclaimed, after which mContext.get()
     * returns null.
     */
    private WeakReference<Context> mContext;
    /**
     * Set only by a successful InitListener callback; startCollector does nothing until it is
     * true.
     */
    private boolean init=false;

    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            // A non-zero code leaves init false, so later start calls open no session.
            if (code != 0) {
                T.showShort(mContext.get(), "初始化失败，错误码：" + code);
            } else {
                init=true;
            }
        }
    };


    private IflyRecogn(Context c) {
        this.mContext = new WeakReference<Context>(c);
    }

    public static IflyRecogn get(Context c) {
        if (Instance == null)
            Instance = new IflyRecogn(c);
        return Instance;
    }

    public void init() {
        Log.e(TAG, "init: ");
        // Creation reports back asynchronously, and the recognizer is used only after
        // mInitListener reports code 0.
        mIat =SpeechRecognizer.createRecognizer(mContext.get(),
                mInitListener);



    }

    private int ret = 0;

    public void start() {
        // The flag is cleared before starting so the listener callbacks keep restarting the
        // session.
        stop=false;
        startCollector();
    }
    private void startCollector() {
        if(!init)
            return;
        if (isMicMode)
            FlowerCollector.onEvent(mContext.get(), "iat_recognize");
        setParam();
        // audio is fed through writeAudio instead of the microphone
        if(!isMicMode)
            mIat.setParameter("audio_source", "-1");
        ret = mIat.startListening(mRecognizerListener);
        if (ret != 0) {
            T.showShort(mContext.get(), "听写失败,错误码：" + ret);
        }else{
            Log.e(TAG, "start collector ");

        }
    }

    /**
     * 参数设置
     *
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);

        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "json");

        // Cleared on every call, so the translate parameters below are not set and onResult always
        // passes results to printResult.
        mTranslateEnable = false;

        if (mTranslateEnable) {
            Log.i(TAG, "translate enable");
            mIat.setParameter( "asr_sch", "1" );
            mIat.setParameter( "addcap", "translate" );
            mIat.setParameter("trssrc", "its" );
        }

        // Fixed to zh_cn, so the Chinese language and accent branch is the one taken.
        String lag = "zh_cn";
        if (lag.equals("en_us")) {
            // 设置语言
            mIat.setParameter("language", "en_us");
            // 设置语言区域
            mIat.setParameter("accent", null);

            if (mTranslateEnable) {
                mIat.setParameter( "orilang", "en" );
                mIat.setParameter( "translang", "cn" );
            }
        } else {
            // 设置语言
            mIat.setParameter("language", "zh_cn");
            // 设置语言区域

            mIat.setParameter("accent", "zh_cn");

            if (mTranslateEnable) {
                mIat.setParameter( "orilang", "cn" );
                mIat.setParameter( "translang", "en" );
            }
        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "6000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "4000");

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter("asr_ptt", "0");

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter("audio_format", "wav");
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            Log.e(TAG,"开始说话");
        }

        @Override
        public void onError(SpeechError error) {
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                Log.e(TAG, error.getPlainDescription(true) + "\n请确认是否已开通翻译功能");
            } else {
                Log.e(TAG, error.getPlainDescription(true));
            }
            // Restarts listening after an error unless stop was called, keeping dictation
            // continuous.
            if(!stop)
                startCollector();
        }

        @Override
        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入

            Log.e(TAG, "结束说话");
            // Opens the next session once end of speech is detected, unless stop was called.
            if(!stop)
                startCollector();
        }


        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            Log.d(TAG, results.getResultString());
            if (!mTranslateEnable) {
                printResult(results);
            }


        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }
    };

    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The map is cleared at the end of each call, so the joined text is only this result's
        // text: sn "1" with text "hello" yields "hello".
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        Log.e(TAG, "printResult: "+resultBuffer.toString() );
        // Results that parse to empty text are neither sent nor translated.
        if(!TextUtils.isEmpty(resultBuffer.toString())){
            sendTrans(resultBuffer.toString(),SubtitleTranslator.MODE_COMPLETE);
            InnerMsgManager.sendRecMsg(Holder.getInstance().getSelf().getId()+"",resultBuffer.toString(), 20504);
        }
        mIatResults.clear();
    }

    private void sendTrans(String result, int mode) {
        String mSrcLanguage = SPUtil.getMultiLanguages(Holder.getInstance().getContext().getApplicationContext());
        String mTgtLanguage = SPUtil.getMultiTargetLanguages(Holder.getInstance().getContext().getApplicationContext());
        boolean tts = false, ttsDown = false;
        String translateMsg = result;
        mSrcLanguage = AppDataUtils.transSrcLanguage(mSrcLanguage);

        try {
            // The third argument is true only for MODE_COMPLETE, and the last is the UTF-8 byte
            // length rather than the character count: "你好" gives 6.
            ConfRequest.getInstance().SendAudioText(0L,mSrcLanguage,mode == SubtitleTranslator.MODE_COMPLETE,result,result.getBytes("utf-8").length);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The final argument is the user's own id as text, which SubtitleTranslator hands to its
        // worker alongside the request.
        SubtitleTranslator.getInstance().translate(mode,mSrcLanguage, mTgtLanguage, tts, ttsDown, translateMsg, Holder.getInstance().getSelf().getId()+"");

    }

    public void stop(){
        stop=true;
        // stop is set first so the listener callbacks do not reopen the cancelled session.
        if(mIat!=null) {
            mIat.cancel();
            mIat.stopListening();
        }
    }

    /**
     * Clears Instance only when a recognizer exists, so the next get builds a fresh object that
     * must run init again.
     */
    public void destory(){
        stop();
        if(mIat!=null) {
            init=false;
            mIat.cancel();
            mIat.destroy();
            mIat=null;
            Instance=null;
        }
    }

    /**
     * Starts true, so sendData drops audio until start is called.
     */
    private boolean stop=true;
    public boolean isStop(){
        return stop;
    }

    public void sendData(MAudioRawData data) {
        if (mIat != null&&data!= null) {
            if(!isStop()) {
                Log.i(TAG, " send data = " + data.toString());
                // Writes the whole frame each time; frames that arrive before start or after stop
                // are discarded, not buffered.
                mIat.writeAudio(data.getPframe(), 0, data.getPframe().length);
            }

        }
    }
}
