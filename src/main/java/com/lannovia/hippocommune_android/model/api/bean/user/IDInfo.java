/*
 * Models a response that extends BaseResponse with one nested DataBean record of identity-document
 * details, read and written through plain getters and setters. Every field of the record is a
 * String, so dates, numbers and the certificate type arrive and stay unparsed. Nothing here checks
 * format or presence, and any field may be null when a response leaves it out.
 */
package com.lannovia.hippocommune_android.model.api.bean.user;

import com.lannovia.hippocommune_android.model.api.bean.BaseResponse;

import java.io.Serializable;

public class IDInfo extends BaseResponse {

    /**
     * Null until setData is called or a deserializer fills it, so callers check it before reading
     * the nested record.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Implements Serializable on its own, so the record can be serialized apart from the outer
     * response. It declares no serialVersionUID, so the default one changes whenever the class
     * changes.
     */
    public static class DataBean implements Serializable {

        private String realname;
        private String cert_type;
        private String number;
        private String idpic;
        private String idpicbg;
        private String nationality;
        private String address;
        private String login_uid;
        private String start_date;
        private String end_date;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getCert_type() {
            return cert_type;
        }

        public void setCert_type(String cert_type) {
            this.cert_type = cert_type;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getIdpic() {
            return idpic;
        }

        public void setIdpic(String idpic) {
            this.idpic = idpic;
        }

        public String getIdpicbg() {
            return idpicbg;
        }

        public void setIdpicbg(String idpicbg) {
            this.idpicbg = idpicbg;
        }

        /**
         * Reads the field named address. The accessor's name differs, so code that maps by field
         * name sees address, not user_address.
         */
        public String getUser_address() {
            return address;
        }

        public void setUser_address(String address) {
            this.address = address;
        }

        public String getStart_date() {
            return start_date;
        }

        public void setStart_date(String start_date) {
            this.start_date = start_date;
        }

        public String getEnd_date() {
            return end_date;
        }

        public void setEnd_date(String end_date) {
            this.end_date = end_date;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public String getLogin_uid() {
            return login_uid;
        }

        public void setLogin_uid(String login_uid) {
            this.login_uid = login_uid;
        }
    }
}
