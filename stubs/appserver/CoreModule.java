/*
 * Stand-in for the app's server (see Main): the module of the core upload
 * (/mag/core/v1/upload/uploadFile) and the captcha (/captcha).
 *
 * Uploads are kept under store.files and served back by the router at store.base + "/files/<name>".
 * Table uploads {id (the "aid" the app keeps), user_id, type ("image", "audio", "video"), name (as
 * sent), file (the name kept), url, size, width, height (pictures), create_time}.
 * The captcha is a random code drawn as plain text in a small PNG; the last one drawn for a client
 * address is kept in the table captchas {address, code, create_time} for verifyPicSecurityCode
 * (AccountModule).
 */
package appserver;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import javax.imageio.ImageIO;

public class CoreModule extends Module {

    private static final String CAPTCHA_LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Random random = new Random();

    public CoreModule(Store store) {
        super(store);
        System.setProperty("java.awt.headless", "true");
    }

    @Override
    protected void register() {
        on("/mag/core/v1/upload/uploadFile", req -> {
            Req.Upload upload = req.files.get("file");
            if (upload == null && !req.files.isEmpty()) {
                upload = req.files.values().iterator().next();
            }
            if (upload == null || upload.bytes.length == 0) {
                throw new Reply.Fail("请选择文件");
            }
            String type = req.has("type") ? req.param("type") : "image";
            return Reply.data(keep(store, upload, type, req.userId()));
        });

        on("/captcha", req -> {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append(CAPTCHA_LETTERS.charAt(random.nextInt(CAPTCHA_LETTERS.length())));
            }
            String address = req.exchange.getRemoteAddress().getAddress().getHostAddress();
            synchronized (store) {
                store.remove("captchas", row -> address.equals(row.getString("address")));
                JSONObject row = new JSONObject(true);
                row.put("address", address);
                row.put("code", code.toString());
                store.insert("captchas", row);
            }
            Main.log("captcha for " + address + ": " + code);
            return new Router.Raw("image/png", draw(code.toString()));
        });
    }

    /** Keeps an uploaded file under store.files and records it in uploads; the row (with url and aid). */
    static JSONObject keep(Store store, Req.Upload upload, String type, int userId) throws Exception {
        int id = store.nextId();
        String name = upload.name == null ? "" : upload.name;
        int dot = name.lastIndexOf('.');
        String ext = dot >= 0 && name.length() - dot <= 6 ? name.substring(dot).toLowerCase() : "";
        String file = id + ext;
        Files.write(new File(store.files, file).toPath(), upload.bytes);
        JSONObject row = new JSONObject(true);
        row.put("id", id);
        row.put("aid", id);
        row.put("user_id", userId);
        row.put("type", type);
        row.put("name", name);
        row.put("file", file);
        row.put("url", store.base + "/files/" + file);
        row.put("size", upload.bytes.length);
        if ("image".equals(type)) {
            try {
                BufferedImage image = ImageIO.read(new ByteArrayInputStream(upload.bytes));
                if (image != null) {
                    row.put("width", image.getWidth());
                    row.put("height", image.getHeight());
                }
            } catch (Exception e) {
                // not a picture ImageIO reads: kept without its size
            }
        }
        store.insert("uploads", row);
        return row;
    }

    private byte[] draw(String code) throws Exception {
        BufferedImage image = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(code, 18, 32);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
