/*
 * Picks a random value from 1 to 3 once, when built, and writes it with type 1 as JSON, ignoring
 * the send flag.
 */
package pelnotor.com.bcecap.yunxin;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.Random;

/**
 * 云信自定义消息附件（猜拳），联系在线客服时存一条到本地会话
 */
public class fghGuessAttachment implements MsgAttachment {

    private static final int TYPE_GUESS = 1;

    // 1 石头，2 剪刀，3 布
    private int value;

    public fghGuessAttachment() {
        value = new Random().nextInt(3) + 1;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":" + TYPE_GUESS + ",\"data\":{\"value\":" + value + "}}";
    }
}
