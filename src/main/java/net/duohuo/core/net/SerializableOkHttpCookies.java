/*
 * Makes an OkHttp Cookie storable through Java serialization. Both fields are transient, so
 * writeObject writes the cookie's attributes one by one and readObject rebuilds a new Cookie from
 * them into clientCookies. getCookies returns the original before serialization and the rebuilt
 * one after. The read order must match the write order exactly: name, value, expiry, domain, path,
 * then the secure, httpOnly, hostOnly and persistent flags.
 */
package net.duohuo.core.net;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
    private final transient Cookie cookies;
    private transient Cookie clientCookies;

    public  SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    /**
     * After deserialization the final cookies field is not restored and stays null, so the rebuilt
     * clientCookies is preferred whenever it exists.
     */
    public Cookie getCookies() {
        Cookie bestCookies = cookies;
        if (clientCookies != null) {
            bestCookies = clientCookies;
        }
        return bestCookies;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Writing needs the original cookie; an instance that was itself deserialized has none
        // here.
        out.writeObject(cookies.name());
        out.writeObject(cookies.value());
        out.writeLong(cookies.expiresAt());
        out.writeObject(cookies.domain());
        out.writeObject(cookies.path());
        out.writeBoolean(cookies.secure());
        out.writeBoolean(cookies.httpOnly());
        out.writeBoolean(cookies.hostOnly());
        out.writeBoolean(cookies.persistent());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        String name = (String) in.readObject();
        String value = (String) in.readObject();
        long expiresAt = in.readLong();
        String domain = (String) in.readObject();
        String path = (String) in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent flag is read but not used
        in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        builder = builder.expiresAt(expiresAt);
        // hostOnly picks hostOnlyDomain, so the rebuilt cookie matches only that exact host rather
        // than its subdomains too.
        builder = hostOnly ? builder.hostOnlyDomain(domain):builder.domain(domain);
        builder = builder.path(path);
        // secure and httpOnly are set only when true, because the builder methods take no
        // argument.
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }
}
