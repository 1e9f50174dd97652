package com.fenronix.translate.microsoft;

/**
 * 微软识别器指令: stop, or (re)start in Chinese or English.
 */
public enum SpeechInstruct {
    STOP,
    CHINESE,
    ENGLISH
}
