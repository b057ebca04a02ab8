package callbacks;

/**
 * Told when downloaded data has been written to the database, so a list can reload it.
 */
public interface RefreshListener {
    void onRefresh();
}
