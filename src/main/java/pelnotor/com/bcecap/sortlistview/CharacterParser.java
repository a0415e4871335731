/*
 * Eager singleton that forwards getSelling to PinYinUtils.getPinyin and holds no state of its own.
 */
package pelnotor.com.bcecap.sortlistview;

import pelnotor.com.bcecap.utils.PinYinUtils;

/**
 * 汉字转拼音（取每个字的拼音首字母），用于按字母排序
 */
public class CharacterParser {

    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * 词组转拼音
     */
    public String getSelling(String chs) {
        return PinYinUtils.getPinyin(chs);
    }
}
