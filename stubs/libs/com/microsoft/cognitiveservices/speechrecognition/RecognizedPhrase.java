/*
 * Stand-in for the Microsoft speech SDK's recognised phrase.
 */
package com.microsoft.cognitiveservices.speechrecognition;

public class RecognizedPhrase {
    public String DisplayText = "";
}
