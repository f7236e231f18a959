package common.app.ui.listener;

/**
 * Told by a node provider that the user changed the selection in its list.
 */
public interface ProviderListener {

    void onSelectChanged();
}
