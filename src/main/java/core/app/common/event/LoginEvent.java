package core.app.common.event;

/**
 * Posted on sign-in (type 1) and sign-out (type 0).
 */
public class LoginEvent {

    private final int type;

    public LoginEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
