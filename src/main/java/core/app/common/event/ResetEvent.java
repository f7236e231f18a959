package core.app.common.event;

public class ResetEvent {
}
