/*
 * Stand-in for the app's server (see Main): the module of the user paths of relations, notices, user home and lists, cards, meeting people.
 */
package appserver;

public class UserModule extends Module {

    public UserModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
    }
}
