/*
 * Holds wxxm, fldm, gs, gz and a selection flag. At construction it also derives pinyin and
 * headerWord from wxxm through PinYinUtils. Those two derived values are computed only in the
 * constructor.
 */
package pelnotor.com.bcecap.bean;

import pelnotor.com.bcecap.utils.PinYinUtils;

public class GsRightDetailBean {
    private String wxxm;
    private String fldm;
    private String gs;
    private String pinyin;
    private String headerWord;
    private String gz;

    private boolean isCheck;//是否选中

    public GsRightDetailBean(String wxxm, String fldm, String gs, String gz, boolean
            isCheck) {
        this.wxxm = wxxm;
        this.fldm = fldm;
        this.gs = gs;
        this.gz = gz;
        pinyin = PinYinUtils.getPinyin(wxxm);//先获取中文标签拼音
        // A null pinyin throws NullPointerException here, and an empty one throws
        // StringIndexOutOfBoundsException. For a pinyin of "abc", headerWord becomes "a", with its
        // case kept as returned.
        headerWord = pinyin.substring(0, 1);//获取拼音的首字母
        this.isCheck = isCheck;
    }

    public String getGz() {
        return gz;
    }

    public void setGz(String gz) {
        this.gz = gz;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getGs() {
        return gs;
    }

    public void setGs(String gs) {
        this.gs = gs;
    }

    public String getWxxm() {
        return wxxm;
    }

    /**
     * Does not recompute pinyin or headerWord; those still reflect the wxxm passed to the
     * constructor unless set separately.
     */
    public void setWxxm(String wxxm) {
        this.wxxm = wxxm;
    }

    public String getFldm() {
        return fldm;
    }

    public void setFldm(String fldm) {
        this.fldm = fldm;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getHeaderWord() {
        return headerWord;
    }

    public void setHeaderWord(String headerWord) {
        this.headerWord = headerWord;
    }
}
