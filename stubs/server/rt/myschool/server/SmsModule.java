// Part of the replacement school server (a test source, no part of the app): SMS and captcha codes
// (printed, not sent).
package rt.myschool.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * SMS and captcha codes. The server sends no text message: it stores each code and prints it.
 * GET servlet/captcha gives a captcha image and the session cookie school_sesn_id;
 * api/sms/sendNoTokenSms (before login) needs that cookie and the captcha's digits;
 * api/sms/sendSms is for a logged-in user. Other modules check a code with check(...).
 */
public class SmsModule implements Module {

    public static final String CAPTCHA_COOKIE = "school_sesn_id";

    /** The codes sent: SMS codes per mobile and type, captcha digits per cookie session. */
    public static class Codes {
        final Map<String, String> sms = new HashMap<>();
        final Map<String, String> captchas = new HashMap<>();

        /** The last SMS code sent to mobile for smsType, or null. */
        public String sms(String mobile, String smsType) {
            return sms.get(mobile + "/" + smsType);
        }

        /** The digits of the captcha of a session, or null. */
        public String captcha(String session) {
            return captchas.get(session);
        }
    }

    private static final SecureRandom random = new SecureRandom();

    /** Refuses unless code is the last SMS code sent to mobile for smsType. */
    public static void check(Db db, String mobile, String smsType, String code) {
        String sent = db.table(Codes.class).sms(mobile, smsType);
        if (sent == null || !sent.equals(code)) {
            throw new ApiError("短信验证码错误");
        }
    }

    @Override
    public void register(final SchoolServer server) {
        final Db db = server.db();
        final Codes codes = db.table(Codes.class);

        server.open("servlet/captcha", new Handler() {
            @Override
            public Object handle(Request request) {
                String session = digits(16);
                String text = digits(4);
                codes.captchas.put(session, text);
                System.out.println("[school server] captcha " + session + ": " + text);
                return new Raw(200, "image/png", png(text)).header("Set-Cookie", CAPTCHA_COOKIE + "=" + session + "; Path=/");
            }
        });

        server.open("api/sms/sendNoTokenSms", new Handler() {
            @Override
            public Object handle(Request request) {
                String session = request.cookie(CAPTCHA_COOKIE);
                String captcha = session == null ? null : codes.captcha(session);
                if (captcha == null || !captcha.equalsIgnoreCase(request.param("captchaCode", ""))) {
                    throw new ApiError("图形验证码错误");
                }
                String mobile = request.required("mobile");
                String smsType = request.required("smsType");
                AccountModule.checkSmsTarget(db, mobile, smsType, request.param("userType", ""));
                return send(codes, mobile, smsType);
            }
        });

        server.route("api/sms/sendSms", new Handler() {
            @Override
            public Object handle(Request request) {
                String mobile = request.required("mobile");
                String smsType = request.required("smsType");
                Db.User owner = db.userByMobile(mobile);
                if (smsType.equals("modifyMobile") && owner != null) {
                    throw new ApiError("该手机号已被使用");
                }
                if (!smsType.equals("modifyMobile") && owner != request.user()) {
                    throw new ApiError("手机号与账号不符");
                }
                return send(codes, mobile, smsType);
            }
        });
    }

    private static Ok send(Codes codes, String mobile, String smsType) {
        String code = digits(6);
        codes.sms.put(mobile + "/" + smsType, code);
        System.out.println("[school server] SMS to " + mobile + " (" + smsType + "): " + code);
        return new Ok(null, "验证码已发送");
    }

    private static String digits(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append(random.nextInt(10));
        }
        return s.toString();
    }

    /** Segments a..g (top, top right, bottom right, bottom, bottom left, top left, middle) of 0-9. */
    private static final String[] SEGMENTS = {"abcdef", "bc", "abdeg", "abcdg", "bcfg", "acdfg", "acdefg", "abc", "abcdefg", "abcdfg"};

    /** The digits drawn as seven-segment figures, dark on white (no fonts needed). */
    private static byte[] png(String digits) {
        int w = 18, h = 32, t = 4, gap = 8;
        BufferedImage image = new BufferedImage(gap + digits.length() * (w + gap), h + 2 * gap, BufferedImage.TYPE_INT_RGB);
        fill(image, 0, 0, image.getWidth(), image.getHeight(), 0xFFFFFF);
        for (int i = 0; i < digits.length(); i++) {
            int x = gap + i * (w + gap), y = gap, half = h / 2;
            String on = SEGMENTS[digits.charAt(i) - '0'];
            int[][] rects = {
                    {x, y, w, t}, {x + w - t, y, t, half}, {x + w - t, y + half, t, half},
                    {x, y + h - t, w, t}, {x, y + half, t, half}, {x, y, t, half}, {x, y + half - t / 2, w, t}};
            for (int s = 0; s < 7; s++) {
                if (on.indexOf('a' + s) >= 0) {
                    fill(image, rects[s][0], rects[s][1], rects[s][2], rects[s][3], 0x223366);
                }
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void fill(BufferedImage image, int x, int y, int w, int h, int rgb) {
        for (int i = x; i < x + w; i++) {
            for (int j = y; j < y + h; j++) {
                image.setRGB(i, j, rgb);
            }
        }
    }
}
