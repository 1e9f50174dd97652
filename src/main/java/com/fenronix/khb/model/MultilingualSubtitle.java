/*
 * Records one recognised utterance as values fixed at construction. The speaker's uid is kept as a
 * string, next to the nickname, the source text and its translation. MultilingualSubtitleAdapter
 * shows the nickname before the source text and puts the translation on its own line.
 */
package com.fenronix.khb.model;

/**
 * 一条字幕: who spoke, what was said and its translation.
 */
public class MultilingualSubtitle {
    private final String uid;
    private final String nickName;
    private final String srcText;
    private final String targetText;

    public MultilingualSubtitle(String uid, String nickName, String srcText, String targetText) {
        this.uid = uid;
        this.nickName = nickName;
        this.srcText = srcText;
        this.targetText = targetText;
    }

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSrcText() {
        return srcText;
    }

    public String getTargetText() {
        return targetText;
    }
}
