/*
 * Part of the backend stand-in (see StubServer): the machine-translation service the room's
 * subtitles use (SubtitleTranslator). No translation is done; the rule is:
 *   POST /mt/translate  JSON {srcLanguage, tgtLanguage, text, tts, ttsDown}
 *     -> {"srcText": text, "tgtText": "[" + tgtLanguage + "] " + text}
 * e.g. {"srcLanguage":"zh","tgtLanguage":"en","text":"你好"} -> {"srcText":"你好","tgtText":"[en] 你好"}.
 */
package stub.server;

import com.google.gson.JsonObject;

public class TranslateRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer server) {
        server.route("POST", "/mt/translate", r -> {
            JsonObject in = StubServer.GSON.fromJson(r.body(), JsonObject.class);
            String text = in.get("text").getAsString();
            return Json.obj("srcText", text, "tgtText", "[" + in.get("tgtLanguage").getAsString() + "] " + text);
        });
    }
}
