/*
 * Turns a speech-dictation result into plain text by joining, in order, the w string of every cw
 * entry inside every ws entry.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

/**
 * 讯飞语音听写结果，toString()拼出识别出的文字
 */
public class DictationResult {
    private List<Words> ws;

    @Override
    public String toString() {
        String result = "";
        // Example: ws holding [{cw:[a]}, {cw:[b, c]}] yields abc; an empty ws list yields the
        // empty string.
        for (Words wsTmp : ws) {
            result += wsTmp.toString();
        }
        return result;
    }

    public static class Words {
        private List<Cw> cw;

        @Override
        public String toString() {
            String result = "";
            for (Cw cwTmp : cw) {
                result += cwTmp.toString();
            }
            return result;
        }

        public static class Cw {
            private String w;

            @Override
            public String toString() {
                return w;
            }
        }
    }
}
