/*
 * Stand-in for the app's server (see Main): the module of the core upload (/mag/core/v1/upload/uploadFile) and the captcha (/captcha).
 */
package appserver;

public class CoreModule extends Module {

    public CoreModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
    }
}
