/*
 * Wraps one askReplyDetailInfo list, stored as given and exposed by no getter.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class HelpFindAddToShopBean {
    List<?> askReplyDetailInfo;

    public HelpFindAddToShopBean(List<?> askReplyDetailInfo) {
        this.askReplyDetailInfo = askReplyDetailInfo;
    }
}
