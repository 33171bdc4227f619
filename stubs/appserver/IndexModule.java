/*
 * Stand-in for the app's server (see Main): the module of the index and info paths.
 */
package appserver;

public class IndexModule extends Module {

    public IndexModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
    }
}
