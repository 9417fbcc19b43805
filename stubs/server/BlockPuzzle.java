/*
 * Part of the stand-in for the app's HTTP backend (see BackendServer): the block-puzzle captcha the
 * app's BlockPuzzleDialog shows. Each puzzle is drawn fresh (background with a gap, and the piece
 * that fills it, both PNG in Base64) with its own AES key; a check decrypts the drop point the app
 * sends (AES/ECB/PKCS5Padding, Base64, as app.captcha.CaptchaUtils encrypts it) and passes when its x
 * is within TOLERANCE pixels of the gap. A puzzle can be checked once.
 */
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import server.Model.Fail;

final class BlockPuzzle {

    static final String TYPE = "blockPuzzle";

    /** Background size, as AJ-Captcha's block puzzle. */
    static final int WIDTH = 310;
    static final int HEIGHT = 155;

    /** Side of the piece's square body and radius of its knobs. */
    private static final int SIDE = 40;
    private static final int KNOB = 7;

    /** How far, in pixels of the background, the drop may miss the gap. */
    static final double TOLERANCE = 5;

    static final long VALID_MILLIS = 2 * 60 * 1000L;

    private static final String KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    /** What /captcha/get answers; the names are the keys the app's CaptchaResponse reads. */
    static final class Answer {
        String originalImageBase64;
        String jigsawImageBase64;
        String secretKey;
        String token;
    }

    private static final class Puzzle {
        final int x;
        final String key;
        final long created;

        Puzzle(int x, String key, long created) {
            this.x = x;
            this.key = key;
            this.created = created;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Puzzle> puzzles = new HashMap<>();

    Answer get(String captchaType) {
        requireType(captchaType);
        int pieceWidth = SIDE + KNOB + 1;
        int x = pieceWidth + 20 + random.nextInt(WIDTH - 2 * pieceWidth - 25);
        int y = 5 + random.nextInt(HEIGHT - SIDE - KNOB - 10);

        BufferedImage background = drawBackground();
        Shape piece = pieceShape();
        Shape gap = AffineTransform.getTranslateInstance(x, y).createTransformedShape(piece);

        BufferedImage jigsaw = new BufferedImage(pieceWidth, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = jigsaw.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Shape placed = AffineTransform.getTranslateInstance(0, y).createTransformedShape(piece);
        g.setClip(placed);
        g.drawImage(background, -x, 0, null);
        g.setClip(null);
        g.setStroke(new BasicStroke(1.5f));
        g.setColor(new Color(255, 255, 255, 220));
        g.draw(placed);
        g.dispose();

        g = background.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setComposite(AlphaComposite.SrcOver);
        g.setColor(new Color(0, 0, 0, 120));
        g.fill(gap);
        g.setStroke(new BasicStroke(1.5f));
        g.setColor(new Color(255, 255, 255, 160));
        g.draw(gap);
        g.dispose();

        Answer answer = new Answer();
        answer.originalImageBase64 = Base64.getEncoder().encodeToString(Store.png(background));
        answer.jigsawImageBase64 = Base64.getEncoder().encodeToString(Store.png(jigsaw));
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        answer.secretKey = key.toString();
        byte[] token = new byte[16];
        random.nextBytes(token);
        StringBuilder hex = new StringBuilder();
        for (byte b : token) {
            hex.append(String.format("%02x", b));
        }
        answer.token = hex.toString();
        long now = System.currentTimeMillis();
        synchronized (puzzles) {
            puzzles.values().removeIf(p -> now - p.created > VALID_MILLIS);
            puzzles.put(answer.token, new Puzzle(x, answer.secretKey, now));
        }
        return answer;
    }

    /** Passes or throws; the puzzle is gone either way. */
    boolean check(String captchaType, String token, String pointJson) {
        requireType(captchaType);
        Puzzle puzzle;
        synchronized (puzzles) {
            puzzle = token == null ? null : puzzles.remove(token);
        }
        if (puzzle == null || System.currentTimeMillis() - puzzle.created > VALID_MILLIS) {
            throw new Fail("验证码已失效，请刷新");
        }
        double x;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(puzzle.key.getBytes(StandardCharsets.UTF_8), "AES"));
            String point = new String(cipher.doFinal(Base64.getMimeDecoder().decode(pointJson)), StandardCharsets.UTF_8);
            JsonObject json = JsonParser.parseString(point).getAsJsonObject();
            x = json.get("x").getAsDouble();
        } catch (Exception e) {
            throw new Fail("验证失败");
        }
        if (Math.abs(x - puzzle.x) > TOLERANCE) {
            throw new Fail("验证失败，请重试");
        }
        return true;
    }

    /** The gap's x of a puzzle not yet checked, for tests that solve it; -1 when unknown. */
    int gapX(String token) {
        synchronized (puzzles) {
            Puzzle puzzle = puzzles.get(token);
            return puzzle == null ? -1 : puzzle.x;
        }
    }

    private static void requireType(String captchaType) {
        if (!TYPE.equals(captchaType)) {
            throw new Fail("不支持的验证码类型");
        }
    }

    /** A square with a knob on top and on the right and a notch on the left, its box at 0,0. */
    private static Shape pieceShape() {
        Area area = new Area(new Rectangle2D.Double(0, KNOB, SIDE, SIDE));
        area.add(new Area(new Ellipse2D.Double(SIDE / 2.0 - KNOB, 0, 2 * KNOB, 2 * KNOB)));
        area.add(new Area(new Ellipse2D.Double(SIDE - KNOB, KNOB + SIDE / 2.0 - KNOB, 2 * KNOB, 2 * KNOB)));
        area.subtract(new Area(new Ellipse2D.Double(-KNOB + 1, KNOB + SIDE / 2.0 - KNOB + 1, 2 * KNOB - 2, 2 * KNOB - 2)));
        return area;
    }

    /** A plain background in one colour, different for each puzzle. */
    private BufferedImage drawBackground() {
        BufferedImage image = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(random.nextFloat(), 0.5f, 0.8f));
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.dispose();
        return image;
    }
}
