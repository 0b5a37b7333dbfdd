/*
 * Gson maps a reply whose "data" object describes a single login record, not a list or a page.
 */
package br.com.rz2.checklistfacil.update.responses;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class LoginUpdateGetResponse extends DefaultResponse {

    @SerializedName("data")
    private PaginateLogin paginateLogin;

    public PaginateLogin getPaginate() {
        return paginateLogin;
    }

    /**
     * These fields have no SerializedName, so unless the Gson instance sets a naming policy each
     * JSON key must equal the Java field name, for example "appLoginId".
     */
    public class PaginateLogin {

        /**
         * The int fields stay 0 when their key is absent, so a 0 cannot be told apart from a
         * missing value.
         */
        private int appLoginId;

        private String browser;

        private String browserVersion;

        private Date date;

        private int id;

        private String ip;

        private String loginType;

        private String platform;

        private int userId;

        public int getAppLoginId() {
            return appLoginId;
        }

        public String getBrowser() {
            return browser;
        }

        public String getBrowserVersion() {
            return browserVersion;
        }

        public Date getDate() {
            return date;
        }

        public int getId() {
            return id;
        }

        public String getIp() {
            return ip;
        }

        public String getLoginType() {
            return loginType;
        }

        public String getPlatform() {
            return platform;
        }

        public int getUserId() {
            return userId;
        }
    }
}
