/*
 * Stand-in for the app's server (see Main): the module of the search paths.
 */
package appserver;

public class SearchModule extends Module {

    public SearchModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
    }
}
