/*
 * Stand-in for the app's server (see Main): a module of the server's paths, working on the shared
 * store. Each module registers its paths with the router.
 */
package appserver;

import com.alibaba.fastjson.JSONObject;

public abstract class Module {

    /** What a path does: the answer (a JSONObject, or Router.Raw for bytes) for the request. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    protected final Store store;
    private Router router;

    protected Module(Store store) {
        this.store = store;
    }

    final void attach(Router router) {
        this.router = router;
        register();
    }

    /** Registers the module's paths through on(). */
    protected abstract void register();

    /** Registers a path (matched without regard to case, on any host). */
    protected void on(String path, Handler handler) {
        router.on(path, handler);
    }

    /** The public form of a user that lists and posts carry. */
    protected JSONObject userBrief(JSONObject user) {
        JSONObject brief = new JSONObject(true);
        if (user == null) {
            return brief;
        }
        brief.put("user_id", user.get("id"));
        brief.put("id", user.get("id"));
        brief.put("name", user.get("name"));
        brief.put("head", user.get("head"));
        brief.put("sex", user.get("sex"));
        brief.put("sign", user.get("sign"));
        return brief;
    }
}
