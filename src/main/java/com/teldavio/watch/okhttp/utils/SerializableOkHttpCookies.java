/*
 * Makes an OkHttp Cookie storable with Java serialization by writing its fields by hand. Both
 * cookie fields are transient, so default serialization stores nothing; writeObject writes nine
 * values in a fixed order and readObject reads them back in that same order, rebuilding a cookie
 * into clientCookies. getCookies then returns the rebuilt cookie when there is one, otherwise the
 * one passed to the constructor.
 */
package com.teldavio.watch.okhttp.utils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import okhttp3.Cookie;

public class SerializableOkHttpCookies implements Serializable {
    /**
     * After deserialization this final transient field is null, which is why reads go through
     * getCookies.
     */
    private transient final Cookie cookies;
    private transient Cookie clientCookies;

    public SerializableOkHttpCookies(Cookie cookies) {
        this.cookies = cookies;
    }

    public Cookie getCookies(){
        Cookie bestCookies = cookies;

        if(clientCookies != null){
            bestCookies = clientCookies;
        }

        return bestCookies;
    }

    /**
     * 自定义序列化为流
     * @param out
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out)
            throws IOException{
        // Order and types here must match readObject exactly: name, value, expiry, domain, path,
        // then four flags.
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

    /**
     * 自定义反序列化 从流中还原对象
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException{
        String name = (String)in.readObject();
        String value = (String)in.readObject();
        long expiresAt = in.readLong();
        String domain = (String)in.readObject();
        String path  = (String)in.readObject();
        boolean secure = in.readBoolean();
        boolean httpOnly = in.readBoolean();
        boolean hostOnly = in.readBoolean();
        // persistent 标志只读出，不参与重建
        in.readBoolean();

        Cookie.Builder builder = new Cookie.Builder();
        builder = builder.name(name);
        builder = builder.value(value);
        builder = builder.expiresAt(expiresAt);
        // hostOnly picks hostOnlyDomain so the cookie matches only that exact host; otherwise
        // domain also matches its subdomains.
        builder = hostOnly ? builder.hostOnlyDomain(domain) : builder.domain(domain);
        builder = builder.path(path);
        builder = secure ? builder.secure() : builder;
        builder = httpOnly ? builder.httpOnly() : builder;
        clientCookies = builder.build();
    }
}
