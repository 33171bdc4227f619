/*
 * Stand-in for the app's server (see Main): the module of the circle paths: forums, shows, circles, merchants, clock-in.
 */
package appserver;

public class CircleModule extends Module {

    public CircleModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
    }
}
