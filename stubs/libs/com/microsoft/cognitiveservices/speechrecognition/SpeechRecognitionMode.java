/*
 * Stand-in for the Microsoft speech SDK (Bing Speech, com.microsoft.cognitiveservices.speechrecognition):
 * the recognition mode.
 */
package com.microsoft.cognitiveservices.speechrecognition;

public enum SpeechRecognitionMode {
    ShortPhrase,
    LongDictation
}
