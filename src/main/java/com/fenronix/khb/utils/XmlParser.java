/*
 * Parses two kinds of engine XML with a pull parser made by parser(). parseConfDesc copies the
 * attributes of each confDesc element into one ConfDesc, and parseSyncConfXml turns each video
 * element into a SyncVdModel. Both log any exception and swallow it, so callers still get an
 * object back, possibly half filled or shorter than the input.
 */
package com.fenronix.khb.utils;

import android.util.Xml;

import com.fenronix.khb.entries.ConfDesc;
import com.fenronix.khb.model.SyncVdModel;
import com.fenronix.khb.type.DataTypeEnum;
import com.fenronix.khb.type.VideoModeEnum;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 解析引擎发来的xml: the conference description
 * (&lt;confDesc lockConf="false" ... videoMode="FREE" layout="1,4" sharingClientId="0" dataType="WB"/&gt;)
 * and the chair's video windows (&lt;sync&gt;&lt;video clientId=".." deviceId=".." pos=".."/&gt;...&lt;/sync&gt;).
 */
public class XmlParser {

    public static ConfDesc parseConfDesc(String xml) {
        ConfDesc desc = new ConfDesc();
        try {
            XmlPullParser p = parser(xml);
            // Scans every event and reads only start tags named confDesc, so a later confDesc
            // overwrites the values of an earlier one.
            while (p.next() != XmlPullParser.END_DOCUMENT) {
                if (p.getEventType() != XmlPullParser.START_TAG || !"confDesc".equals(p.getName())) continue;
                desc.setLockConf(Boolean.parseBoolean(p.getAttributeValue(null, "lockConf")));
                desc.setLockShare(Boolean.parseBoolean(p.getAttributeValue(null, "lockShare")));
                desc.setLockSpeak(Boolean.parseBoolean(p.getAttributeValue(null, "lockSpeak")));
                desc.setSyncGraph(Boolean.parseBoolean(p.getAttributeValue(null, "syncGraph")));
                // valueOf throws if the attribute is missing or is not a constant name, which ends
                // the parse with the earlier fields already set.
                desc.setVideoMode(VideoModeEnum.valueOf(p.getAttributeValue(null, "videoMode")));
                String layout = p.getAttributeValue(null, "layout");
                desc.setLayout(layout);
                String[] modes = layout.split(",");
                // Graph mode is the second number of layout, or the only one: "1,4" gives 4 and
                // "2" gives 2.
                desc.setGraphMode(Integer.parseInt(modes[modes.length > 1 ? 1 : 0].trim()));
                desc.setSharingClientId(Long.parseLong(p.getAttributeValue(null, "sharingClientId")));
                desc.setDataUiType(DataTypeEnum.valueOf(p.getAttributeValue(null, "dataType")));
            }
        } catch (Exception e) {
            KhbLog.e("parseConfDesc error: " + e + " xml: " + xml);
        }
        return desc;
    }

    public static List<SyncVdModel> parseSyncConfXml(String xml) {
        List<SyncVdModel> list = new ArrayList<>();
        try {
            XmlPullParser p = parser(xml);
            while (p.next() != XmlPullParser.END_DOCUMENT) {
                if (p.getEventType() != XmlPullParser.START_TAG || !"video".equals(p.getName())) continue;
                // A missing or non-numeric clientId or pos throws, so the videos already read are
                // kept and the rest are dropped.
                list.add(new SyncVdModel(Long.parseLong(p.getAttributeValue(null, "clientId")),
                        p.getAttributeValue(null, "deviceId"),
                        Integer.parseInt(p.getAttributeValue(null, "pos"))));
            }
        } catch (Exception e) {
            KhbLog.e("parseSyncConfXml error: " + e + " xml: " + xml);
        }
        return list;
    }

    private static XmlPullParser parser(String xml) throws Exception {
        XmlPullParser p = Xml.newPullParser();
        p.setInput(new StringReader(xml));
        return p;
    }
}
