/*
 * Stand-in for the app's server (see Main): the module of the easemob paths and the UserNotify letter and notice paths.
 */
package appserver;

public class ChatModule extends Module {

    public ChatModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
    }
}
