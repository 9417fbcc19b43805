/*
 * Part of the stand-in for the app's HTTP backend (see BackendServer): the records it keeps. Field
 * names are the JSON keys of the app's entities (com.ixdaro.yixi.entities), so a default Gson writes
 * them in the shape the app reads; transient fields stay on the server.
 */
package server;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class Model {

    private Model() {
    }

    /** The app's User; clientInfo is its UserInfo. */
    static final class User {
        String guid;
        String username;
        String phone;
        String avatar;
        String email;
        String roles;
        boolean isReal;
        UserInfo clientInfo;

        transient String salt;
        transient String passwordHash;
        /** Newest first. */
        transient List<LoginDevice> devices = new ArrayList<>();
    }

    static final class UserInfo {
        String guid;
        String nickName;
        String openId;
        String code;
        String parentCode;
        int sex;
        String city;
        String province;
        String country;
        String avatarUrl;
        Date registerTime;
        Date endDate;
    }

    static final class LoginDevice {
        String guid;
        String model;
        String manufacturer;
        String deviceId;
        String androidId;
        String sdkVersionCode;
        String sdkVersionName;
        String ip;
        String address;
        Date loginTime;
    }

    static final class Chapter {
        String guid;
        String title;
        long no;
        String divination;
        String annotation;
        String translation;
        String hexagram;
        String philosophy;
        String coverUrl;
        String videoUrl;
        String description;
        int status;
        Date updateTime;
        Date createTime;
    }

    static final class Subject {
        String guid;
        String title;
        String brief;
        String speaker;
        String speakerIntroduction;
        String coverUrl;
        String description;
        int status;
        long viewCount;
        long subjectVideoCount;
        Date pushTime;
        Date updateTime;
        Date createTime;
    }

    static final class SubjectVideo {
        String guid;
        String subjectGuid;
        String title;
        int no;
        String coverUrl;
        String videoUrl;
        String description;
        long viewCount;
        int status;
        Date pushTime;
        Date updateTime;
        Date createTime;
    }

    static final class AppWeb {
        String guid;
        String webName;
        String scope;
        String color;
        String logo;
        String title;
        String depict;
        String type;
        String apkUrl;
        int status;
        String ipaUrl;
        Date createTime;
    }

    static final class Version {
        String guid;
        String appName;
        String scope;
        String version;
        int code;
        String updateDesc;
        String downloadUrl;
        String md5;
        long size;
        long downloadCount;
        Date pushTime;
    }

    /** The app's PageEntity. */
    static final class Page<T> {
        long totalCount;
        long size;
        long totalPage;
        long currentPage;
        List<T> data;
    }

    /** A rule the request broke: sent as the envelope's code and msg. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(400, msg);
        }
    }
}
