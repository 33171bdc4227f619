/*
 * Stand-in for the app's server (see Main): the module of the user paths that sign in and manage an account.
 */
package appserver;

public class AccountModule extends Module {

    public AccountModule(Store store) {
        super(store);
    }

    @Override
    protected void register() {
    }
}
