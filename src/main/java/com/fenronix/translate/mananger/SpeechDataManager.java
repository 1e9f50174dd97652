/*
 * Routes raw audio frames to the selected speech recognizer from a lazily created singleton.
 * selectRecognizer sets the target, and sendData forwards each frame to the Microsoft helper while
 * it is started or to IflyRecogn while it is not stopped. Under DEFAULT, frames are dropped.
 */
package com.fenronix.translate.mananger;

import com.fenronix.callbackimp.audioimpl.model.MAudioRawData;
import com.fenronix.translate.IflyRecogn;
import com.fenronix.translate.microsoft.ISpeechAsyncDataHelper;

public class SpeechDataManager {

    public enum Recognizer{
        DEFAULT,
        I_FLY,
        MICROSOFT
    }

    private Recognizer mRecognizer = Recognizer.DEFAULT;

    private SpeechDataManager(){

    }

    public static final SpeechDataManager getInstance(){
        return SpeechDataManagerHelper.INSTANCE;
    }

    private static class SpeechDataManagerHelper{
        private static final SpeechDataManager INSTANCE = new SpeechDataManager();
    }

    public void sendData(MAudioRawData data){

        if(mRecognizer == Recognizer.MICROSOFT){
            if(ISpeechAsyncDataHelper.getInstance().isStart()){
                ISpeechAsyncDataHelper.getInstance().sendData(data);
            }
        }else if(mRecognizer == Recognizer.I_FLY){
            // Reads IflyRecogn.Instance directly, so IflyRecogn.get must have run before I_FLY is
            // selected.
            if(!IflyRecogn.Instance.isStop()){
                IflyRecogn.Instance.sendData(data);
            }
        }

    }

    public void selectRecognizer(Recognizer recognizer){
        this.mRecognizer = recognizer;
    }

    public Recognizer getReconizer(){
        return mRecognizer;
    }
}
