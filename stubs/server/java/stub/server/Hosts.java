package stub.server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The other hosts the app's code names (web pages, the APK download, pictures), served under
 * "/hosts/<host>/<path>": the app rewrites "http(s)://<host>/<path>" to that when pointed here.
 */
class Hosts {
    static final String DOWNLOADS = "static.downloads.example";

    static class Page {
        final int status;
        final byte[] body;
        final String type;

        Page(int status, byte[] body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    /** rest is "<host>/<path>"; query the raw query or null. */
    static Page serve(StubServer server, String rest, String query) {
        int slash = rest.indexOf('/');
        String host = slash < 0 ? rest : rest.substring(0, slash);
        String path = slash < 0 ? "/" : rest.substring(slash);
        if (host.equals(DOWNLOADS)) {
            // only the APK of the version the config names
            String version = server.store.object("config").get("androidBuyerVersion").getAsString();
            if (path.equals("/version/androidBuyerVersion" + version + ".apk")) {
                // Unlike a real APK, this is a zip with one text entry naming the package and
                // version, so it downloads with the APK type but cannot be installed.
                return new Page(200, apk(version), "application/vnd.android.package-archive");
            }
            return html(404, host, path, "没有这个文件");
        }
        // No other host is contacted: image paths get Store.png of host plus path, and every other
        // path gets a 200 page echoing host and path.
        if (contentType(path).startsWith("image/")) return new Page(200, Store.png(host + path), "image/png");
        return html(200, host, path + (query == null ? "" : "?" + query), null);
    }

    private static Page html(int status, String host, String path, String note) {
        String text = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(host) + "</title></head><body>"
                + "<h1>" + escape(host) + "</h1><p>" + escape(path) + "</p>"
                + (note == null ? "" : "<p>" + escape(note) + "</p>") + "</body></html>";
        return new Page(status, text.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Bytes standing for the APK: a small zip naming the version. */
    private static byte[] apk(String version) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("stub-apk.txt"));
                zip.write(("com.jalremex.bsbb " + version + "\n").getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".webp")) return "image/webp";
        return "application/octet-stream";
    }
}
