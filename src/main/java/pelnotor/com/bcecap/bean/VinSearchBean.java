/*
 * Read-only shape of a recognition reply: a message whose value is a string, and a list of cards,
 * each with an ordered list of items carrying one content string. ACameraActivity.showInput builds
 * a JSON string with exactly this layout.
 */
package pelnotor.com.bcecap.bean;

import java.util.List;

public class VinSearchBean {
    private List<CardsinfoBean> cardsinfo;
    private MessageBean message;

    public List<CardsinfoBean> getCardsinfo() {
        return cardsinfo;
    }

    public MessageBean getMessage() {
        return message;
    }

    public static class CardsinfoBean {
        /**
         * Item order matters: ACameraActivity puts the VIN into the item at index 6, the seventh
         * entry.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }

    public static class MessageBean {
        /**
         * For results from ACameraActivity this holds 识别完成.
         */
        private String value;

        public String getValue() {
            return value;
        }
    }
}
