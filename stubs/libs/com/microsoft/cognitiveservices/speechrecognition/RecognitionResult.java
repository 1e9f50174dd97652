/*
 * Stand-in for the Microsoft speech SDK's recognition result: the recognised phrases.
 */
package com.microsoft.cognitiveservices.speechrecognition;

public class RecognitionResult {
    public RecognizedPhrase[] Results = new RecognizedPhrase[0];
}
