package com.fenronix.translate.microsoft;

public interface OnRecognizerStatusListener {
    /** The recogniser is listening. */
    void onStartSpeech();

    void onLanguageChange(String language);
}
