package core.app.common.event;

/**
 * A WeChat result: type 2 shared, type 3 paid; code 0 is success.
 */
public class MessageEvent {

    private final int type;
    private final int code;

    public MessageEvent(int type, int code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }
}
