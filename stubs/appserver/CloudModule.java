/*
 * Stand-in for the app's server (see Main): the module of the cloud paths (union and YouZan tokens).
 */
package appserver;

public class CloudModule extends Module {

    public CloudModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
    }
}
