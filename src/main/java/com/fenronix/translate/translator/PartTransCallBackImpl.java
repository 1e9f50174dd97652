package com.fenronix.translate.translator;

/**
 * 断句(部分)翻译结果: as the complete one, to the subtitles as 20514.
 */
public class PartTransCallBackImpl extends CompleteTransCallBackImpl {
    public PartTransCallBackImpl() {
        super(20514);
    }
}
