/*
 * Part of the stand-in for the app's HTTP backend (see BackendServer): its state and its rules.
 * Everything lives in memory, filled from seed.json at each start; nothing is written to disk and no
 * SMS leaves the process (the codes are printed and kept for tests).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import server.Model.AppWeb;
import server.Model.Chapter;
import server.Model.Fail;
import server.Model.LoginDevice;
import server.Model.Page;
import server.Model.Subject;
import server.Model.SubjectVideo;
import server.Model.User;
import server.Model.UserInfo;
import server.Model.Version;

final class Store {

    /** How long an SMS code stays valid. */
    static final long SMS_VALID_MILLIS = 5 * 60 * 1000L;

    static final int MAX_UPLOAD_BYTES = 5 * 1024 * 1024;

    private static final int MAX_DEVICES = 20;

    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{5,20}");

    private static final String CODE_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** One SMS code as issued. */
    static final class Sms {
        final String phone;
        final String code;
        final long issuedAt;

        Sms(String phone, String code, long issuedAt) {
            this.phone = phone;
            this.code = code;
            this.issuedAt = issuedAt;
        }
    }

    /** An uploaded or drawn file served back by URL. */
    static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, Sms> smsByPhone = new HashMap<>();
    private final List<Sms> smsIssued = new ArrayList<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<Chapter> chapters = new ArrayList<>();
    private final List<Subject> subjects = new ArrayList<>();
    private final List<SubjectVideo> videos = new ArrayList<>();
    private final List<AppWeb> apps = new ArrayList<>();
    private final List<Version> versions = new ArrayList<>();
    private String baseUrl = "";
    /** For tests: the page size when a request names none, and whether the subject list is served empty. */
    volatile int pageSize = 10;
    volatile boolean subjectsHidden;

    /** Reads seed.json from the classpath (it sits beside this class). */
    static Store fromSeed() {
        InputStream in = Store.class.getResourceAsStream("seed.json");
        if (in == null) {
            throw new IllegalStateException("server/seed.json is not on the classpath");
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            Store store = new Store();
            store.load(JsonParser.parseReader(reader).getAsJsonObject());
            return store;
        } catch (IOException e) {
            throw new IllegalStateException("server/seed.json cannot be read", e);
        }
    }

    private void load(JsonObject seed) {
        Gson gson = new Gson();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User user = gson.fromJson(o, User.class);
            user.devices = new ArrayList<>();
            setPassword(user, o.get("password").getAsString());
            if (user.clientInfo == null) {
                user.clientInfo = new UserInfo();
            }
            fillDefaults(user);
            users.add(user);
        }
        for (JsonElement e : array(seed, "chapters")) {
            chapters.add(gson.fromJson(e, Chapter.class));
        }
        for (JsonElement e : array(seed, "subjects")) {
            subjects.add(gson.fromJson(e, Subject.class));
        }
        for (JsonElement e : array(seed, "videos")) {
            videos.add(gson.fromJson(e, SubjectVideo.class));
        }
        for (JsonElement e : array(seed, "apps")) {
            apps.add(gson.fromJson(e, AppWeb.class));
        }
        for (JsonElement e : array(seed, "versions")) {
            versions.add(gson.fromJson(e, Version.class));
        }
        for (Subject subject : subjects) {
            subject.subjectVideoCount = videos.stream().filter(v -> subject.guid.equals(v.subjectGuid)).count();
        }
    }

    private static JsonArray array(JsonObject seed, String name) {
        return seed.has(name) ? seed.getAsJsonArray(name) : new JsonArray();
    }

    /**
     * Seed URLs that start with "/" are files of this server (e.g. drawn covers); they become
     * absolute once the server knows its address.
     */
    synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        for (Chapter c : chapters) {
            c.coverUrl = absolute(c.coverUrl);
            c.videoUrl = absolute(c.videoUrl);
        }
        for (Subject s : subjects) {
            s.coverUrl = absolute(s.coverUrl);
        }
        for (SubjectVideo v : videos) {
            v.coverUrl = absolute(v.coverUrl);
            v.videoUrl = absolute(v.videoUrl);
        }
        for (AppWeb a : apps) {
            a.logo = absolute(a.logo);
        }
        for (User u : users) {
            u.avatar = absolute(u.avatar);
            u.clientInfo.avatarUrl = absolute(u.clientInfo.avatarUrl);
        }
    }

    private String absolute(String url) {
        return url != null && url.startsWith("/") ? baseUrl + url : url;
    }

    // ---------------------------------------------------------------- SMS codes

    /** Issues a 6-digit code for the phone; it replaces any earlier one. */
    synchronized boolean sendSms(String phone) {
        requirePhone(phone);
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        Sms sms = new Sms(phone, code, System.currentTimeMillis());
        smsByPhone.put(phone, sms);
        smsIssued.add(sms);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return true;
    }

    /** The last code issued for the phone, or null. */
    synchronized String smsCode(String phone) {
        Sms sms = smsByPhone.get(phone);
        return sms == null ? null : sms.code;
    }

    /** Every code issued so far, oldest first. */
    synchronized List<Sms> smsIssued() {
        return new ArrayList<>(smsIssued);
    }

    /** Checks the code sent to the phone; a used code is gone. */
    private void checkSms(String phone, String code, boolean consume) {
        Sms sms = smsByPhone.get(phone);
        if (sms == null) {
            throw new Fail("请先获取验证码");
        }
        if (System.currentTimeMillis() - sms.issuedAt > SMS_VALID_MILLIS) {
            smsByPhone.remove(phone);
            throw new Fail("验证码已过期");
        }
        if (!sms.code.equals(code)) {
            throw new Fail("验证码错误");
        }
        if (consume) {
            smsByPhone.remove(phone);
        }
    }

    // ---------------------------------------------------------------- accounts and tokens

    synchronized User userForToken(String token) {
        return token == null || token.isEmpty() ? null : tokens.get(token);
    }

    /** Password sign-in; the result is a new token. */
    synchronized String login(JsonObject p, String remoteIp) {
        String username = required(p, "username", "请输入用户名");
        String password = required(p, "password", "请输入密码");
        User user = findUser(username);
        if (user == null || !user.passwordHash.equals(hash(user.salt, password))) {
            throw new Fail("用户名或密码错误");
        }
        return signIn(user, p, remoteIp);
    }

    /** SMS-code sign-in; the result is a new token, or "no register" when no user has the phone. */
    synchronized String phoneLogin(JsonObject p, String remoteIp) {
        String phone = required(p, "phone", "请输入手机号");
        String code = required(p, "captcha", "请输入验证码");
        checkSms(phone, code, false);
        User user = findByPhone(phone);
        if (user == null) {
            // The code stays valid, so the same one can complete the registration.
            return "no register";
        }
        checkSms(phone, code, true);
        return signIn(user, p, remoteIp);
    }

    private String signIn(User user, JsonObject p, String remoteIp) {
        String token = randomHex(16);
        tokens.put(token, user);
        LoginDevice device = new LoginDevice();
        device.guid = randomHex(16);
        device.model = orEmpty(str(p, "model"));
        device.manufacturer = orEmpty(str(p, "manufacturer"));
        device.deviceId = orEmpty(str(p, "deviceId"));
        device.androidId = str(p, "androidId");
        device.sdkVersionCode = orEmpty(str(p, "sdkVersionCode"));
        device.sdkVersionName = orEmpty(str(p, "sdkVersionName"));
        String ip = str(p, "ip");
        device.ip = ip == null || ip.isBlank() ? remoteIp : ip;
        device.address = address(remoteIp);
        device.loginTime = now();
        if (!device.deviceId.isEmpty()) {
            user.devices.removeIf(d -> d.deviceId.equals(device.deviceId));
        }
        user.devices.add(0, device);
        while (user.devices.size() > MAX_DEVICES) {
            user.devices.remove(user.devices.size() - 1);
        }
        return token;
    }

    private static String address(String remoteIp) {
        try {
            InetAddress a = InetAddress.getByName(remoteIp);
            if (a.isLoopbackAddress()) {
                return "本机";
            }
            if (a.isSiteLocalAddress() || a.isLinkLocalAddress()) {
                return "局域网";
            }
        } catch (IOException ignored) {
            // not an address: unknown place
        }
        return "未知";
    }

    synchronized boolean register(JsonObject p) {
        String username = required(p, "username", "请输入用户名");
        String password = required(p, "password", "请输入密码");
        String phone = required(p, "phone", "请输入手机号");
        String code = required(p, "captcha", "请输入验证码");
        String parentCode = orEmpty(str(p, "parentCode")).trim();
        requirePhone(phone);
        if (findUser(username) != null) {
            throw new Fail("用户名已存在");
        }
        if (findByPhone(phone) != null) {
            throw new Fail("手机号已注册");
        }
        if (!parentCode.isEmpty() && users.stream().noneMatch(u -> parentCode.equalsIgnoreCase(u.clientInfo.code))) {
            throw new Fail("邀请码不存在");
        }
        checkSms(phone, code, true);
        User user = new User();
        user.guid = randomHex(16);
        user.username = username;
        user.phone = phone;
        user.roles = "user";
        user.clientInfo = new UserInfo();
        user.clientInfo.nickName = username;
        user.clientInfo.parentCode = parentCode.toUpperCase(Locale.ROOT);
        user.clientInfo.registerTime = now();
        fillDefaults(user);
        setPassword(user, password);
        users.add(user);
        return true;
    }

    /** Sets a new password for the user whose phone gets the code. */
    synchronized boolean forgot(JsonObject p) {
        String username = required(p, "username", "请输入用户名");
        String password = required(p, "newPassword", "请输入新密码");
        String phone = required(p, "phone", "请输入手机号");
        String code = required(p, "captcha", "请输入验证码");
        User user = findUser(username);
        if (user == null) {
            throw new Fail("用户不存在");
        }
        if (!phone.equals(user.phone)) {
            throw new Fail("手机号与用户不匹配");
        }
        checkSms(phone, code, true);
        setPassword(user, password);
        return true;
    }

    synchronized boolean updatePassword(User user, JsonObject p) {
        String oldPassword = required(p, "oldPassword", "请输入原密码");
        String newPassword = required(p, "newPassword", "请输入新密码");
        if (!user.passwordHash.equals(hash(user.salt, oldPassword))) {
            throw new Fail("原密码错误");
        }
        setPassword(user, newPassword);
        return true;
    }

    synchronized boolean updateUsername(User user, JsonObject p) {
        String username = required(p, "username", "请输入用户名");
        User other = findUser(username);
        if (other != null && other != user) {
            throw new Fail("用户名已存在");
        }
        user.username = username;
        return true;
    }

    synchronized boolean updateNickname(User user, JsonObject p) {
        String nickName = required(p, "nickName", "请输入昵称");
        if (nickName.length() > 20) {
            throw new Fail("昵称不能超过20个字");
        }
        user.clientInfo.nickName = nickName;
        return true;
    }

    /** Moves the account to a new phone, proven by the code sent to it. */
    synchronized boolean updatePhone(User user, JsonObject p) {
        String phone = required(p, "phone", "请输入手机号");
        String code = required(p, "code", "请输入验证码");
        requirePhone(phone);
        if (phone.equals(user.phone)) {
            throw new Fail("新手机号与原手机号相同");
        }
        if (findByPhone(phone) != null) {
            throw new Fail("手机号已被使用");
        }
        checkSms(phone, code, true);
        user.phone = phone;
        return true;
    }

    synchronized boolean updateAvatar(User user, JsonObject p) {
        String url = required(p, "avatarUrl", "请上传头像");
        user.avatar = url;
        user.clientInfo.avatarUrl = url;
        return true;
    }

    synchronized List<LoginDevice> devices(User user) {
        return new ArrayList<>(user.devices);
    }

    synchronized void forgetDevices(String username) {
        findUser(username).devices.clear();
    }

    private User findUser(String username) {
        for (User u : users) {
            if (u.username.equals(username)) {
                return u;
            }
        }
        return null;
    }

    private User findByPhone(String phone) {
        for (User u : users) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    private void fillDefaults(User user) {
        UserInfo info = user.clientInfo;
        if (info.guid == null) {
            info.guid = randomHex(16);
        }
        if (info.code == null) {
            String code;
            do {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < 6; i++) {
                    sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
                }
                code = sb.toString();
            } while (isCodeTaken(code));
            info.code = code;
        }
        info.nickName = info.nickName == null ? user.username : info.nickName;
        info.openId = orEmpty(info.openId);
        info.parentCode = orEmpty(info.parentCode);
        info.city = orEmpty(info.city);
        info.province = orEmpty(info.province);
        info.country = orEmpty(info.country);
        if (info.avatarUrl == null) {
            info.avatarUrl = user.avatar;
        }
    }

    private boolean isCodeTaken(String code) {
        for (User u : users) {
            if (code.equals(u.clientInfo.code)) {
                return true;
            }
        }
        return false;
    }

    private void setPassword(User user, String password) {
        byte[] salt = new byte[8];
        random.nextBytes(salt);
        user.salt = hex(salt);
        user.passwordHash = hash(user.salt, password);
    }

    private static String hash(String salt, String password) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return hex(digest.digest((salt + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void requirePhone(String phone) {
        if (phone == null || !PHONE.matcher(phone).matches()) {
            throw new Fail("手机号不正确");
        }
    }

    // ---------------------------------------------------------------- files

    /** Keeps an uploaded image; the result is the URL it is served at. */
    synchronized String upload(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            throw new Fail("请选择文件");
        }
        if (bytes.length > MAX_UPLOAD_BYTES) {
            throw new Fail("文件不能超过5MB");
        }
        String type = imageType(bytes);
        if (type == null) {
            throw new Fail("只能上传图片");
        }
        String name = randomHex(16) + "." + type.substring("image/".length());
        files.put(name, new StoredFile(bytes, type));
        return baseUrl + "/yixi/file/" + name;
    }

    /** An uploaded file, or a cover drawn for a name "cover-*.png" the first time it is asked for. */
    synchronized StoredFile file(String name) {
        StoredFile file = files.get(name);
        if (file == null && name.startsWith("cover-") && name.endsWith(".png")) {
            file = new StoredFile(drawCover(name), "image/png");
            files.put(name, file);
        }
        return file;
    }

    private static String imageType(byte[] b) {
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length > 6 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F') {
            return "image/gif";
        }
        if (b.length > 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') {
            return "image/webp";
        }
        return null;
    }

    /** A 16:9 plain picture in one colour taken from the name, so each cover looks different. */
    private static byte[] drawCover(String name) {
        BufferedImage image = new BufferedImage(480, 270, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(new Random(name.hashCode()).nextFloat(), 0.55f, 0.75f));
        g.fillRect(0, 0, 480, 270);
        g.dispose();
        return png(image);
    }

    static byte[] png(BufferedImage image) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- content

    synchronized Page<Chapter> chapters(Map<String, String> query) {
        return page(chapters, query, Set.of("status"), "no", true);
    }

    synchronized Chapter chapter(String guid) {
        for (Chapter c : chapters) {
            if (c.guid.equals(guid)) {
                return c;
            }
        }
        throw new Fail(404, "章节不存在");
    }

    synchronized Page<Subject> subjects(Map<String, String> query) {
        return page(subjectsHidden ? new ArrayList<>() : subjects, query, Set.of("status", "speaker"), "pushTime", false);
    }

    /** A subject; each look counts as a view. */
    synchronized Subject subject(String guid) {
        for (Subject s : subjects) {
            if (s.guid.equals(guid)) {
                s.viewCount++;
                return s;
            }
        }
        throw new Fail(404, "专题不存在");
    }

    synchronized Page<SubjectVideo> videos(Map<String, String> query) {
        String subjectGuid = query.get("subjectGuid");
        if (subjectGuid == null || subjectGuid.isBlank()) {
            throw new Fail("缺少subjectGuid");
        }
        return page(videos, query, Set.of("subjectGuid", "status"), "no", true);
    }

    /** A video; each look counts as a view. */
    synchronized SubjectVideo video(String guid) {
        for (SubjectVideo v : videos) {
            if (v.guid.equals(guid)) {
                v.viewCount++;
                return v;
            }
        }
        throw new Fail(404, "视频不存在");
    }

    synchronized Page<AppWeb> apps(Map<String, String> query) {
        return page(apps, query, Set.of("scope", "type", "status"), "createTime", false);
    }

    /** The version with the highest code for the scope. */
    synchronized Version latestVersion(String scope) {
        if (scope == null || scope.isBlank()) {
            throw new Fail("缺少scope");
        }
        Version latest = null;
        for (Version v : versions) {
            if (v.scope.equals(scope) && (latest == null || v.code > latest.code)) {
                latest = v;
            }
        }
        if (latest == null) {
            throw new Fail(404, "没有可用的版本");
        }
        return latest;
    }

    /**
     * One page of the items: "page" (from 1) and "size" (default pageSize, 10); the filter keys keep the items
     * whose field equals the parameter; "asc" or "desc" names the field to sort by.
     */
    private <T> Page<T> page(List<T> all, Map<String, String> query, Set<String> filterKeys,
                                    String sortField, boolean ascending) {
        int page = intParam(query, "page", 1);
        int size = intParam(query, "size", pageSize);
        if (page < 1 || size < 1 || size > 100) {
            throw new Fail("分页参数错误");
        }
        List<T> items = new ArrayList<>(all);
        for (String key : filterKeys) {
            String value = query.get(key);
            if (value != null) {
                items.removeIf(item -> !value.equals(String.valueOf(fieldValue(item, key))));
            }
        }
        if (query.get("asc") != null) {
            sortField = query.get("asc");
            ascending = true;
        } else if (query.get("desc") != null) {
            sortField = query.get("desc");
            ascending = false;
        }
        if (!items.isEmpty()) {
            fieldOf(items.get(0).getClass(), sortField);
            String field = sortField;
            Comparator<T> order = (a, b) -> compare(fieldValue(a, field), fieldValue(b, field));
            items.sort(ascending ? order : order.reversed());
        }
        Page<T> result = new Page<>();
        result.totalCount = items.size();
        result.size = size;
        result.totalPage = (items.size() + size - 1) / size;
        result.currentPage = page;
        int from = Math.min(items.size(), (page - 1) * size);
        result.data = new ArrayList<>(items.subList(from, Math.min(items.size(), from + size)));
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        return ((Comparable) a).compareTo(b);
    }

    private static int intParam(Map<String, String> query, String name, int otherwise) {
        String value = query.get(name);
        if (value == null || value.isEmpty()) {
            return otherwise;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数" + name + "不是数字");
        }
    }

    private static Field fieldOf(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new Fail("没有字段" + name);
        }
    }

    private static Object fieldValue(Object item, String name) {
        try {
            return fieldOf(item.getClass(), name).get(item);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- small helpers

    /** A string member of the body, or null when absent or JSON null. */
    static String str(JsonObject p, String name) {
        if (p == null) {
            return null;
        }
        JsonElement e = p.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String required(JsonObject p, String name, String message) {
        String value = str(p, name);
        if (value == null || value.isBlank()) {
            throw new Fail(message);
        }
        return value;
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    /** Now to the second: the default Gson date format keeps no milliseconds. */
    private static Date now() {
        return new Date(System.currentTimeMillis() / 1000 * 1000);
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02x", b));
        }
        return sb.toString();
    }
}
