// Stand-in for the mall backend's picture host and download area: serves placeholder pictures, uploaded files and the app's package.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

class StaticFiles {
    /** Answers GET /images/** (a solid placeholder PNG), /upload/** (stored uploads), /download/** (the package). */
    static boolean serve(Store store, HttpExchange ex, String path) throws IOException {
        if (!"GET".equals(ex.getRequestMethod())) return false;
        if (path.startsWith("/images/")) {
            MallServer.send(ex, 200, "image/png", png(path));
            return true;
        }
        if (path.startsWith("/upload/")) {
            byte[] data;
            synchronized (store) {
                data = store.files.get(path);
            }
            if (data == null) MallServer.send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            else MallServer.send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", data);
            return true;
        }
        if (path.startsWith("/download/")) {
            byte[] data;
            synchronized (store) {
                data = path.equals(UserApi.apkPath(store)) ? apk(store) : null;
            }
            if (data == null) MallServer.send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            else MallServer.send(ex, 200, "application/vnd.android.package-archive", data);
            return true;
        }
        return false;
    }

    /** A 64x64 PNG of one colour that follows the path, so that pictures tell apart. */
    static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The newest version's package: a zip that names its version. */
    static byte[] apk(Store store) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.properties"));
            String text = "versionCode=" + store.versionCode + "\nversionName=" + store.versionName + "\n";
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
