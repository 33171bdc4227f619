/*
 * Stand-in for the app's server (see Main): the module of the operative paths (ads, red packets, reports, manage).
 */
package appserver;

public class OperativeModule extends Module {

    public OperativeModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
    }
}
