/*
 * Stand-in for the app's server (see Main): the module of the column paths (paid columns).
 */
package appserver;

public class ColumnModule extends Module {

    public ColumnModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
    }
}
