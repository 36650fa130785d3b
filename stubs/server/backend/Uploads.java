/*
 * Stand-in for the recruitment service's backend (for this project's tests and launcher): file upload
 * (common/wjsc/wjsc/fileUpload, multipart "file" + "modeName") kept in memory and served back under
 * serverPath + serverName (http://host/files/up/<modeName>/<name>); the seed's pictures
 * (files/seed/<name>.png) are drawn as small solid PNGs.
 */
package backend;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

public class Uploads {
    static void register(Backend b) {
        b.login("common/wjsc/wjsc/fileUpload", Uploads::upload);
    }

    static Object upload(Req r) {
        Map.Entry<String, Req.Upload> f = r.files.containsKey("file") ? Map.entry("file", r.files.get("file"))
                : r.files.entrySet().stream().findFirst().orElse(null);
        if (f == null) return J.fail("未收到文件");
        String mode = r.has("modeName") ? r.p("modeName").replaceAll("[^A-Za-z0-9_]", "") : "file";
        String clientName = f.getValue().fileName();
        int dot = clientName.lastIndexOf('.');
        String serverName = r.store.newId() + (dot >= 0 ? clientName.substring(dot) : "");
        r.store.uploads.put("files/up/" + mode + "/" + serverName, f.getValue());
        return J.okMsg("上传成功", "serverPath", "http://{host}/files/up/" + mode + "/", "clientName", clientName,
                "serverName", serverName);
    }

    static Object serve(Req r) throws IOException {
        Req.Upload up = r.store.uploads.get(r.path);
        if (up != null) return new J.Raw(200, guess(r.path, up.type()), up.bytes());
        if (r.path.startsWith("files/seed/")) {
            String name = r.path.substring(11);
            return new J.Raw(200, "image/png", png(64, 64, new Color(0x4BAAEB ^ (name.hashCode() & 0x3F3F3F)), null));
        }
        return new J.Raw(404, "text/plain", "not found".getBytes());
    }

    private static String guess(String path, String type) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        return type;
    }

    /** A PNG of one colour, with text drawn on it when given. */
    static byte[] png(int w, int h, Color bg, String text) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        if (text != null) {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.MONOSPACED, Font.BOLD, h * 2 / 3));
            g.setColor(Color.DARK_GRAY);
            int step = w / (text.length() + 1);
            for (int k = 0; k < text.length(); k++) {
                g.drawString(String.valueOf(text.charAt(k)), step / 2 + k * step + (k % 2) * 2, h * 3 / 4 - (k % 2) * 4);
            }
            g.setColor(Color.GRAY);
            g.drawLine(0, h / 2, w, h / 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
