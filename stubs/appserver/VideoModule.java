/*
 * Stand-in for the app's server (see Main): the module of the video paths.
 */
package appserver;

public class VideoModule extends Module {

    public VideoModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
    }
}
