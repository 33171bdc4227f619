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
 * The pay service (/core/pay/pay/...): a payment request for one of the user's orders (the shared
 * table orders, made unpaid by the module that sells) in the form the chosen way takes; the WeChat
 * and Alipay stand-ins refuse it, so the order stays unpaid. The wallet payment is refused as
 * well (余额不足 where the balance does not cover the order), so nothing paid opens. Its phone check
 * sends a code to the log (sendPhoneCode) that walletPay's phone_code must match; the check on
 * return from WeChat (checkOrderPaySuccess) answers the order's state, which is unpaid.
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
import java.util.UUID;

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

        on("/core/pay/pay/payOrder", req -> {
            JSONObject user = req.needUser();
            JSONObject order = order(user, "order_num", req.param("orderNum"));
            String code = UUID.randomUUID().toString().replace("-", "");
            synchronized (store) {
                order.put("pay_code", code);
                order.put("pay_type", req.param("type"));
            }
            Main.log("payment request " + code + " for order " + order.getString("order_num") + " (way " + req.param("type") + "), unpaid");
            if ("1".equals(req.param("type"))) {
                JSONObject wx = new JSONObject(true);
                // partnerid and sign stay empty, while a WeChat Pay app request needs the
                // merchant's id and a signature over these fields. The prepayid is this stub's own
                // code, not one WeChat issued, so WeChat cannot complete the payment.
                wx.put("partnerid", "");
                wx.put("prepayid", code);
                wx.put("noncestr", code.substring(0, 16));
                wx.put("timestamp", String.valueOf(Store.now()));
                wx.put("package", "Sign=WXPay");
                wx.put("sign", "");
                return Reply.data(wx);
            }
            if ("2".equals(req.param("type"))) {
                // Alipay's app payment takes a signed order string that carries the app's id and
                // the method. This string has neither, only the order's number, amount and code.
                return Reply.data("out_trade_no=" + order.getString("order_num") + "&total_amount=" + order.getString("money") + "&code=" + code);
            }
            return Reply.data(code);
        });

        on("/core/pay/pay/walletPay", req -> {
            JSONObject user = req.needUser();
            JSONObject order = order(user, "pay_code", req.param("code"));
            // the billing stand-in never marks an order paid: the wallet refuses too, saying why
            boolean covered = user.getDoubleValue("money") >= order.getDoubleValue("money") && user.getDoubleValue("money") > 0;
            if (req.has("phone_code")) {
                // the code sent by sendPhoneCode (PayVerifyActivity) to the user's phone
                module(AccountModule.class).checkCode(user.getString("phone"), req.param("phone_code"));
            }
            Main.log("wallet payment " + req.param("code") + " for order " + order.getString("order_num") + " refused, unpaid");
            throw new Reply.Fail(covered ? "支付未完成" : "余额不足");
        });

        // PayPopWindow, on return from WeChat: the order's state as paycode (1 paid, 2 not paid) and paymsg
        on("/core/pay/pay/checkOrderPaySuccess", req -> {
            JSONObject user = req.needUser();
            JSONObject order = order(user, "order_num", req.need("unionOrderNum", "订单不存在"));
            boolean paid = "paid".equals(order.getString("status"));
            JSONObject answer = Reply.ok();
            answer.put("paycode", paid ? "1" : "2");
            answer.put("paymsg", paid ? "支付成功" : "订单尚未支付，如已支付请刷新");
            return answer;
        });

        // PayVerifyActivity: a code to the user's bound phone, for walletPay's phone_code
        on("/core/pay/pay/sendPhoneCode", req -> {
            JSONObject user = req.needUser();
            if (user.getString("phone") == null || user.getString("phone").isEmpty()) {
                throw new Reply.Fail("请先绑定手机号");
            }
            return module(AccountModule.class).sendCode(user.getString("country_code"), user.getString("phone"));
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

    /** The user's order whose field holds the value; a failure (订单不存在) when there is none. */
    private JSONObject order(JSONObject user, String field, String value) {
        JSONObject order = store.first("orders", row -> value.equals(row.getString(field))
                && row.getIntValue("user_id") == user.getIntValue("id"));
        if (order == null) {
            throw new Reply.Fail("订单不存在");
        }
        return order;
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
