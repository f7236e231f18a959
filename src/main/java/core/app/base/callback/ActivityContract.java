package core.app.base.callback;

/**
 * What the consent dialog reports to the activity that shows it.
 */
public interface ActivityContract {

    void onAgree();

    void onRefuse();
}
